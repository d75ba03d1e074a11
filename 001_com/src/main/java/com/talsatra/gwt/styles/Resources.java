package com.talsatra.gwt.styles;

public interface Resources {
}
