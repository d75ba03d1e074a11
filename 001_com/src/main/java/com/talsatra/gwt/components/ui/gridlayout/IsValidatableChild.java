package com.talsatra.gwt.components.ui.gridlayout;

public interface IsValidatableChild {
  public interface ParentValidationListener {
  }
}
