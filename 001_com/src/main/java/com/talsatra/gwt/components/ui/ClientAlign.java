package com.talsatra.gwt.components.ui;

public enum ClientAlign {
}
