package com.torneno.gwt.tempo.client.designer;

import com.google.common.base.Objects;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.dom.client.KeyUpHandler;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Adds {@link KeyDownHandler} and {@link KeyUpHandler} to an input so that value changes induced by a key press
 * can be reported to a {@link Handler}.
 */
public abstract class AbstractKeyValueChangeListener<T extends HasValue<V> & HasKeyDownHandlers
	& HasKeyUpHandlers & HasValueChangeHandlers<V>, V> {

	/**
	 * Set by subclasses on key down and compared on key up to find out whether the keystroke
	 * changed the value.
	 */
	protected V valueBeforeTheKeystroke;
	protected boolean keydown;

	abstract void handleKeyDown(KeyDownEvent evt, T input);
	abstract void handleKeyUp(KeyUpEvent evt, T input, Handler handler);
	abstract void callHandler(Handler handler);

	/**
	 * The returned registration removes both key handlers together.
	 */
	public HandlerRegistration addKeyPressValueChangeHandler(final T input, final Handler handler) {
		final HandlerRegistration addKeyDownHandler = input.addKeyDownHandler(new KeyDownHandler0(input));
		final HandlerRegistration addKeyUpHandler = input.addKeyUpHandler(new KeyUpHandler0(input, handler));
		return new HandlerRegistration() {

			@Override
			public void removeHandler() {
				addKeyDownHandler.removeHandler();
				addKeyUpHandler.removeHandler();
			}
		};
	}

	/**
	 * Handler for when a key is pressed down.
	 */
	class KeyDownHandler0 implements KeyDownHandler {

		final T input;

		public KeyDownHandler0(T input) {
			this.input = input;
		}

		@Override
		public void onKeyDown(KeyDownEvent evt) {
			handleKeyDown(evt, input);
		}
	}

	/**
	 * Handler for when a key is finish being pressed.
	 */
	class KeyUpHandler0 implements KeyUpHandler {
		private final T input;
		private final Handler handler;

		public KeyUpHandler0(T input, Handler handler) {
			this.input = input;
			this.handler = handler;
		}

		@Override
		public void onKeyUp(KeyUpEvent evt) {
			handleKeyUp(evt, input, handler);
		}
	}

	/**
	 * Returns if a key was pressed down AND the value of the underlying input changed since that
	 * key press occurred.
	 * @param input The corresponding text input to check.
	 * @return Whether a key was pressed, and the value of the input changed.
	 */
	protected boolean wasKeyDownPressedAndTheValueActuallyChanged(T input) {
		V valueAfterKeystroke = input.getValue();
		return (keydown && !Objects.equal(valueBeforeTheKeystroke, valueAfterKeystroke));
	}

	/**
	 * Interface to implement for consuming a key press value change event generated using this builder.
	 */
	public static interface Handler {
		/**
		 * Handler to invoke when the underlying value has changed due to induced key stroke.
		 */
		public void onKeyPressValueChange();
	}
}
