package com.talsatra.gwt.components.ui.suggest;

public class RecordPickerItemImpl {
}
