package com.talsatra.gwt.components.ui.gridlayout;

public class GridLayout {
  public enum GridSection {
  }
  public enum CellStyle {
  }
  public enum SortIndicatorAlign {
  }
}
