/*
 * Wraps a radio group inside a validating field layout, giving it a label, instructions, a
 * required marker and edit-style secondary actions. Value, item, enabled, focus and blur calls are
 * forwarded unchanged to the group the subclass returns from radioGroup(). Requiredness, the inner
 * widget and secondary actions go to the field layout. Final overrides fix the layout type and the
 * instruction position.
 */
package com.torneno.gwt.tempo.client.designer.radio;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.fieldlayout.ValidatingFieldLayoutComponentImpl;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Widget;

/**
 * Radio group implementation that is wrapped in a field layout.
 *
 * @param <G> the wrapped radio group type
 * @param <T> the java type of the value
 */
public abstract class RadioGroupField<G extends RadioGroupArchetype<T>, T>
    extends ValidatingFieldLayoutComponentImpl<T>
    implements RadioGroupFieldArchetype<T> {

  public RadioGroupField(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    // The element made selectable is the root produced by bindTemplate, so template binding has to
    // come first.
    initWidget(bindTemplate());
    HighlightHelper.makeSelectable(getElement());
  }

  protected abstract Widget bindTemplate();

  @Override
  final protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  @Override
  final protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public final void setWidget(Widget widget) {
    // Places the widget inside the field layout rather than replacing this composite's own widget.
    fieldLayout.setWidget(widget);
  }

  @Override
  public final T getValue() {
    return radioGroup().getValue();
  }

  @Override
  public final void setValue(T value) {
    radioGroup().setValue(value);
  }

  @Override
  public final void setValue(T value, boolean fireEvents) {
    radioGroup().setValue(value, fireEvents);
  }

  @Override
  public final HandlerRegistration addValueChangeHandler(ValueChangeHandler<T> handler) {
    return radioGroup().addValueChangeHandler(handler);
  }

  @Override
  public final boolean isItemChecked(int index) {
    return radioGroup().isItemChecked(index);
  }

  @Override
  public final void setItemChecked(int index, boolean checked) {
    radioGroup().setItemChecked(index, checked);
  }

  @Override
  public final T getValue(int index) {
    return radioGroup().getValue(index);
  }

  @Override
  public final int getItemCount() {
    return radioGroup().getItemCount();
  }

  @Override
  public final void clear() {
    // The group is emptied first; clear0 then lets the subclass reset whatever it keeps beside the
    // group.
    radioGroup().clear();
    clear0();
  }

  protected abstract void clear0();

  @Override
  public final boolean isEnabled() {
    return radioGroup().isEnabled();
  }

  @Override
  public final void setEnabled(boolean enabled) {
    radioGroup().setEnabled(enabled);
  }

  @Override
  public final void setRequired(boolean required) {
    // This only changes the layout's required marker. Rejecting an empty selection is left to
    // whatever validator is set on the field.
    fieldLayout.setRequired(required);
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    radioGroup().registerFocusableElements(focusService);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler blurHandler) {
    return radioGroup().addBlurHandler(blurHandler);
  }

  /**
   * Every delegating method calls this on each use, so it must keep returning the same group for
   * state to stay consistent.
   */
  protected abstract G radioGroup();

  @Override
  public final boolean isValidSecondaryActionStyle(String style) {
    // Only styles that CommonSecondaryActionUtils recognises as edit actions are accepted.
    return CommonSecondaryActionUtils.isEditAction(style);
  }

  @Override
  public final void addSecondaryAction(Component component, String style) {
    // The two-argument form passes a null title.
    addSecondaryAction(component, style, null);
  }

  @Override
  public final void addSecondaryAction(Component component, String actionStyle, String title) {
    CommonSecondaryActionUtils.addEditAction(getFieldLayout(), component, actionStyle, title);
  }

  @Override
  public final void clearSecondaryActions() {
    getFieldLayout().clearSecondaryActions();
  }

}
