package com.talsatra.gwt.components.ui.suggest;

import com.talsatra.gwt.components.archetype.SuggestInputArchetype;

/**
 * A suggest input of people: picked people show their picture before their name.
 */
public class PeopleSuggestInput<T> extends SuggestInput<T> {
  public PeopleSuggestInput(TypedSuggestOracle<T> oracle, SuggestInputArchetype.InputMode mode, SelectionRenderer<T> renderer) {
    // The same mode and renderer go to both the input and its person-icon selection panel, so the
    // two agree.
    super(oracle, mode, renderer, null, new SelectionPanelPersonIconImpl<T>(mode, renderer), true);
  }
}
