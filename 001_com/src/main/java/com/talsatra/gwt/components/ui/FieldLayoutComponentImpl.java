package com.talsatra.gwt.components.ui;

import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.talsatra.gwt.components.framework.GwtValidationMessage;

import java.util.List;

/**
 * Base of the components whose template is a {@link FieldLayout}: the layout is made from the
 * subclass's {@link #type()} and {@link #instructionsPosition()} and handed to the template as the
 * field "fieldLayout".
 */
public abstract class FieldLayoutComponentImpl extends Composite implements FieldLayoutComponent {
  /**
   * provided = true makes the template use this instance instead of building its own. So it must
   * be set before a subclass binds its template.
   */
  @UiField(provided = true)
  public final FieldLayout fieldLayout;

  protected FieldLayoutComponentImpl(FieldLayout.ClientLabelPosition labelPosition) {
    // This runs before the subclass's own fields are set. type() and instructionsPosition() must
    // therefore not depend on subclass state.
    fieldLayout = new FieldLayout(type(), labelPosition, instructionsPosition());
  }

  protected abstract FieldLayout.Type type();

  protected abstract FieldLayout.InstructionsPosition instructionsPosition();

  public FieldLayout getFieldLayout() {
    return fieldLayout;
  }

  /** The input goes into the field layout (not Composite's own widget, set once by the template). */
  @Override
  protected void setWidget(com.google.gwt.user.client.ui.Widget input) {
    fieldLayout.setWidget(input);
  }

  @Override
  public void setLabel(String label) {
    fieldLayout.setLabel(label);
  }

  @Override
  public void setLabelPosition(FieldLayout.ClientLabelPosition position) {
    fieldLayout.setLabelPosition(position);
  }

  @Override
  public void setInstructions(String instructions) {
    fieldLayout.setInstructions(instructions);
  }

  /**
   * This only changes the field layout's marking. The input's value is never checked here.
   */
  public void setRequired(boolean required) {
    fieldLayout.setRequired(required);
  }

  public void setValidationStyle(List<GwtValidationMessage> messages) {
    fieldLayout.setValidationStyle(messages);
  }

  public void clearValidationStyle() {
    fieldLayout.clearValidationStyle();
  }
}
