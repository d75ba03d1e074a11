package com.talsatra.gwt.storage;

public class LocalStorage {
  public enum Keys {
  }
}
