/*
 * Pairs a radio widget with the value it stands for in final fields, and forms one entry of a
 * RadioGroup item list. toString prints the value followed by the radio.
 */
package com.torneno.gwt.tempo.client.designer.radio;

import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;
import com.google.gwt.user.client.ui.Widget;

public final class RadioTuple<W extends Widget & HasEnabled & HasValue<Boolean> & HasFocusHandlers & Focusable, T> {
  public final W radio;
  public final T value;

  public RadioTuple(W radio, T value) {
    this.radio = radio;
    this.value = value;
  }

  @Override
  public String toString() {
    return value + " " + radio;
  }

}
