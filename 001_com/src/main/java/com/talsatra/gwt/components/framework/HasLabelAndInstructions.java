package com.talsatra.gwt.components.framework;

public interface HasLabelAndInstructions {
}
