/*
 * Wraps a GWT ListBox as a typed value widget whose value is the list of selected T objects, in
 * either single-select or multi-select mode. A private values list runs parallel to the list box
 * items. addItem appends to both and clear empties both, so item i maps to values.get(i). getValue
 * reads selected indices through that list, and setValue writes the selection back by membership.
 * A change listener, attached on the first addValueChangeHandler call, turns native change events
 * into ValueChangeEvents; many other methods forward straight to the list box.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.SimpleFocusHandler;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.collect.Sets;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ChangeEvent;
import com.google.gwt.event.dom.client.ChangeHandler;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.ListBox;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * AUI Dropdown
 *
 * Supports single selection drop-down lists and multiselect list boxes
 */
@SailSelectionCompatible(
      testExpression = "a!dropdownField(" +
        "  label: \"Department\"," +
        "  labelPosition: \"ABOVE\"," +
        "  choiceLabels: {\"Finance\", \"Human Resources\", \"Marketing\", \"Sales\", \"IT\"}," +
        "  placeholderLabel: \"--- Select Department ---\"," +
        "  choiceValues: {\"Finance\", \"Human Resources\", \"Marketing\", \"Sales\", \"IT\"}," +
        "  saveInto: {}," +
        "  required: true," +
        "  validations: {}" +
        ")")
public class DropdownInput<T> extends Composite implements DropdownInputArchetype<T> {
    private final ListBox dropdown;
    /**
     * Typed value for each list box item, by position; it must keep the same length and order as
     * the items, which holds as long as items are added only through addItem and removed only
     * through clear.
     */
    private List<T> values = new ArrayList<T>();
    /**
     * Set once the change bridge is attached, so repeated addValueChangeHandler calls attach it
     * only once.
     */
    private boolean valueChangeHandlerInitialized;
    private final SAILOnChangeEventPreservation<List<T>, DropdownInput<T>> onChangePreservation;

    public DropdownInput(boolean multipleSelect) {
        dropdown = new ListBox(multipleSelect);
        initWidget(dropdown);
        dropdown.getElement().getStyle().setVerticalAlign(Style.VerticalAlign.MIDDLE);
        onChangePreservation = new SAILOnChangeEventPreservation<List<T>, DropdownInput<T>>(this);
        HighlightHelper.makeUnselectable(dropdown.getElement());
    }

    @Override
    public List<T> getValue() {
        // A selected index of -1 means nothing is selected, which is reported as an empty list
        // rather than null.
        int index = dropdown.getSelectedIndex();
        if (index == -1) {
            return Collections.emptyList();
        }
        if (dropdown.isMultipleSelect()) {
            // Multi-select walks every item and keeps each selected one in list order, e.g. items
            // A, B, C with A and C selected give [A, C].
            final List<T> selectedValues = new LinkedList<T>();
            final int itemCount = dropdown.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                if (dropdown.isItemSelected(i)) {
                    selectedValues.add(values.get(i));
                }
            }
            return selectedValues;
        }
        else {
            // Single-select has at most one selected item, so the first selected index is enough.
            return Collections.singletonList(values.get(index));
        }
    }

    @Override
    public void setValue(List<T> value) {
        this.setValue(value, false);
    }

    @Override
    public void setValue(List<T> value, boolean fireEvents) {
        // Receives the raw argument, which may still be null, before the normalisation below.
        onChangePreservation.setValue(value);
        if (value == null) {
            value = Collections.emptyList();
        }
        // In single-select mode only the first element is kept, e.g. [B, C] becomes [B].
        if (!dropdown.isMultipleSelect() && !value.isEmpty()) {
            value = Collections.singletonList(value.get(0));
        }

        List<T> oldValue = getValue();

        // When the selection would not change, this returns with no DOM updates and no event.
        if(isEquivalentToCurrentValue(value, oldValue)) {
            return;
        }

        final int itemCount = values.size();
        // Sets each item's selected state from its membership in value, using equals through
        // contains, so items not in value are deselected and elements of value that match no item
        // are ignored.
        for (int i = 0; i < itemCount; i++) {
            dropdown.setItemSelected(i, value.contains(values.get(i)));
        }

        if(fireEvents) {
            // Compares the previous selection with the normalised requested list and fires only
            // when the two lists differ.
            ValueChangeEvent.fireIfNotEqual(this, oldValue, value);
        }
    }

    /**
     * Compares as sets, so order and duplicates don't count: [A, B] equals [B, A], and [A, A]
     * equals [A].
     */
    private boolean isEquivalentToCurrentValue(List<T> newValue, List<T> oldValue) {
        return Sets.newHashSet(newValue).equals(Sets.newHashSet(oldValue));
    }

    @Override
    public HandlerRegistration addValueChangeHandler(final ValueChangeHandler<List<T>> handler) {
        // Only the first call attaches the change bridge; later calls just register the handler,
        // and the bridge stays attached even after every returned registration is removed.
        if (!valueChangeHandlerInitialized) {
            this.addChangeHandler(new ChangeHandler() {
                public void onChange(final ChangeEvent event) {
                    // Fires with the selection read at change time rather than a stored value.
                    ValueChangeEvent.fire(DropdownInput.this, getValue());
                }
            });
            valueChangeHandlerInitialized = true;
        }
        return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    public HandlerRegistration addFocusHandler(final FocusHandler handler) {
        return dropdown.addFocusHandler(handler);
    }

    @Override
    public HandlerRegistration addBlurHandler(final BlurHandler handler) {
        return dropdown.addBlurHandler(handler);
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
    public int getSelectedIndex() {
        return dropdown.getSelectedIndex();
    }

    @Override
    public void setSelectedIndex(int index) {
        dropdown.setSelectedIndex(index);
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
    public void addItem(String name, T value) {
        // The option value string is the item's index in values, e.g. the third item added gets
        // "2"; getValue maps selected positions directly and does not read this string.
        dropdown.addItem(name, Integer.toString(values.size()));
        values.add(value);
    }

    @Override
    public T getValue(int index) {
        return values.get(index);
    }

    @Override
    public int getItemCount() {
        return dropdown.getItemCount();
    }

    @Override
    public void clear() {
        // Clears both the items and the typed values so their positions stay aligned.
        dropdown.clear();
        values.clear();
    }

    /**
     * Adds a listener for change events.
     * @param handler change listener
     */
    public HandlerRegistration addChangeHandler(ChangeHandler handler) {
        return dropdown.addChangeHandler(handler);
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

    public String getLabelForId() {

        String dropdownId = dropdown.getElement().getId();
        // On the first call, or whenever the id is blank, a generated unique id is assigned and
        // kept, so later calls return the same id for a label to reference.
        if (StringUtils.isBlank(dropdownId)) {
            dropdownId = DOM.createUniqueId();
            dropdown.getElement().setId(dropdownId);
        }
        return dropdownId;
    }

    @Override
    public void setVisibleItemCount(int visibleItems) {
        // Multi-select lists show at least 5 rows, e.g. a request for 3 becomes 5; single-select
        // counts pass through unchanged.
        if (visibleItems < 5 && isMultipleSelect()) {
            visibleItems = 5;
        }

        dropdown.setVisibleItemCount(visibleItems);
    }

    @Override
    public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
        // Registers this whole widget, not the inner list box, as one focusable entry.
        focusService.add(new SimpleFocusHandler(this));
    }

    @Override
    public void setAlign(ClientAlign align) {
        align.setTextAlign(dropdown.getElement());
    }

    public void setForceLtr() {
        dropdown.setDirectionEstimator(ForceLtrDirectionEstimator.get());
    }
}
