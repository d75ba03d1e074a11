package com.talsatra.gwt.components.ui.button;

public interface BaseButtonWidgetArchetype {
}
