package com.talsatra.gwt.components.ui.toolbar;

public enum ToolbarLayoutArchetypeHorizontalPadding {
}
