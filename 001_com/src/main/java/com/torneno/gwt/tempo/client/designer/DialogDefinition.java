/*
 * Immutable description of a modal dialog: style name, content widget, width, height, modal style
 * and dialog id. Instances are made only through the build factory. It reads modal style, height
 * and width from the component's foreign attributes by qualified name and hands each raw string to
 * that type's parsing helper.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.ModalDialogHeight;
import com.talsatra.gwt.components.ui.ModalDialogWidth;
import com.talsatra.gwt.components.ui.ModalStyle;
import com.torneno.type.cdt.HasForeignAttributes;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.user.client.ui.Widget;

import java.util.Map;

import javax.xml.namespace.QName;

public final class DialogDefinition {

  private final String styleName;
  private final Widget widget;
  private final ModalStyle modalStyle;
  private final ModalDialogHeight modalDialogHeight;
  private final ModalDialogWidth modalDialogWidth;
  private final String dialogId;

  /**
   * The constructor takes width before height, unlike the field order; callers go through build,
   * which passes them in the right order.
   */
  private DialogDefinition(String styleName, Widget widget, ModalDialogWidth modalDialogWidth, ModalDialogHeight modalDialogHeight,
      ModalStyle modalStyle, String dialogId) {
    this.styleName = styleName;
    this.widget = widget;
    this.modalDialogWidth = modalDialogWidth;
    this.modalDialogHeight = modalDialogHeight;
    this.modalStyle = modalStyle;
    this.dialogId = dialogId;
  }

  public ModalStyle getModalStyle() {
    return this.modalStyle;
  }

  public ModalDialogWidth getModalWidth() {
    return this.modalDialogWidth;
  }

  public ModalDialogHeight getModalHeight() {
    return this.modalDialogHeight;
  }

  public String getStyleName() {
    return this.styleName;
  }

  public Widget getWidget() {
    return this.widget;
  }

  public String getDialogId() {
    return this.dialogId;
  }

  public static DialogDefinition build(HasForeignAttributes component, String styleName, Widget widget, String dialogId) {
    // A missing attribute yields null from the map, and that null is passed on to the parsing
    // helper.
    Map<QName, String> attributes = component.getForeignAttributes();
    ModalStyle style = ModalStyle.fromString(attributes.get(Component.MODAL_STYLE_QNAME));
    ModalDialogHeight height = ModalDialogHeight.valueOfWithDefault(attributes.get(Component.MODAL_HEIGHT_QNAME));
    ModalDialogWidth width = ModalDialogWidth.valueOfWithDefault(attributes.get(Component.MODAL_WIDTH_QNAME));
    return new DialogDefinition(styleName, widget, width, height, style, dialogId);
  }

  @Override
  public String toString() {
    // Lists all six fields, for logging and debugging.
    return "DialogDefinition [styleName=" + styleName + ", widget=" + widget + ", modalStyle=" + modalStyle + ", modalDialogHeight="
        + modalDialogHeight + ", modalDialogWidth=" + modalDialogWidth + ", dialogId=" + dialogId + "]";
  }
}
