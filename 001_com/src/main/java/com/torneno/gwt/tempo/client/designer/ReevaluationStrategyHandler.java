/*
 * Keeps one live value-propagation strategy attached to an input component and swaps it when the
 * refresh mode changes. setReevaluationStrategy maps a RefreshAfterMode to a strategy class, tears
 * down the current strategy and its handler registration, installs the new strategy on the input,
 * and stores the returned registration for the next swap. When the strategy fires its callback,
 * the input's value, read through the given function, is written to the model's value setter.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;
import com.torneno.suiteapi.type.TypedValue;
import com.google.common.base.Function;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * A class that handles registration of an {@link TextFieldReevaluationStrategy} bound to a specific field. Use the method {@link #setReevaluationStrategy(RefreshAfterMode, ComponentModel, Function)} to
 * specify the strategy you want to progagate changes into the model.
 * 
 */
class ReevaluationStrategyHandler<T extends Component & IsFocusable & HasValue<V> & HasBlurHandlers & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V> {
  /**
   * Starts as a no-op placeholder that matches no mode, so the first call to
   * setReevaluationStrategy always installs a real strategy.
   */
  protected TextFieldReevaluationStrategy<T, V> reevaluationStrategy = new EmptyTextFieldReevaluationStrategy();
  /**
   * No-op until a strategy is installed, so the first removeHandler call does nothing.
   */
  private HandlerRegistration reevaluationHandler = new EmptyHandlerRegistration();
  private final T input;

  public ReevaluationStrategyHandler(T input) {
    this.input = input;
  }

  public void setReevaluationStrategy(RefreshAfterMode refreshAfter, final ComponentModel<?, ?> model, final Function<T, TypedValue> getValueFunction) {
    // An installed strategy of the same kind is kept together with its callback, so a new model or
    // value function passed in this call is ignored.
    if (isStrategyTheSame(refreshAfter, reevaluationStrategy)) {
      return;
    }
    // The old strategy is reset and detached first; otherwise its handler would stay registered
    // and fire alongside the new one.
    reevaluationStrategy.reset();
    reevaluationHandler.removeHandler();
    switch (refreshAfter) {
    case KEYPRESS:
      reevaluationStrategy = new KeypressReevaluationStrategy<T, V>();
      break;
    case UNFOCUS:
      // Losing focus maps to the change-based strategy.
      reevaluationStrategy = new OnChangeReevaluationStrategy<T, V>();
      break;
    case ENTER:
      reevaluationStrategy = new EnterPressReevaluationStrategy<T, V>();
      break;
    default:
      throw new IllegalStateException("Didn't match any refreshAfter mode");
    }
    reevaluationHandler = reevaluationStrategy.addReevaluationHandler(input, new TextFieldReevaluationStrategy.Callback() {
      @Override
      public void apply() {
        // The input is read only when the callback fires, so the model receives the value current
        // at that moment.
        model.getValueSetter().set(getValueFunction.apply(input), true);
      }
    });
  }

  private boolean isStrategyTheSame(RefreshAfterMode refreshAfter,
      TextFieldReevaluationStrategy<T, V> reevaluationStrategy) {
    // Strategies are compared by class only. A null mode throws NullPointerException at this
    // switch, before anything is torn down.
    switch (refreshAfter) {
      case KEYPRESS:
        return reevaluationStrategy instanceof KeypressReevaluationStrategy;
      case UNFOCUS:
        return reevaluationStrategy instanceof OnChangeReevaluationStrategy;
      case ENTER:
        return reevaluationStrategy instanceof EnterPressReevaluationStrategy;
      default:
        throw new IllegalStateException("Didn't match any refreshAfter mode");
    }
  }

  class EmptyHandlerRegistration implements HandlerRegistration {
    @Override
    public void removeHandler() {
    }
  }

  class EmptyTextFieldReevaluationStrategy implements TextFieldReevaluationStrategy<T, V> {
    @Override
    public void reset() {
    }

    @Override
    public HandlerRegistration addReevaluationHandler(T input, Callback function) {
      return new EmptyHandlerRegistration();
    }
  }
}
