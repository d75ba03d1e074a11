package com.talsatra.gwt.components.ui;

public class ImageAnchor {
}
