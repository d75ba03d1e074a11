/*
 * Restores focus to an element found by its id. The element is looked up anew on each call, so one
 * that a re-render replaced under the same id is still found. It keeps no focus data.
 */
package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;

import java.util.Collections;
import java.util.List;

/**
 * Focus handling of an element found by its id, which a re-render may replace.
 */
public class IdElementHasRestorableFocus implements HasRestorableFocus {
  private final String id;

  public IdElementHasRestorableFocus(String id) {
    this.id = id;
  }

  @Override
  public List<Element> getElements() {
    Element element = Document.get().getElementById(id);
    // A missing element gives an empty list, so a composite handler never matches it.
    return element == null ? Collections.<Element>emptyList() : Collections.singletonList(element);
  }

  @Override
  public FocusData getFocusData() {
    return null;
  }

  @Override
  public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
    Element element = Document.get().getElementById(id);
    // If no element has the id, focus is not restored and the method reports false.
    if (element == null) {
      return false;
    }
    element.focus();
    if (doubleFocus) {
      // With doubleFocus, focus is simply called a second time.
      element.focus();
    }
    return true;
  }
}
