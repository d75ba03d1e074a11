package com.talsatra.gwt.components.ui;

public interface HasClientAlign {
}
