package com.talsatra.gwt.styles;

public class Palette {
}
