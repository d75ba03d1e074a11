package com.talsatra.gwt.components.archetype;

/**
 * Marks a component that must be told when its size changes.
 */
public interface HasRequiresResizes {
}
