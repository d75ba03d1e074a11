package com.talsatra.gwt.components.ui.autosuggest;

public class HierarchicalPopupLevel<T> {
}
