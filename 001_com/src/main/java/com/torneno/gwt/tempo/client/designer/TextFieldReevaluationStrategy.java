package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Allows a user to specify when the reevaluation callback is applied to a widget.
 */
public interface TextFieldReevaluationStrategy<T extends HasValue<V> & HasBlurHandlers & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V> {
  /**
   * Attaches handlers to the field that call the callback when this strategy decides reevaluation
   * should happen; the returned registration removes them.
   */
  HandlerRegistration addReevaluationHandler(final T field, final Callback callback);
  /**
   * Cleans up the reevaluation strategy to allow it to be reused. At a minimum, this should
   * call {@link HandlerRegistration#removeHandler removeHandler} if any
   * {@link com.google.gwt.event.shared.HandlerRegistration HandlerRegistrations}
   * have been added during {@link #addReevaluationHandler addReevaluationHandler}.
   */
  void reset();

  /**
   * Invoked each time the strategy decides the field's value should be reevaluated.
   */
  public interface Callback {
    void apply();
  }
}
