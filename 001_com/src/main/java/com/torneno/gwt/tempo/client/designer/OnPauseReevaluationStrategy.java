package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 *
 * The value of the input is evaluated once the user pauses typing.
 *
 * This should not be used by a field whose value can be changed from outside of that field, like for example, a
 * read-and-write field that syncs its value with a menu. If a field like that were to be updated by this,
 * the contents of the menu would be overwritten.
 *
 * The evaluation occurs after 250ms pass without new keystrokes.
 *
 * @param <T> The type of Input that is being modified.
 * @param <V> The type of Value of the Input being modified.
 * @see OnPauseValueChangeListener
 */
public class OnPauseReevaluationStrategy<T extends HasValue<V> & HasBlurHandlers
  & HasKeyDownHandlers& HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
  extends AbstractKeystrokeReevaluationStrategy<T, V> {

  /**
   * Each detected pause is forwarded to the shared keystroke handling of the parent strategy.
   */
  protected final AbstractKeyValueChangeListener.Handler onPauseHandler = new AbstractKeyValueChangeListener.Handler() {
    @Override
    public void onKeyPressValueChange() {
      handleKeyPressValueChange();
    }
  };

  @Override
  protected HandlerRegistration getKeystrokeValueChangeListener(T input) {
    // A new listener per input keeps the pause timers of different inputs independent.
    return new OnPauseValueChangeListener<T, V>().addKeyPressValueChangeHandler(input, onPauseHandler);
  }
}
