package com.talsatra.gwt.components.framework;

/**
 * Resizes a component of type T.
 */
public interface Resizer<T> {
}
