package com.talsatra.gwt.components.ui.button;

public enum ButtonWidgetType {
}
