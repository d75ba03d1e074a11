package com.talsatra.gwt.components.framework;

/**
 * A component whose size can be set.
 */
public interface HasSize {
}
