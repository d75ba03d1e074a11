package com.talsatra.gwt.components.restorable;

public interface HasRestorableScroll {
}
