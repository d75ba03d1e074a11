package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.HasItems;
import com.torneno.type.cdt.SelectionChoiceLike;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * Sets the choices of a component while preserving the user's selection when adding and removing choices
 * from the underlying component.
 */
public final class SetChoices<T extends HasItems<U> & HasValue<V>, U, V> {

	/**
	 * Existing choices are cleared and re-added, and the saved value is put back so the selection
	 * survives the change.
	 */
	public void apply(T input, List<String> choices) {
		if (input.getItemCount() > 0) {
			// we have existing choices
			V value = input.getValue();
			input.clear();
			setChoices(input, choices);
			input.setValue(value);
		} else {
			// we have no choices yet, don't need to preserve a value.
			setChoices(input, choices);
		}
	}

	@SuppressWarnings("deprecation")
    public void applyLegacy(T input, List<SelectionChoiceLike> choices) {
		V value = input.getValue();
		input.clear();
		setChoicesLegacy(input, choices);
		input.setValue(value);
	}

	@SuppressWarnings("unchecked")
	private void setChoices(T input, List<String> choices) {
		// Items get values 1, 2, 3 in list order, so the value is a one-based position, not the
		// label.
		Long i = 1L;
		for (String choice : choices) {
			input.addItem(choice, (U) i++);
		}
	}

	@SuppressWarnings({"deprecation", "unchecked"})
	private void setChoicesLegacy(T input, List<SelectionChoiceLike> choices) {
		for (SelectionChoiceLike choice : choices) {
			input.addItem(choice.getLabel(), (U) choice.getValue());
		}
	}
}
