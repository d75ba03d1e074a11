package com.talsatra.gwt.components.dui;

import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collections;
import java.util.List;

/**
 * Focus handling of a widget with a single focusable element.
 */
public class SimpleFocusHandler implements HasRestorableFocus {
  private final Widget widget;

  public SimpleFocusHandler(Widget widget) {
    this.widget = widget;
  }

  @Override
  public List<Element> getElements() {
    return Collections.singletonList(widget.getElement());
  }

  @Override
  public FocusData getFocusData() {
    return null;
  }

  @Override
  public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
    if (!widget.isAttached()) {
      return false;
    }
    int times = doubleFocus ? 2 : 1;
    for (int i = 0; i < times; i++) {
      if (widget instanceof Focusable) {
        ((Focusable) widget).setFocus(true);
      } else {
        widget.getElement().focus();
      }
    }
    return true;
  }
}
