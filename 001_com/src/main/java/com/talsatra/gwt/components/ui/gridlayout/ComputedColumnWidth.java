package com.talsatra.gwt.components.ui.gridlayout;

public class ComputedColumnWidth {
}
