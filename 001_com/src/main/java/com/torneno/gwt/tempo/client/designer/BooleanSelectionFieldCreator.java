/*
 * Builds a BooleanSelectionField from a BooleanFieldLike configuration and connects it to the
 * component model. The constructor picks the widget type from the configured input type and makes
 * the field with the true and false labels. build0 registers validation and validity handlers,
 * applies label, instructions, enabled and required, sends each user change back to the model as a
 * BOOLEAN typed value holding 1 or 0, and loads the model's current value into the field.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.core.expr.portable.cdt.LegacyBooleanFieldInputType;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.BooleanFieldLike;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

public class BooleanSelectionFieldCreator extends ComponentCreator<BooleanSelectionFieldArchetype, BooleanFieldLike> {

    private final BooleanSelectionFieldArchetype booleanSelectionField;
    private final TextFormatter textFormatter;

    public BooleanSelectionFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<BooleanSelectionFieldArchetype, BooleanFieldLike> model) {
	super(store, eventBus, model);

	BooleanSelectionField.BooleanSelectionType type = null;
	// DROPDOWN and RADIO map directly; any other input type, including null, becomes a checkbox.
	if(model.getConfiguration().getInputType() == LegacyBooleanFieldInputType.DROPDOWN) {
	    type = BooleanSelectionField.BooleanSelectionType.dropdown;
	}
	else if(model.getConfiguration().getInputType() == LegacyBooleanFieldInputType.RADIO) {
	    type = BooleanSelectionField.BooleanSelectionType.radio;
	}
	else {
	    type = BooleanSelectionField.BooleanSelectionType.checkbox;
	}

	booleanSelectionField = new BooleanSelectionField(type, model.getConfiguration().getTrueLabel(), model.getConfiguration().getFalseLabel());
	textFormatter = new TextFormatter(GWTSystem.get().getDatatypeProvider());
    }

    @Override
    public void build0() {
	model.registerValidator(new ComponentModel.Validator() {

	    @Override
	    public boolean validate() {
		return booleanSelectionField.validate();
	    }

	});

	model.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {

	    @Override
	    public void onInvalid(GwtValidationMessage message) {
		booleanSelectionField.setInvalid(message);
	    }

	    @Override
	    public void onClearInvalid() {
		booleanSelectionField.clearInvalid();
	    }
	});

	final BooleanFieldLike configuration = model.getConfiguration();

	booleanSelectionField.setLabel(configuration.getLabel());
	booleanSelectionField.setReadOnly(false);
	booleanSelectionField.setInstructions(configuration.getInstructions());
	booleanSelectionField.setEnabled(!configuration.isDisabled());
	booleanSelectionField.setRequired(configuration.isRequired());

	// The model receives a Long, not a Boolean: a true field value is sent as 1 and false as 0.
	booleanSelectionField.addValueChangeHandler(new ValueChangeHandler<Boolean>() {
	    @Override
	    public void onValueChange(ValueChangeEvent<Boolean> event) {
		model.getValueSetter().set(
		new TypedValue(TalsatraTypeLong.BOOLEAN,toParamValue(booleanSelectionField.getValue())), true);
	    }
	});

	model.getValue(new ComponentModel.ValueCallback(){
	    @Override
	    public void onValueReady(Object value) {
		// Formatted text is read through TextFormatter.findBoolean; only the other branch sets the
		// read-only label to the true or false label.
		if(value instanceof TypedValue && textFormatter.isFormattedText((TypedValue)value)){
		    TypedValue tv = (TypedValue)value;
		    booleanSelectionField.setValue((Boolean) textFormatter.findBoolean(tv).getValue());
		}else{
		    Boolean boolValue = toFieldValue(value);
		    booleanSelectionField.setValue(boolValue);
		    // Safe to unbox because toFieldValue never returns null.
		    if (boolValue) {
		        booleanSelectionField.setReadOnlyLabelValue(configuration.getTrueLabel());
		    } else {
		        booleanSelectionField.setReadOnlyLabelValue(configuration.getFalseLabel());
		    }
		}
	    }
	});
    }

    /**
     * A Boolean is kept, a Long is true only when it equals 1 (so 2 gives false), a String is true
     * only for "true" in any letter case, and anything else, including null, gives false.
     */
    private Boolean toFieldValue(Object paramValue) {
	if(paramValue instanceof Boolean) {
	    return (Boolean)paramValue;
	}
	if(paramValue instanceof Long) {
	    return ((Long)paramValue).longValue() == 1l;
	}
	if(paramValue instanceof String) {
	    return Boolean.parseBoolean((String)paramValue);
	}
	return false;
    }

    private Long toParamValue(Boolean fieldValue) {
	return (fieldValue) ? 1l : 0l;
    }

    @Override
    public BooleanSelectionFieldArchetype getComponent() {
	return booleanSelectionField;
    }

}
