package com.talsatra.gwt.components.ui.tooltip;

public class ToolTip {
}
