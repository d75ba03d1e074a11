package com.talsatra.gwt.components.ui.button;

public class ButtonWidgetOverlayImpl {
}
