/*
 * Wraps a GWT ListBox so that each option carries a typed value, kept in a list at the same index
 * as the option, while the option's own string value is only that index. getValue maps the
 * selected positions through this list: an empty list when nothing is selected, a one-element list
 * in single-select mode, and every selected value in order in multi-select mode. setValue does the
 * reverse by marking each option whose stored value is in the given list. Value change events come
 * from setValue with fireEvents, or from the list box's change events once a value change handler
 * has been added. Showing a validation message also turns the list box border red, and clearing it
 * resets the border.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.ListBox;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Thin {@link ListBox} wrapper with validation display. Each item's value is kept in a parallel list
 * indexed by the item's position.
 */
@SuppressWarnings("nls")
@SailSelectionCompatible(documentation = "This component is not accessible through a SAIL UI")
public class DefaultDropdown<T> extends ErrorIconValidatableComposite<List<T>> 
    implements LegacyDropdown<T> {
  
  interface Binder extends UiBinder<Widget, DefaultDropdown<?>> {
  }
  
  private static final Binder binder = GWT.create(Binder.class);
  
  /**
   * provided=true makes the binder use the instance already in this field instead of creating one,
   * so the constructor must assign it before binding.
   */
  @UiField(provided=true)
  ListBox dropdown;
  
  @UiField
  HTMLPanel panel;
  
  /**
   * Typed value for each option at the same position; getValue and setValue index this list with
   * list box positions, so addItem and clear change both together to keep them aligned.
   */
  private ArrayList<T> values = new ArrayList<T>();
  
  /**
   * Ensures the change-to-value-change bridge in addValueChangeHandler is installed once, however
   * many handlers register.
   */
  private boolean valueChangeHandlerInitialized;

  @UiConstructor
  public DefaultDropdown(boolean multipleSelect) {
    // Assigned before createAndBindUi because the binder takes this instance for the provided
    // field.
    dropdown = new ListBox(multipleSelect);
    initWidget(binder.createAndBindUi(this));
    dropdown.getElement().getStyle().setVerticalAlign(Style.VerticalAlign.MIDDLE); 

    addUIObject(this);
  }
  
  @Override
  public void setStyleName(String styleName) {
    // Replaces the panel's style classes rather than adding to them.
    panel.setStyleName(styleName);
  }

  @Override
  public List<T> getValue() {
    // ListBox returns -1 when nothing is selected and, in multi-select mode, only the first
    // selected index, which is why the multi-select branch scans every option.
    int index = dropdown.getSelectedIndex();
    if (index == -1) {
      return Collections.<T>emptyList();
    } else if (dropdown.isMultipleSelect()) {
      List<T> selectedValues = new LinkedList<T>();
      int size = dropdown.getItemCount();
      for (int i = 0; i < size; i++) {
        if (dropdown.isItemSelected(i)) {
          selectedValues.add(values.get(i));
        }
      }
      return selectedValues;
    } else {
      return Collections.<T>singletonList(values.get(index));
    }
  }
  
  @Override
  public void setValue(List<T> value) {
    // Null is treated as an empty selection, so the loop below deselects every option.
    if (value == null) {
      value = Collections.emptyList();
    }
    // Single-select keeps only the first element, e.g. [a, b] becomes [a].
    if (!dropdown.isMultipleSelect() && !value.isEmpty()) {
      value = Collections.singletonList(value.get(0));
    }
    // The comparison uses sets, so order and duplicates are ignored: [b, a] matches a current [a,
    // b] and nothing changes.
    if (isEquivalentToCurrentValue(value)) {
      return;
    }
    int size = dropdown.getItemCount();
    // Each option is selected exactly when its stored value is in the list; list entries that
    // match no option are ignored. With values [x, y, z] and value [y], option 1 is selected and
    // options 0 and 2 are cleared.
    for (int i = 0; i < size; i++) {
      if (value.contains(values.get(i))) {
        dropdown.setItemSelected(i, true);
      } else {
        dropdown.setItemSelected(i, false);
      }
    }
  }

  @Override
  public void setValue(List<T> value, boolean fireEvents) {
    // Unlike setValue(List), this does not trim to one element before the comparison, and the
    // event below carries the list passed in rather than the re-read selection.
    if (value == null) {
      value = Collections.emptyList();
    }
    if (isEquivalentToCurrentValue(value)) {
      return;
    }
    // Read before the change so the event can report the previous selection.
    List<T> oldValue = getValue();
    setValue(value);
    if (fireEvents) {
      ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
    }
  }

  private boolean isEquivalentToCurrentValue(List<T> value) {
    // Relies on T having consistent equals and hashCode, because both lists are copied into Guava
    // hash sets.
    return Sets.newHashSet(value).equals(Sets.newHashSet(getValue()));
  }
  
  @Override
  public HandlerRegistration addValueChangeHandler(ValueChangeHandler<List<T>> handler) {
    // On first registration, forward the list box's change events as value change events.
    if (!valueChangeHandlerInitialized) {
      valueChangeHandlerInitialized = true;
      addChangeHandler(new ChangeHandler() {
        @Override
        public void onChange(ChangeEvent event) {
          // getValue is evaluated when the user changes the selection. Events fired here are not
          // compared against the old value.
          ValueChangeEvent.fire(DefaultDropdown.this, getValue());
        }
      });
    }
    return addHandler(handler, ValueChangeEvent.getType());
  }

  @Override
  public void addItem(String name, T value) {
    // values.size() before the add equals the new option's index, e.g. the third item gets option
    // value "2".
    dropdown.addItem(name, Integer.toString(values.size()));
    values.add(value);
  }
  
  @Override
  public int getItemCount() {
    return dropdown.getItemCount();
  }

  @Override
  public int getSelectedIndex() {
    return dropdown.getSelectedIndex();
  }
  
  @Override
  public T getValue(int selectedIndex) {
    // Indexes the value list directly, so an index outside 0..size-1 throws from ArrayList.
    return values.get(selectedIndex);
  }
  
  @Override
  public void setSelectedIndex(int i) {
    dropdown.setSelectedIndex(i);
  }

  public HandlerRegistration addChangeHandler(ChangeHandler handler) {
    return dropdown.addChangeHandler(handler);
  }

  @Override
  protected void displayValidationMessage(
      List<GwtValidationMessage> message) {
    super.displayValidationMessage(message);
    dropdown.getElement().getStyle().setBorderColor("red");
  }
  
  @Override
  protected void clearValidationMessage() {
    super.clearValidationMessage();
    // An empty string removes the inline border colour set by displayValidationMessage.
    dropdown.getElement().getStyle().setBorderColor("");
  }

  @Override
  public void clear() {
    // Options and typed values are cleared together so later additions start again at index 0 in
    // both.
    dropdown.clear();
    values.clear();
  }

  @Override
  public boolean isEnabled() {
    return dropdown.isEnabled();
  }

  @Override
  public void setEnabled(boolean enabled) {
    dropdown.setEnabled(enabled);
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    return dropdown.addFocusHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return dropdown.addBlurHandler(handler);
  }

  @Override
  public int getTabIndex() {
    return dropdown.getTabIndex();
  }

  @Override
  public void setAccessKey(char key) {
    dropdown.setAccessKey(key);
  }

  @Override
  public void setFocus(boolean focused) {
    dropdown.setFocus(focused);
  }

  @Override
  public void setTabIndex(int index) {
    dropdown.setTabIndex(index);
  }

  @Override
  public boolean isMultipleSelect() {
    return dropdown.isMultipleSelect();
  }

  @Override
  public boolean isItemSelected(int index) {
    return dropdown.isItemSelected(index);
  }

  @Override
  public void setItemSelected(int index, boolean selected) {
    dropdown.setItemSelected(index, selected);
  }

  @Override
  public String getBorderColor() {
    return dropdown.getElement().getStyle().getBorderColor();
  }

  @Override
  public void setBorderColor(String color) {
    dropdown.getElement().getStyle().setBorderColor(color);
  }

  @Override
  public void clearBordercolor() {
    dropdown.getElement().getStyle().clearBorderColor();
  }

  /**
   * For label association with target element.
   */
  public String getLabelForId() {
    // Reuses an existing element id; otherwise it assigns a generated one once, so later calls
    // return the same id.
    String dropdownId = dropdown.getElement().getId();
    if (StringUtils.isBlank(dropdownId)) {
      dropdownId = DOM.createUniqueId();
      dropdown.getElement().setId(dropdownId);
    }
    return dropdownId;
  }
  
  @Override
  public void setVisibleItemCount(int visibleItems) {
    dropdown.setVisibleItemCount(visibleItems);
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
  }  
  
  @Override
  public void setAlign(ClientAlign align) {
    // The alignment is applied as text alignment on the list box element, not on the surrounding
    // panel.
    align.setTextAlign(dropdown.getElement());
  }
}
