/*
 * Shows a Boolean as a dropdown, a radio group or a single checkbox in editable mode, next to a
 * read-only layout with a text paragraph, choosing the editable widget once in the constructor.
 * The constructor builds the chosen widget, adds the true and false items, and wraps it twice:
 * SelectionFieldWrapper for label, enabled, instructions, title and required, and
 * SelectionInputWrapper for value, validation and focus. Dropdown and checkbox widgets hold a
 * List<Boolean>, so ListBooleanValueAdapter sits between them and the input wrapper and converts
 * lists to single values; the radio group already holds a Boolean. Most public methods forward to
 * one of the two wrappers, and label and instructions also go to the read-only layout.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.tempo.client.designer.radio.radiobutton.RadioButtonGroupField;
import com.torneno.gwt.ui.aui.ResourcingValueChangeHandler;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.DropdownInput;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.torneno.gwt.ui.aui.components.Validate;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.ParagraphElement;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collections;
import java.util.List;

/**
 * This widget provides a field for a Boolean value to be displayed as
 * a dropdown, radio button, or checkbox
 */
@SailSelectionCompatible
public class BooleanSelectionField extends Composite implements BooleanSelectionFieldArchetype {

    /**
     * UiBinder template type; its fields editableFieldPanel, readOnlyField and readOnlyElement are
     * filled only when createAndBindUi runs.
     */
    interface Binder extends UiBinder<Widget, BooleanSelectionField> {};
    private static final Binder binder = GWT.create(Binder.class);

    /**
     * The three types of supported selections used to represent the boolean value
     */
    public static enum BooleanSelectionType {
	dropdown, radio, checkbox;
	/**
	 * Maps the lowercase type names to constants; lookup returns null for any string not listed
	 * here, for example "Radio" with a capital letter.
	 */
	private static ImmutableMap<String,BooleanSelectionType> lookup = new ImmutableMap.Builder<String,BooleanSelectionType>()
		.put("checkbox",BooleanSelectionType.checkbox)
		.put("radio",BooleanSelectionType.radio)
		.put("dropdown",BooleanSelectionType.dropdown)
		.build();

	public static BooleanSelectionType lookup(String type){
	    return lookup.get(type);
	}
    };

    /**
     * Reaches the chosen widget through the label, enabled, instructions, title and required
     * interfaces, whatever its concrete type.
     */
    private SelectionFieldWrapper<?> field;
    /**
     * Reaches the chosen widget's Boolean value, validation and focus; for dropdown and checkbox
     * this goes through a ListBooleanValueAdapter.
     */
    private SelectionInputWrapper<?> input;

    /**
     * The widget used for editable mode
     */
    private Widget editableField;

    /**
     * Holds editableField, which the constructor places here after binding.
     */
    @UiField SimplePanel editableFieldPanel;
    @UiField FieldLayout readOnlyField;
    @UiField ParagraphElement readOnlyElement;

    /**
     * Set by the first addValueChangeHandler call so the bridge from the inner input is registered
     * only once.
     */
    private boolean valueChangeHandlerInitialized;

