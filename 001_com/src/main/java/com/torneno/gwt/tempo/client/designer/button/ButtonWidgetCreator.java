/*
 * Renders one configurable button and runs its action, optionally behind a confirmation dialog.
 * Rebuilding applies the enabled state, style, icon, escaped label and a toolbar look. When
 * actioned, a non-blank confirm message shows the single ConfirmBox made with the creator, and the
 * value is written only from its OK callback. With no such message the value is written at once.
 */
package com.torneno.gwt.tempo.client.designer.button;

import com.talsatra.gwt.components.ui.ConfirmBox;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetype;
import com.talsatra.gwt.components.ui.button.ButtonWidgetType;
import com.talsatra.gwt.components.ui.button.Buttons;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;
import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;

import javax.xml.namespace.QName;

class ButtonWidgetCreator extends BaseButtonWidgetCreator<ButtonWidgetArchetype> {

  @VisibleForTesting static final QName ICON = new QName("icon");

  protected ConfirmBox confirmBox;

  ButtonWidgetCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<ButtonWidgetArchetype, ButtonWidgetLike> model) {
    // The dialog's constructor flag is true only when the configured style is DESTRUCTIVE; it is
    // read once here, so later style changes do not reach it.
    this(store, eventBus, model, Buttons.widget(), new ConfirmBox(model.getConfiguration().getStyle() == ButtonWidgetStyle.DESTRUCTIVE));
  }

  @VisibleForTesting
  public ButtonWidgetCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<ButtonWidgetArchetype, ButtonWidgetLike> model, ButtonWidgetArchetype widget,
      ConfirmBox confirmBox) {
    super(store, eventBus, model);
    this.widget = widget;
    this.confirmBox = confirmBox;
  }

  @Override
  protected void rebuild(ButtonWidgetLike model, ButtonWidgetArchetype widget) {
    super.rebuild(model, widget);
    widget.setStyle(style(model.getStyle()));
    String label = model.getLabel();
    boolean hasLabel = !Strings.isNullOrEmpty(label);
    // hasLabel reflects the raw label, while the escaped form turns null into an empty string
    // before setLabel sees it.
    SafeHtml safeLabel = safeHtml(Strings.nullToEmpty(label));
    String iconIdentifier = model.getIcon();
    // The label is cleared before the icon is added and the label set, and addIcon is told whether
    // text follows.
    widget.clearLabel();
    widget.addIcon(iconIdentifier, hasLabel);
    widget.setLabel(safeLabel);
    if (model.getIsFlat()) {
      widget.styleForToolbar();
    }
  }

  @Override
  @VisibleForTesting
  public ToolTipArchetype.Position tooltipPositionDefault() {
    return ToolTipArchetype.Position.BOTTOM;
  }

  protected SafeHtml safeHtml(String string) { return new SafeHtmlBuilder().appendEscaped(string).toSafeHtml(); }

  protected ButtonWidgetType style(ButtonWidgetStyle style) {
    // A null style maps to from(null); otherwise the lookup uses the constant's name, so
    // DESTRUCTIVE is passed as the string DESTRUCTIVE.
    return ButtonWidgetType.from(null == style ? null : style.name());
  }

  protected ConfirmBox confirmBox(String message, ButtonWidgetStyle buttonWidgetStyle) {
    // The same ConfirmBox is reused, so each call replaces its message and callback; OK writes the
    // value and Cancel leaves it unchanged.
    confirmBox.setMessage(message);
    confirmBox.setConfirmationCallback(new ConfirmBox.ConfirmationCallback() {
      @Override
      public void onOk() {
        ButtonWidgetCreator.this.updateValue();
      }

      @Override
      public void onCancel() {
        // noop
      }
    });
    return confirmBox;
  }

  @Override
  protected void actioned(ButtonWidgetLike model) {
    boolean updateAnyway = true;
    String message = model.getConfirmMessage();
    if (message != null) {
      // Whitespace-only messages count as absent: "  " trims to empty and the value updates
      // immediately.
      message = message.trim();
      if (message.length() > 0) {
        updateAnyway = false;
        confirmBox(message, model.getStyle()).show();
      }
    }
    if (updateAnyway) {
      updateValue();
    }
  }

  @Override
  public boolean canBeDirty() {
    return false;
  }

}
