package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Strategy for a text input that reevaluates after every keystroke and after any other value change
 * not caused by a keystroke.
 *
 * @param <T> The text field input type
 * @param <V> The value type.
 */
abstract class AbstractKeystrokeReevaluationStrategy<T extends HasValue<V> & HasBlurHandlers & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
	implements TextFieldReevaluationStrategy<T,V> {
	/**
	 * Marks that a change was already handled by the keystroke path, so the next value change
	 * event does not run the callback a second time.
	 */
	protected final AtomicBoolean keypress = new AtomicBoolean();
	protected Callback function;
	protected T input;

	protected final ValueChangeHandler<V> valueChangeHandler = new ValueChangeHandler<V>() {
		@Override
		public void onValueChange(ValueChangeEvent<V> event) {
			// The flag is cleared after every value change, so only the first event after a
			// keystroke is skipped.
			if (!keypress.get()) {
				function.apply();
			}
			keypress.set(false);
		}
	};

	protected abstract HandlerRegistration getKeystrokeValueChangeListener(T input);

	protected void handleKeyPressValueChange() {
		keypress.set(true);
		function.apply();
	}

	/**
	 * Keeps only the last input and callback; a second call replaces the fields used by the shared
	 * handler.
	 */
	@Override
	public HandlerRegistration addReevaluationHandler(final T input, final Callback function) {
		this.input  = input;
		this.function = function;
		final HandlerRegistration addKeyPressValueChangeHandler = getKeystrokeValueChangeListener(input);
		final HandlerRegistration addValueChangeHandler = input.addValueChangeHandler(getValueChangeHandler());
		return new HandlerRegistration() {

			@Override
			public void removeHandler() {
				addKeyPressValueChangeHandler.removeHandler();
				addValueChangeHandler.removeHandler();
			}
		};
	}

	/**
	 * @return The handler registered for value changes on the input.
	 */
	protected ValueChangeHandler<V> getValueChangeHandler() {
		return valueChangeHandler;
	}

	@Override
	public void reset() {
		if (input != null) {
			// Sets the current value again, then clears the flag so the next value change is
			// treated as not coming from a keystroke.
			input.setValue(input.getValue());
		}
		keypress.set(false);
	}
}
