package com.talsatra.gwt.components.archetype;

public interface SuggestInputArchetype {
  public enum InputMode {
  }
}
