package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * The value of the input is evaluated and formatted whenever the updates and events are fired for it. This
 * does not happen on a keystroke by keystroke basis, but is limited to only events that widget fires.
 *
 * This should not be used by a field whose value can be changed from outside of that field, like for example, a
 * read-and-write field that syncs its value with a menu. If a field like that were to be updated by this,
 * the contents of the menu would be overwritten.
 */
class OnChangeReevaluationStrategy<T extends Component & IsFocusable & HasValue<V> & HasBlurHandlers & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
  implements TextFieldReevaluationStrategy<T, V> {

  /**
   * Reevaluates only when the widget fires a value change, typically on commit or blur rather than
   * per keystroke.
   */
  @Override
  public HandlerRegistration addReevaluationHandler(T input, Callback callback) {
    return input.addValueChangeHandler(new ValueChangeHandler<V>() {
      @Override
      public void onValueChange(ValueChangeEvent<V> event) {
        callback.apply();
      }
    });
  }

  /**
   * Holds no pending state, so there is nothing to reset.
   */
  @Override
  public void reset() {
  }
}
