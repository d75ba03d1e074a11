package com.talsatra.gwt.components.ui.toolbar;

public interface ToolbarButton {
}
