package com.talsatra.gwt.components.ui.toolbar;

public class ToolbarLayoutArchetypeImpl {
}
