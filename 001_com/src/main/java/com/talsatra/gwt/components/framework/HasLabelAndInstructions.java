package com.talsatra.gwt.components.framework;

/**
 * A component that shows a label (at a position) and instructions.
 */
public interface HasLabelAndInstructions extends HasLabel, HasInstructions, HasLabelPosition {
}
