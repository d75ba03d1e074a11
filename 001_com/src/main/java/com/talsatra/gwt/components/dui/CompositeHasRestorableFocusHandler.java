/*
 * Combines the focus handlers of a component's parts and reports them as a single handler.
 * getFocusData finds which registered handler holds the active element and wraps its position and
 * focus data. restoreFocus uses that position to send the data back to the same handler, and
 * otherwise falls back to the first one. The position only matches if handlers are registered in
 * the same order both times.
 */
package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * Several focus handlers acting as one: the focus data says which child held the focus.
 */
public class CompositeHasRestorableFocusHandler implements HasRestorableFocus, ComponentFocusRegistrationService {
  /**
   * List order is significant: ChildFocusData stores an index into this list, not a reference to
   * the handler.
   */
  private final List<HasRestorableFocus> handlers = new ArrayList<HasRestorableFocus>();

  @Override
  public void add(HasRestorableFocus hasFocus) {
    handlers.add(hasFocus);
  }

  public void addAll(List<HasRestorableFocus> hasFocusList) {
    for (HasRestorableFocus hasFocus : hasFocusList) {
      add(hasFocus);
    }
  }

  @Override
  public List<Element> getElements() {
    List<Element> elements = new ArrayList<Element>();
    for (HasRestorableFocus handler : handlers) {
      elements.addAll(handler.getElements());
    }
    return elements;
  }

  @Override
  public FocusData getFocusData() {
    // Scans handlers in order, and the first one whose elements include the active element wins.
    // Example: with handlers [a, b] and focus in b's input, the result is ChildFocusData(1, b's
    // data). With focus on the body or outside every handler, the result is null.
    Element active = FocusUtils.getActiveElement();
    for (int i = 0; i < handlers.size(); i++) {
      HasRestorableFocus handler = handlers.get(i);
      if (active != null && handler.getElements().contains(active)) {
        return new ChildFocusData(i, handler.getFocusData());
      }
    }
    return null;
  }

  @Override
  public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
    if (focusData instanceof ChildFocusData) {
      ChildFocusData data = (ChildFocusData) focusData;
      // An index from a longer earlier list is out of range, so it falls through to the fallback
      // below.
      if (data.index < handlers.size()) {
        return handlers.get(data.index).restoreFocus(data.childData, doubleFocus);
      }
    }
    // The fallback focuses the first handler with no focus data; with no handlers it returns
    // false.
    return !handlers.isEmpty() && handlers.get(0).restoreFocus(null, doubleFocus);
  }

  private static final class ChildFocusData implements FocusData {
    private final int index;
    private final FocusData childData;

    ChildFocusData(int index, FocusData childData) {
      this.index = index;
      this.childData = childData;
    }
  }
}
