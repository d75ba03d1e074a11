/*
 * Contract for a combined date-and-time input: one value with change, key-down and blur events,
 * enabled and read-only state, focus registration, and display patterns for the date and time
 * parts.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.HasReadOnly;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.HasValue;

public interface DateTimeInputArchetype<T> extends HasValue<DateTimeInputArchetype.DateTimeInputValue<T>>,
    HasValueChangeHandlers<DateTimeInputArchetype.DateTimeInputValue<T>>, HasEnabled, HasReadOnly, HasKeyDownHandlers, HasBlurHandlers, IsFocusable {
  String getTimeDisplayPattern();
  String getDateDisplayPattern();

  public interface DateTimeInputValue<T> extends InputValue<T> {
    enum Source {
      /**
       * Names which part of a value is missing or unparseable; DATE_TIME means both parts.
       */
      DATE_TIME, DATE, TIME
    }

    Source getSource();

    boolean isValueIncomplete();
  }
}
