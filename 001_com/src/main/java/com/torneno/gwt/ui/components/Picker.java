package com.torneno.gwt.ui.components;

import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.IsWidget;
import com.torneno.gwt.ui.events.PickHandler;

/**
 * Lets the user pick an object; tells its pick handlers what was picked.
 */
public interface Picker<T> extends IsWidget {
  /**
   * Handlers get the picked object; the registration removes the handler.
   */
  HandlerRegistration addPickHandler(PickHandler<T> handler);

  /** Frees what the picker holds on the page. */
  void onUnload();
}
