/*
 * Callback with no arguments, run when a hide event occurs.
 */
package com.torneno.gwt.ui.components;

public interface HideHandler {
  void onHideEvent();
}
