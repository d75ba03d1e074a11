package com.talsatra.gwt.components.framework;

public enum TooltipStyle {
}
