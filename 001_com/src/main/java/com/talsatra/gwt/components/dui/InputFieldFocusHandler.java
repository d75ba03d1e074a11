/*
 * Restores focus to a text input and puts the cursor after its text. It keeps no focus data, so
 * the position is not remembered; the cursor always goes to the end.
 */
package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.ValueBoxBase;

import java.util.Collections;
import java.util.List;

/**
 * Focus handling of a text input: focus comes back with the cursor at the end of the text.
 */
public class InputFieldFocusHandler implements HasRestorableFocus {
  private final ValueBoxBase<?> box;

  public InputFieldFocusHandler(ValueBoxBase<?> box) {
    this.box = box;
  }

  @Override
  public List<Element> getElements() {
    return Collections.singletonList(box.getElement());
  }

  @Override
  public FocusData getFocusData() {
    return null;
  }

  @Override
  public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
    // A detached or disabled box is left alone, and the method reports false.
    if (!box.isAttached() || !box.isEnabled()) {
      return false;
    }
    box.setFocus(true);
    if (doubleFocus) {
      // With doubleFocus, focus is dropped and taken again, which fires a fresh focus on the box.
      box.setFocus(false);
      box.setFocus(true);
    }
    String text = box.getText();
    // The cursor goes after the last character: for the text "abc" it lands at position 3. Null
    // text puts it at 0.
    box.setCursorPos(text == null ? 0 : text.length());
    return true;
  }
}