    /**
     * Constructor
     *
     * @param type selection type
     * @param trueLabel String label for "true"
     * @param falseLabel String label for "false"
     */
    public BooleanSelectionField(BooleanSelectionType type, String trueLabel, String falseLabel) {

	// Each branch sets field, input and editableField to the same underlying widget; a type
	// matching none of the branches leaves all three unset.
	if(BooleanSelectionType.dropdown == type) {
	    DropdownInput<Boolean> dropdown = new DropdownInput<Boolean>(false);
	    DropdownField<Boolean> dropdownField = new DropdownField<Boolean>(false, dropdown);

	    dropdownField.addItem(trueLabel, Boolean.TRUE);
	    dropdownField.addItem(falseLabel, Boolean.FALSE);

	    field = new SelectionFieldWrapper<DropdownField<Boolean>>(dropdownField);
	    // The dropdown's value is a list, so the adapter turns it into a single Boolean before the
	    // input wrapper sees it.
	    input = new SelectionInputWrapper<ListBooleanValueAdapter<DropdownField<Boolean>>>(new ListBooleanValueAdapter<DropdownField<Boolean>>(dropdownField));

	    editableField = dropdownField;
	}
	else if(BooleanSelectionType.checkbox == type) {
	    CheckBoxGroupField<Boolean> checkboxField = new CheckBoxGroupField<Boolean>(FieldLayout.ClientLabelPosition.BOOLEAN_SELECTION_FIELD, false);
	    // Only the true item is added, so the checkbox is either checked (list holding TRUE) or
	    // unchecked (empty list, which the adapter reads as FALSE).
	    checkboxField.addItem(trueLabel, Boolean.TRUE);

	    field = new SelectionFieldWrapper<CheckBoxGroupField<Boolean>>(checkboxField);
	    input = new SelectionInputWrapper<ListBooleanValueAdapter<CheckBoxGroupField<Boolean>>>(new ListBooleanValueAdapter<CheckBoxGroupField<Boolean>>(checkboxField));

	    editableField = checkboxField;
	}
	else if(BooleanSelectionType.radio == type) {
	    RadioButtonGroupField<Boolean> radioButtonField = new RadioButtonGroupField<Boolean>(FieldLayout.ClientLabelPosition.BOOLEAN_SELECTION_FIELD, false);
	    radioButtonField.addItem(trueLabel, Boolean.TRUE);
	    radioButtonField.addItem(falseLabel, Boolean.FALSE);
	    field = new SelectionFieldWrapper<RadioButtonGroupField<Boolean>>(radioButtonField);
	    // No adapter here, because the radio group already satisfies HasValue<Boolean> as
	    // SelectionInputWrapper requires.
	    input = new SelectionInputWrapper<RadioButtonGroupField<Boolean>>(radioButtonField);

	    editableField = radioButtonField;
	}

	initializeFields();
    }

    private void initializeFields() {
	// Binding must come first, because it fills editableFieldPanel before setWidget uses it, and
	// initWidget must receive the bound root before the Composite is used.
	Widget root = binder.createAndBindUi(this);
	editableFieldPanel.setWidget(editableField);
	initWidget(root);
    }

    @Override
    public Boolean getValue() {
	return input.getValue();
    }

    @Override
    public void setValue(Boolean value) {
	input.setValue(value);
    }

    @Override
    public void setReadOnlyLabelValue(String value) {
	// A null label is shown as an empty paragraph instead of the text "null".
	readOnlyElement.setInnerText(Strings.nullToEmpty(value));
    }

    @Override
    public void setValue(Boolean value, boolean fireEvents) {
	input.setValue(value, fireEvents);
    }

    @Override
    public HandlerRegistration addValueChangeHandler(
	    ValueChangeHandler<Boolean> handler) {
	// The first call wires the inner input to a ResourcingValueChangeHandler given both the input
	// and this widget; every handler is then added to this widget's own ValueChangeEvent type.
	// Without the flag, each later call would add another bridge for the same inner changes.
	if(!valueChangeHandlerInitialized) {
	    valueChangeHandlerInitialized = true;
	    input.addValueChangeHandler(new ResourcingValueChangeHandler<Boolean>(input, this));
	}
	return addHandler(handler, ValueChangeEvent.getType());
    }

    @Override
    public void setLabel(String label) {
	// The label is sent to both the editable and the read-only layout so either mode shows it.
	field.setLabel(label);
	readOnlyField.setLabel(label);
    }

    @Override
    public boolean isEnabled() {
	return field.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
	// Only the editable widget is affected; the read-only layout has no enabled state here.
	field.setEnabled(enabled);
    }

    @Override
    public void setInstructions(String instructions) {
	field.setInstructions(instructions);
	readOnlyField.setInstructions(instructions);
    }

    @Override
    public void setRequired(boolean required) {
	// Sent only to the editable widget; the read-only layout is not told about required.
	field.setRequired(required);
    }

    @Override
    public void setValidator(
	    Validator<Boolean> validator) {
	input.setValidator(validator);
    }

    @Override
    public void setInvalid(GwtValidationMessage message) {
	input.setInvalid(message);
    }

