package com.talsatra.css.util;

public class GwtHelper {
  public interface Initializer<T> {
  }
}
