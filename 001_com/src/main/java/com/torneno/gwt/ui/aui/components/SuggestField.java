package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.suggest.SelectionPickedEvent;
import com.talsatra.gwt.components.ui.suggest.SelectionRenderer;
import com.talsatra.gwt.components.ui.suggest.SuggestInput;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.gwt.ui.aui.ResourcingValueChangeHandler;
import com.torneno.gwt.ui.aui.components.fieldlayout.ValidatingFieldLayoutComponentImpl;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Creates a consistently styled field layout that wraps around the SuggestInput component, allowing for better integration into field layouts
 * in the SailUI component framework. It supports label positioning, instructions, and validation
 *
 * @see com.talsatra.gwt.components.ui.FieldLayout
 * @see com.talsatra.gwt.components.ui.suggest.SuggestInput
 * @param <T> the type of item that the user can choose from in the SuggestInput.  You will need to make sure that you pass an appropriate
 * SelectionRenderer to render the underlying item, and have a SuggestOracle that allows you to return suggestions that the user can choose
 */
@SailSelectionCompatible
public class SuggestField<T> extends ValidatingFieldLayoutComponentImpl<List<T>> implements SuggestFieldArchetype<T> {
  /**
   * Generated once and shared by every instance; the UiBinder template builds the FieldLayout
   * around the provided suggestInput.
   */
  private static final Binder binder = GWT.create(Binder.class);

  /**
   * Provided rather than created by the binder, so it must be assigned before createAndBindUi runs
   * in the constructor.
   */
  @UiField(provided = true)
  protected SuggestInput<T> suggestInput;

  private boolean valueChangeHandlerInitialized;

  /**
   * @param oracle The suggest oracle to use
   * @param selectedItemRenderer the item renderer to use
   * @param mode the input mode to use
   */
  public SuggestField(SuggestInput.TypedSuggestOracle<T> oracle, SelectionRenderer<T> selectedItemRenderer, SuggestInputArchetype.InputMode mode) {
    // Builds a default SuggestInput from the same oracle, mode and renderer, with the label placed
    // adjacent.
    this(oracle, selectedItemRenderer, mode, new SuggestInput.Builder<>(oracle, mode, selectedItemRenderer).build(), LabelPosition.ADJACENT);
  }

  /**
   * @param oracle The suggest oracle to use
   * @param selectedItemRenderer the item renderer to use
   * @param mode the input mode to use
   * @param suggestInput an already constructed SuggestInput object
   */
  public SuggestField(SuggestInput.TypedSuggestOracle<T> oracle, SelectionRenderer<T> selectedItemRenderer, SuggestInputArchetype.InputMode mode,
      SuggestInput<T> suggestInput) {
    this(oracle, selectedItemRenderer, mode, suggestInput, LabelPosition.ADJACENT);
  }

  /**
   * @param oracle The suggest oracle to use
   * @param selectedItemRenderer the item renderer to use
   * @param mode the input mode to use
   * @param suggestInput an already constructed SuggestInput object
   * @param labelPosition the position of the label within the field
   */
  public SuggestField(SuggestInput.TypedSuggestOracle<T> oracle, SelectionRenderer<T> selectedItemRenderer, SuggestInputArchetype.InputMode mode,
      SuggestInput<T> suggestInput, LabelPosition labelPosition) {
    // Maps by enum name, so every LabelPosition constant needs a ClientLabelPosition constant of
    // the same name or valueOf throws IllegalArgumentException.
    this(oracle, selectedItemRenderer, mode, suggestInput, FieldLayout.ClientLabelPosition.valueOf(labelPosition.name()));
  }

  /**
   * @param oracle The suggest oracle to use
   * @param selectedItemRenderer the item renderer to use
   * @param mode the input mode to use
   * @param suggestInput an already constructed SuggestInput object
   * @param labelPosition the position of the label within the field
   */
  public SuggestField(SuggestInput.TypedSuggestOracle<T> oracle, SelectionRenderer<T> selectedItemRenderer, SuggestInputArchetype.InputMode mode,
      SuggestInput<T> suggestInput, FieldLayout.ClientLabelPosition labelPosition) {
    // The label position is re-resolved by name, which yields the same constant that was passed
    // in; a null position throws NullPointerException here.
    super(FieldLayout.ClientLabelPosition.valueOf(labelPosition.name()));
    // Must precede initWidget because the binder reads this provided field while building the
    // layout.
    this.suggestInput = suggestInput;
    initWidget(binder.createAndBindUi(this));
  }


  @Override
  public List<T> getValue() {
    return suggestInput.getValue();
  }

  @Override
  public void setValue(List<T> value) {
    suggestInput.setValue(value);
  }

  @Override
  public void setValue(List<T> value, boolean fireEvents) {
    suggestInput.setValue(value, fireEvents);
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<T>> handler) {
    // The forwarding handler on suggestInput is registered only once, however many handlers are
    // added, so each inner change is relayed a single time.
    if (!valueChangeHandlerInitialized) {
      valueChangeHandlerInitialized = true;
      // Relays suggestInput value changes as events from this field, so handlers added through
      // addHandler below hear them.
      suggestInput.addValueChangeHandler(new ResourcingValueChangeHandler<>(suggestInput, this, false));
    }
    // Handlers attach to this field, not to suggestInput; removing the returned registration
    // leaves the forwarding handler in place.
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public int getTabIndex() {
    return suggestInput.getTabIndex();
  }

  @Override
  public void setAccessKey(char key) {
    suggestInput.setAccessKey(key);
  }

  @Override
  public void setFocus(boolean focused) {
    suggestInput.setFocus(focused);
  }

  public void setFocusOnSelection(boolean focused) {
    suggestInput.setSelectionFocus(focused);
  }

  @Override
  public void setTabIndex(int index) {
    suggestInput.setTabIndex(index);
  }

  @Override
  public boolean isEnabled() {
    return suggestInput.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    suggestInput.setEnabled(enabled);
  }

  @Override
  public boolean isReadOnly() {
    return suggestInput.isReadOnly();
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    suggestInput.setReadOnly(readOnly);
  }

  @Override
  public void setEmptyText(String value) {
    suggestInput.setEmptyText(value);
  }

  @Override
  public String getEmptyText() {
    return suggestInput.getEmptyText();
  }

  @Override
  public HandlerRegistration addTextValueChangeHandler(ValueChangeHandler<String> handler) {
    return suggestInput.addTextValueChangeHandler(handler);
  }

  @Override
  public HandlerRegistration addSelectionPickedHandler(SelectionPickedEvent.Handler<T> handler) {
    return suggestInput.addSelectionPickedHandler(handler);
  }

  @Override
  public void setRemoveOnly(boolean removeOnly) {
    suggestInput.setRemoveOnly(removeOnly);
  }

  /**
   * Required state lives on the field layout alone; suggestInput is not told about it.
   */
  @Override
  public void setRequired(boolean required) {
    fieldLayout.setRequired(required);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  /**
   * Ignored so callers cannot replace the suggest input that the binder placed in the layout.
   */
  @Override
  public void setWidget(Widget widget) {
    //do nothing
  }

  interface Binder extends UiBinder<FieldLayout, SuggestField<?>>{}
}
