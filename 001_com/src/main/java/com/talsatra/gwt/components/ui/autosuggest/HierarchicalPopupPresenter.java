package com.talsatra.gwt.components.ui.autosuggest;

public class HierarchicalPopupPresenter<T,L> {
}
