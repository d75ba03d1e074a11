package com.talsatra.gwt.components.ui.suggest;

public interface RecordPickerItem {
  public interface MouseOverHandler {
  }
}
