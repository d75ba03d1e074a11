package com.talsatra.gwt.components.highlight;

public class HighlightHelper {
}
