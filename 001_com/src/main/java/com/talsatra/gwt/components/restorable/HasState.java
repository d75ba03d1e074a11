package com.talsatra.gwt.components.restorable;

public interface HasState<T> {
}
