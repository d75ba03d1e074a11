package com.talsatra.gwt.components.ui.suggest;

public class TypedSuggestBox {
  public static class DecoratedSuggestionDisplay {
  }
}
