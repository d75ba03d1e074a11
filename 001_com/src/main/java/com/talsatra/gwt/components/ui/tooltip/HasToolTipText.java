package com.talsatra.gwt.components.ui.tooltip;

public interface HasToolTipText {
}
