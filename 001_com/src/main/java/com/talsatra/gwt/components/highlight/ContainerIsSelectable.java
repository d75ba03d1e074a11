package com.talsatra.gwt.components.highlight;

/**
 * Marks a component whose container allows text selection.
 */
public interface ContainerIsSelectable {
}
