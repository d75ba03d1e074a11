package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Element;

import java.util.List;

/**
 * Focus handling of one component: the elements that can hold its focus, the state of its focus
 * and how to restore it.
 */
public interface HasRestorableFocus {
  /**
   * The composite handler looks for the active element in this list to find the focused child.
   */
  List<Element> getElements();

  /**
   * May return null. restoreFocus must then accept null data, which the composite handler also
   * passes in its fallback.
   */
  FocusData getFocusData();

  /**
   * @param doubleFocus focus twice (some browsers need it after a re-render)
   * @return whether the focus was restored
   */
  boolean restoreFocus(FocusData focusData, boolean doubleFocus);
}
