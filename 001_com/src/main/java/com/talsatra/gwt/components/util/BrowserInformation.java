package com.talsatra.gwt.components.util;

public class BrowserInformation {
}
