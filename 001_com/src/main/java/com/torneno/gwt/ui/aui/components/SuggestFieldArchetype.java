/*
 * Declares what a suggest-based field offers when its value is a list of picked items of type T.
 * It covers value, validation, focus, label, enabled, read-only, instructions, title, required and
 * empty-text support, and handlers for typed-text changes and picked selections. It also adds a
 * remove-only mode.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasEmptyText;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.talsatra.gwt.components.framework.HasRequired;
import com.talsatra.gwt.components.ui.suggest.HasTextValueChangeHandlers;
import com.talsatra.gwt.components.ui.suggest.SelectionPickedEvent;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * The value is a List<T>, so validation and value-change handlers deal with the whole selection
 * rather than with single items.
 */
public interface SuggestFieldArchetype<T> extends Component, HasValue<List<T>>, Validatable<List<T>>,Focusable,com.talsatra.gwt.components.framework.HasLabel, HasEnabled, HasReadOnly, HasInstructions,
  HasTitle, HasRequired, HasEmptyText, HasTextValueChangeHandlers, SelectionPickedEvent.Handler.HasSelectionPickedHandlers<T> {

  /**
   * Set whether the set is remove only, that is the user can remove but not add values.
   *
   * @param removeOnly
   */
  public void setRemoveOnly(boolean removeOnly);


}
