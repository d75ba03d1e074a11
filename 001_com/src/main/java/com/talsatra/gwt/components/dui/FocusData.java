package com.talsatra.gwt.components.dui;

/**
 * What a focusable component remembers about its focus (which part, cursor, ...) so that the focus
 * can be restored after the interface is re-rendered.
 */
public interface FocusData {
}
