/*
 * Reevaluates a text-like input only when Enter is released, not on each keystroke. Value-change
 * events are handled by an empty handler, and the Enter listener calls handleKeyPressValueChange
 * from the base strategy.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Reevaluates on enter press.
 */
public class EnterPressReevaluationStrategy<T extends
                                            HasValue<V> & HasBlurHandlers & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
    extends AbstractKeystrokeReevaluationStrategy<T, V> {

  protected final ValueChangeHandler<V> valueChangeHandler = new ValueChangeHandler<V>() {
    @Override
    public void onValueChange(ValueChangeEvent<V> event) {
      // intentionally empty
    }
  };

  /**
   * Forwards each Enter release to the base strategy's reevaluation step.
   */
  protected final AbstractKeyValueChangeListener.Handler enterPressHandler = new AbstractKeyValueChangeListener.Handler() {
    @Override
    public void onKeyPressValueChange() {
      handleKeyPressValueChange();
    }
  };

  @Override
  protected ValueChangeHandler<V> getValueChangeHandler() {
    return valueChangeHandler;
  }

  /**
   * Each call creates a new listener bound to this input and returns the registration it gives.
   */
  @Override
  protected HandlerRegistration getKeystrokeValueChangeListener(T input) {
    return new EnterPressValueChangeListener<T, V>().addKeyPressValueChangeHandler(input, enterPressHandler);
  }

}
