/*
 * Restores focus to a single Focusable by calling setFocus. It reports an element only when the
 * Focusable is also a UIObject, and it keeps no focus data.
 */
package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.UIObject;

import java.util.Collections;
import java.util.List;

/**
 * Focus handling of a component with a single focusable element.
 */
public class SimpleFocusHandler implements HasRestorableFocus {
  private final Focusable focusable;

  public SimpleFocusHandler(Focusable focusable) {
    this.focusable = focusable;
  }

  @Override
  public List<Element> getElements() {
    // A Focusable that is not a UIObject yields no elements, so a composite handler can never
    // detect focus in it.
    return focusable instanceof UIObject ? Collections.singletonList(((UIObject) focusable).getElement())
        : Collections.<Element>emptyList();
  }

  @Override
  public FocusData getFocusData() {
    return null;
  }

  @Override
  public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
    // Focus is set without checking attachment or enabled state, so this method always reports
    // true.
    focusable.setFocus(true);
    if (doubleFocus) {
      focusable.setFocus(false);
      focusable.setFocus(true);
    }
    return true;
  }
}
