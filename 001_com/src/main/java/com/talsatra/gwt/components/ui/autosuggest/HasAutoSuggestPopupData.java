package com.talsatra.gwt.components.ui.autosuggest;

public interface HasAutoSuggestPopupData {
}
