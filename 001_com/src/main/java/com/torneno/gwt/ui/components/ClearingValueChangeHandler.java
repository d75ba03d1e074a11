package com.torneno.gwt.ui.components;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.HasWidgets;

/**
 * A ValueChangeHandler that will clear the HasWidgets content
 * when a value of True is detected.
 *
 */
public class ClearingValueChangeHandler implements ValueChangeHandler<Boolean> {

	/**
	 * Clearing happens only on a true value. A false value leaves the contents untouched.
	 */
	private final HasWidgets hasWidgets;

    public ClearingValueChangeHandler(HasWidgets hasWidgets) {
        this.hasWidgets = hasWidgets;
    }

	@Override
	public void onValueChange(ValueChangeEvent<Boolean> event) {
		// A null value would throw here when Boolean is unboxed.
		if(event.getValue()){
			hasWidgets.clear();
		}
	}
}
