package com.talsatra.gwt.components.framework;

public class GlobalBlurDetector {
}
