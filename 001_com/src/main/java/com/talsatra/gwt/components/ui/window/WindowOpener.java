package com.talsatra.gwt.components.ui.window;

public class WindowOpener {
}
