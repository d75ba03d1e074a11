package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyUpEvent;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Listener which calls its {@link AbstractKeyValueChangeListener.Handler} when the
 * enter key is released.
 * @param <T> The type of the input receiving the change events
 * @param <V> The value type of the input
 */
class EnterPressValueChangeListener<T extends HasValue<V> & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
    extends KeyPressValueChangeListener<T, V> {

  @Override
  void handleKeyUp(KeyUpEvent event, T input, AbstractKeyValueChangeListener.Handler handler) {
    // 13 is the native key code for Enter. Every other key release is ignored.
    if (event.getNativeKeyCode() == KeyCodes.KEY_ENTER) {
      callHandler(handler);
    }
  }
}
