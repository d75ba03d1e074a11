package com.talsatra.gwt.components.dui;

public interface IsFocusable {
}
