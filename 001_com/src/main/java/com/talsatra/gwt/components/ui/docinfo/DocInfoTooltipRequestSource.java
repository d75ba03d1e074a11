package com.talsatra.gwt.components.ui.docinfo;

public enum DocInfoTooltipRequestSource {
}
