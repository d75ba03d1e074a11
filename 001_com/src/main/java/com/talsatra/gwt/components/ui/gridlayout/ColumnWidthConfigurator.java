package com.talsatra.gwt.components.ui.gridlayout;

public interface ColumnWidthConfigurator {
}
