package com.talsatra.gwt.components.archetype;

/**
 * A text input that suggests items to pick.
 */
public interface SuggestInputArchetype {
  /** How many items can be picked. */
  enum InputMode {
    /** One item; picking another replaces it. */
    SINGLE,
    /** Any number of items, the same item more than once. */
    MULTIPLE_W_REPETITION
  }
}
