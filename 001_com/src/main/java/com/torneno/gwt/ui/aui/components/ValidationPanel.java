package com.torneno.gwt.ui.aui.components;

import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;
import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.ValidationStyle;
import com.torneno.type.cdt.ValidationMessage;

/**
 * The validation messages of a form or section, one line each. With no messages it is empty.
 */
public class ValidationPanel extends Composite {
  private static final ValidationStyle STYLE = SailResources.SAIL_USER_CSS.validation();

  private final FlowPanel panel = new FlowPanel();

  public ValidationPanel() {
    // Injects the stylesheet before its class names are used; injecting it again has no effect.
    STYLE.ensureInjected();
    initWidget(panel);
    setStyleName(STYLE.validationPanel());
  }

  /** Shows these messages in place of the ones shown. */
  public void addMessages(ValidationMessage... messages) {
    // Clears first, so a call with no messages leaves the panel empty.
    panel.clear();
    for (ValidationMessage message : messages) {
      Label line = new Label(message.getMessage());
      line.setStyleName(STYLE.validationMessage());
      panel.add(line);
    }
  }
}
