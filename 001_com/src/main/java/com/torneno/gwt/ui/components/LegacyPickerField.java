package com.torneno.gwt.ui.components;

/**
 * Display a selected {@link PickerDescriptor}.
 * 
 * @see LegacyPicker
 *
 */
public class LegacyPickerField<T extends PickerDescriptor> extends DefaultPickerField<T> {

	private LegacyPicker<T> legacyPicker;
	
	@Override
	public void setPicker(Picker<T> picker){
		super.setPicker(picker);

		// Keep the LegacyPicker so it can act as the displayer
		this.legacyPicker = (LegacyPicker<T>) picker;
	}
	
	@Override
	protected String convertValue(T value) {
		// The field shows the descriptor's display text, so a null value throws.
		return value.getDisplay();
	}

	@Override
	protected PickerDisplayer createDisplayer() {
		// Returns the picker stored by setPicker, so it is null until setPicker has run.
		return legacyPicker;
	}
}