    @Override
    public Validator<Boolean> getValidator() {
	return input.getValidator();
    }

    @Override
    public boolean validate() {
	return input.validate();
    }

    @Override
    public boolean isValid() {
	return input.isValid();
    }

    @Override
    public void clearInvalid() {
	input.clearInvalid();
    }

    /**
     * Provides boolean value adaption from list boolean input.
     * This class wraps a HasValue<List<Boolean>> instance so that it can be used where only Boolean values are accepted.
     * This class retrieves the first value from the List and treats it as Boolean value
     */
    @VisibleForTesting
    static class ListBooleanValueAdapter<T extends HasValue<List<Boolean>> & Validatable<List<Boolean>> & IsFocusable> implements
	    HasValue<Boolean>, Validatable<Boolean>, IsFocusable {

	/**
	 * The list-valued widget that all value, validation and focus calls forward to after
	 * conversion.
	 */
	private final T input;
	/**
	 * Kept only so getValidator can return it; the list validator installed on the input reads it
	 * at validation time.
	 */
	private Validator<Boolean> validator;

	public ListBooleanValueAdapter(T input) {
	    this.input = input;
	}

	@Override
	public HandlerRegistration addValueChangeHandler(
		ValueChangeHandler<Boolean> handler) {
	    // The caller's Boolean handler is wrapped so it receives the first list element rather
	    // than the whole list.
	    return input.addValueChangeHandler(new ListToSingleValueHandler(handler));
	}

	@VisibleForTesting
	static class ListToSingleValueHandler implements ValueChangeHandler<List<Boolean>> {

	    private ValueChangeHandler<Boolean> handler;

	    public ListToSingleValueHandler(ValueChangeHandler<Boolean> handler) {
		this.handler = handler;
	    }

	    @Override
	    public void onValueChange(ValueChangeEvent<List<Boolean>> event) {
		// ValueChangeEvent has a protected constructor, so an empty anonymous subclass is created;
		// the list value is reduced with toSingleValue, for example [TRUE] gives TRUE and [] gives
		// FALSE.
		handler.onValueChange(new ValueChangeEvent<Boolean>(toSingleValue(event.getValue())) {});
	    }
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
	    input.fireEvent(event);
	}

	@Override
	public boolean validate() {
	    return input.validate();
	}

	@Override
	public boolean isValid() {
	    return input.isValid();
	}

	@Override
	public void clearInvalid() {
	    input.clearInvalid();
	}

	@Override
	public void setValidator(Validator<Boolean> validator) {
	    // Stores the Boolean validator and gives the list input a validator that converts each
	    // list to one Boolean before delegating.
	    this.validator = validator;
	    input.setValidator(new Validator<List<Boolean>>() {
		@Override
		public GwtValidationMessage validate(List<Boolean> value) {
		    // Reads the field at validation time, so calling setValidator again changes what the
		    // installed list validator uses.
		    return ListBooleanValueAdapter.this.validator.validate(toSingleValue(value));
		}
	    });
	}

	@Override
	public void setInvalid(GwtValidationMessage message) {
	    input.setInvalid(message);
	}

	@Override
	public Validator<Boolean> getValidator() {
	    return validator;
	}

	@Override
	public Boolean getValue() {
	    return toSingleValue(input.getValue());
	}

	@Override
	public void setValue(Boolean value) {
	    input.setValue(toListValue(value));
	}

	@Override
	public void setValue(Boolean value, boolean fireEvents) {
	    input.setValue(toListValue(value), fireEvents);
	}

	private static Boolean toSingleValue(List<Boolean> listValue) {
	    // A null or empty list gives FALSE, otherwise the first element wins, so [FALSE, TRUE]
	    // gives FALSE.
	    return listValue == null || listValue.size() == 0 ? Boolean.FALSE : listValue.get(0);
	}

	private static List<Boolean> toListValue(Boolean value) {
	    // Null is stored as a one-element list holding FALSE, so a null value reads back as FALSE.
	    if(value == null) {
		return Collections.singletonList(Boolean.FALSE);
	    }
	    else{
		return Collections.singletonList(value);
	    }
	}

	@Override
	public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
	    input.registerFocusableElements(focusService);
	}

