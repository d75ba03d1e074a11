/*
 * Links a label element to a widget: the widget gets a new unique DOM id, replacing any id it had,
 * the label's for attribute points at that id, and a style from the shared resources hides the
 * label from view.
 */
package com.torneno.gwt.ui.aui;

import com.talsatra.gwt.styles.Resources;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.LabelElement;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Widget;

public class Accessibility {

  private static final Resources resources = GWT.create(Resources.class);

  public static void attachLabel(Widget widget, LabelElement label) {
    attachLabel(widget, label, "");
  }

  public static void attachLabel(Widget widget, LabelElement label, String text) {
    String id = DOM.createUniqueId();
    widget.getElement().setId(id);
    // Blank text keeps the label's current text, which is how the two-argument overload leaves it
    // alone.
    if (StringUtils.isNotBlank(text)) {
      label.setInnerText(text);
    }
    label.setAttribute("for", id);
    label.addClassName(resources.styling().accessibilityHidden());
  }

}
