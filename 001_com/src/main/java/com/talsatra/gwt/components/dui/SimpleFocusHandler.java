package com.talsatra.gwt.components.dui;

public class SimpleFocusHandler {
}
