/*
 * Form field holding two parallel lists, boxes and values, where the check box at index i stands
 * for values.get(i); addItem appends to both and clear empties both, so they stay the same length.
 * getValue walks the boxes in order and collects the values of the checked ones, and setValue
 * checks each box whose value the given list contains. A toggle on any box fires a
 * ValueChangeEvent for the whole group. The enabled flag is kept here so boxes added later start
 * in the current state.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.SimpleFocusHandler;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.fieldlayout.ValidatingFieldLayoutComponentImpl;
import com.torneno.gwt.ui.components.FocusableWrapper;
import com.torneno.gwt.utils.CommonSecondaryActionUtils;
import com.google.common.collect.Lists;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.CheckBox;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Check box group in a field layout: one check box per item, the value is the list of checked
 * items' values in item order.
 */
@SailSelectionCompatible
public class CheckBoxGroupField<T> extends ValidatingFieldLayoutComponentImpl<List<T>>
    implements CheckBoxGroupFieldArchetype<T> {

  private final FlowPanel container = new FlowPanel();
  private final List<CheckBox> boxes = Lists.newArrayList();
  private final List<T> values = Lists.newArrayList();
  private boolean enabled = true;

  public CheckBoxGroupField(FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
    // Inside a grid the label position is forced to GRID_CELL, whatever labelPosition says.
    super(inGrid ? FieldLayout.ClientLabelPosition.GRID_CELL : labelPosition);
    fieldLayout.setWidget(container);
    initWidget(fieldLayout);
    // The container gets the ARIA group role and, when the field label has a non-empty id,
    // aria-labelledby points at it, so assistive tools read the label for the whole group.
    container.getElement().setAttribute("role", "group");
    String labelId = fieldLayout.inputLabel().getId();
    if (labelId != null && !labelId.isEmpty()) {
      container.getElement().setAttribute("aria-labelledby", labelId);
    }
    HighlightHelper.makeSelectable(getElement());
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public void setWidget(Widget widget) {
    fieldLayout.setWidget(widget);
  }

  @Override
  public List<T> getValue() {
    List<T> checked = Lists.newArrayList();
    // Example: values [a, b, c] with the first and third boxes checked give [a, c]; the result
    // follows item order, not the order the boxes were checked in.
    for (int i = 0; i < boxes.size(); i++) {
      if (boxes.get(i).getValue()) {
        checked.add(values.get(i));
      }
    }
    return checked;
  }

  @Override
  public void setValue(List<T> value) {
    for (int i = 0; i < boxes.size(); i++) {
      // Matching uses contains, and so the equals of T; a null list unchecks every box, list
      // values without an item are ignored, and items sharing a value are all checked together.
      boxes.get(i).setValue(value != null && value.contains(values.get(i)));
    }
  }

  @Override
  public void setValue(List<T> value, boolean fireEvents) {
    // The old list is taken before the boxes change so fireIfNotEqual can compare; setting [a]
    // when only a is checked fires nothing. The one-argument setValue on each box fires no per-box
    // events.
    List<T> oldValue = getValue();
    setValue(value);
    if (fireEvents) {
      ValueChangeEvent.fireIfNotEqual(this, oldValue, getValue());
    }
  }

  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<T>> handler) {
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public void addItem(String text, T value) {
    CheckBox box = new CheckBox(text);
    // New boxes take the current enabled flag, so items added after setEnabled(false) start
    // disabled.
    box.setEnabled(enabled);
    box.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
      @Override
      public void onValueChange(ValueChangeEvent<Boolean> event) {
        // Fires the full recomputed list rather than this box's state, once per toggle, with no
        // comparison to the previous list.
        ValueChangeEvent.fire(CheckBoxGroupField.this, getValue());
      }
    });
    boxes.add(box);
    values.add(value);
    container.add(box);
  }

  @Override
  public T getValue(int index) {
    return values.get(index);
  }

  @Override
  public int getItemCount() {
    return boxes.size();
  }

  @Override
  public void clear() {
    // Empties all three together so the indexes stay aligned; afterwards the group's value is an
    // empty list.
    boxes.clear();
    values.clear();
    container.clear();
  }

  @Override
  public boolean isItemChecked(int index) {
    return boxes.get(index).getValue();
  }

  @Override
  public void setItemChecked(int index, boolean checked) {
    boxes.get(index).setValue(checked);
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
    for (CheckBox box : boxes) {
      box.setEnabled(enabled);
    }
  }

  @Override
  public void setRequired(boolean required) {
    fieldLayout.setRequired(required);
  }

  @Override
  public void setAlign(ClientAlign align) {
    // The ClientAlign constant's name in lower case becomes the CSS text-align value; a constant
    // named LEFT would give left.
    container.getElement().getStyle().setProperty("textAlign", align.name().toLowerCase());
  }

  @Override
  public void setSelectionItem() {
    addStyleName("aui-CheckboxGroup-selection");
  }

  @Override
  public Element getInputElement() {
    // The container, not any single box, serves as the input element, matching the group role set
    // on it.
    return container.getElement();
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    // A handler is made per box in item order, and all are added to the focus service as one
    // composite.
    List<HasRestorableFocus> focusHandlers = Lists.newArrayList();
    for (CheckBox box : boxes) {
      focusHandlers.add(new SimpleFocusHandler(box));
    }
    CompositeHasRestorableFocusHandler composite = new CompositeHasRestorableFocusHandler();
    composite.addAll(focusHandlers);
    focusService.add(composite);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler blurHandler) {
    // The box array is copied now, so the wrapper covers only the boxes present at this call.
    FocusableWrapper fw = new FocusableWrapper(new FocusableWrapper.FocusableWrapperTimer());
    fw.setHandlers(boxes.toArray(new HasFocusHandlers[0]));
    return fw.addBlurHandler(blurHandler);
  }

  @Override
  public boolean isValidSecondaryActionStyle(String style) {
    return CommonSecondaryActionUtils.isEditAction(style);
  }

  @Override
  public void addSecondaryAction(Component action, String style) {
    addSecondaryAction(action, style, null);
  }

  @Override
  public void addSecondaryAction(Component action, String style, String tooltip) {
    CommonSecondaryActionUtils.addEditAction(getFieldLayout(), action, style, tooltip);
  }

  @Override
  public void clearSecondaryActions() {
    getFieldLayout().clearSecondaryActions();
  }

  @Override
  public void removeHelpTooltip() {
    getFieldLayout().removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String message) {
    getFieldLayout().setHelpTooltip(message);
  }
}
