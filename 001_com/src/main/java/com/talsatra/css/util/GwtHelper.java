package com.talsatra.css.util;

/**
 * Runs one-time set-up (such as injecting style sheets) on a resource bundle as it is created.
 */
public final class GwtHelper {
  /** The set-up to run on a new instance. */
  public interface Initializer<T> {
    void initialize(T instance);
  }

  private GwtHelper() {
  }

  /** @return the instance, after the initializer has run on it */
  public static <T> T initialize(T instance, Initializer<T> initializer) {
    // Runs before returning, so a constant built through this is set up by the time it is first
    // read.
    initializer.initialize(instance);
    return instance;
  }
}