        @Override
        public void setInvalid(List<GwtValidationMessage> messages) {
            input.setInvalid(messages);
        }
    }

    /**
     * Wrapper class to allow fields of different types to be used
     * interchangeably.
     */
    private static class SelectionFieldWrapper<T extends HasLabel & HasEnabled & HasInstructions & HasTitle & HasRequired> implements HasLabel, HasEnabled, HasInstructions, HasTitle, HasRequired {

	/**
	 * The wrapped widget; every method forwards to it unchanged.
	 */
	private final T field;

	public SelectionFieldWrapper(T field) {
	    this.field = field;
	}

	@Override
	public void setLabel(String label) {
	    field.setLabel(label);
	}

	@Override
	public boolean isEnabled() {
	    return field.isEnabled();
	}

	@Override
	public void setEnabled(boolean enabled) {
	    field.setEnabled(enabled);
	}

	@Override
	public void setInstructions(String instructions) {
	    field.setInstructions(instructions);
	}

	@Override
	public void setTitle(String title) {
	    field.setTitle(title);
	}

	@Override
	public String getTitle() {
	    return field.getTitle();
	}

	@Override
	public void setRequired(boolean required) {
	    field.setRequired(required);
	}
    }

    /**
     * Wrapper class to allow fields of different types to be used
     * interchangeably.
     */
    private static class SelectionInputWrapper<T extends HasValue<Boolean> & Validatable<Boolean> & IsFocusable> implements
	    HasValue<Boolean>, Validatable<Boolean>, IsFocusable {

	/**
	 * The wrapped input; every method forwards to it unchanged, giving the outer class one field
	 * type for all three widget kinds.
	 */
	private final T input;

	public SelectionInputWrapper(T input) {
	    this.input = input;
	}

	@Override
	public HandlerRegistration addValueChangeHandler(
		ValueChangeHandler<Boolean> handler) {
	    return input.addValueChangeHandler(handler);
	}

	@Override
	public void fireEvent(GwtEvent<?> event) {
	    input.fireEvent(event);
	}

	@Override
	public boolean validate() {
	    return input.validate();
	}

	@Override
	public boolean isValid() {
	    return input.isValid();
	}

	@Override
	public void clearInvalid() {
	    input.clearInvalid();
	}

	@Override
	public void setValidator(Validator<Boolean> validator) {
	    input.setValidator(validator);
	}

	@Override
	public void setInvalid(GwtValidationMessage message) {
	    input.setInvalid(message);
	}

	@Override
	public Validator<Boolean> getValidator() {
	    return input.getValidator();
	}

	@Override
	public Boolean getValue() {
	    return input.getValue();
	}

	@Override
	public void setValue(Boolean value) {
	    input.setValue(value);
	}

	@Override
	public void setValue(Boolean value, boolean fireEvents) {
	    input.setValue(value, fireEvents);
	}

	@Override
	public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
	    input.registerFocusableElements(focusService);
	}

        @Override
        public void setInvalid(List<GwtValidationMessage> messages) {
            input.setInvalid(messages);
        }
    }

    @Override
    public void setReadOnly(boolean readOnly) {
	// The two layouts are shown one at a time, with the read-only one visible when readOnly is
	// true.
	this.readOnlyField.setVisible(readOnly);
	this.editableField.setVisible(!readOnly);

    }

    @Override
    public boolean isReadOnly() {
	// Read-only state is taken from the read-only layout's visibility, so it matches the last
	// setReadOnly call.
	return readOnlyField.isVisible();
    }

    @Override
    public void setHTML(SafeHtml html) {
        // Writes the HTML into the same paragraph that setReadOnlyLabelValue writes text into, so
        // the later call replaces the earlier one.
        readOnlyElement.setInnerHTML(html.asString());
    }

    @Override
    public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
	input.registerFocusableElements(focusService);
    }

    @Override
    public void setInvalid(List<GwtValidationMessage> messages) {
	input.setInvalid(messages);
    }
}
