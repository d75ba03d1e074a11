package com.talsatra.gwt.components.ui.suggest;

public interface SelectionRenderer<T> {
}
