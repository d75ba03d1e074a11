package com.talsatra.gwt.components.ui.autosuggest;

public class HierarchicalPickerPopupLevel {
}
