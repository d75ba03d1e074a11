package com.talsatra.gwt.components.ui;

public class FieldLayout {
  public enum ClientLabelPosition {
  }
  public enum InstructionsPosition {
  }
  public enum Type {
  }
}
