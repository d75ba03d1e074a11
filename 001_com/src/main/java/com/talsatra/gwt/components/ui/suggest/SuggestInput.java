package com.talsatra.gwt.components.ui.suggest;

public class SuggestInput<T> {
  public static class TypedSuggestOracle<T> {
  }
  public static class Builder<T> {
  }
}
