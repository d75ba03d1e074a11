package com.talsatra.gwt.components.ui.tooltip;

public interface ToolTipArchetype {
  public enum Position {
  }
}
