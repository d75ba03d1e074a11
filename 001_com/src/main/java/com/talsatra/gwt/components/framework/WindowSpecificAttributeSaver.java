package com.talsatra.gwt.components.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps values for the life of the browser window (the loaded module), across re-renders.
 */
public final class WindowSpecificAttributeSaver {
  /**
   * Static, so the values live as long as the loaded module.
   */
  private static final WindowSpecificAttributeSaver INSTANCE = new WindowSpecificAttributeSaver();

  private final Map<String, Integer> integers = new HashMap<String, Integer>();

  private WindowSpecificAttributeSaver() {
  }

  public static WindowSpecificAttributeSaver get() {
    return INSTANCE;
  }

  public void put(String key, int value) {
    // A second put under the same key replaces the value.
    integers.put(key, value);
  }

  /** @return the saved value, or 0 when none was saved */
  public int getInteger(String key) {
    Integer value = integers.get(key);
    return value == null ? 0 : value;
  }
}
