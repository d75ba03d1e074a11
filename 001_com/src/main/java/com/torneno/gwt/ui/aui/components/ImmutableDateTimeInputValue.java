/*
 * Adds a source and an incomplete flag to the base value, text and unparseable flag. Each
 * constructor fixes one state, and the source joins hashing and equality through the base class
 * hooks.
 */
package com.torneno.gwt.ui.aui.components;

import com.torneno.gwt.ui.aui.components.DateTimeInputArchetype.DateTimeInputValue;
import com.torneno.gwt.ui.aui.components.DateTimeInputArchetype.DateTimeInputValue.Source;
import com.google.common.base.Objects;

import java.sql.Timestamp;

/**
 * Date-Time input value.
 *
 * <p>
 * Internally represents a mutually exclusive either 'value is incomplete' by {@link #isValueIncomplete()} flag or
 * 'value is unparseable' by {@link #isTextUnparseable()} flag.
 * </p>
 */
public class ImmutableDateTimeInputValue<T> extends ImmutableInputValue<T> implements DateTimeInputValue<T> {
  private final Source source;
  private final boolean incompleteValue;

  public ImmutableDateTimeInputValue(Timestamp timestamp) {
    super((T) timestamp);
    this.source = null;
    this.incompleteValue = false;
  }

  public ImmutableDateTimeInputValue(String[] date) {
    super((T) date);
    this.source = null;
    this.incompleteValue = false;
  }

  /**
   * Parts were entered but do not make a full date-time, so the parts are kept as the value and
   * flagged incomplete.
   */
  public ImmutableDateTimeInputValue(String[] date, Source source) {
    super((T) date);
    this.source = source;
    this.incompleteValue = true;
  }

  /**
   * Text that could not be parsed: there is no value, and the raw text is kept because the
   * unparseable flag is true.
   */
  public ImmutableDateTimeInputValue(String unparseableText, Source source) {
    super(null, true, unparseableText);
    this.source = source;
    this.incompleteValue = false;
  }

  /**
   * Incomplete with nothing to keep: no value and no text, only the source.
   */
  public ImmutableDateTimeInputValue(Source source) {
    super(null, false, null);
    this.source = source;
    this.incompleteValue = true;
  }

  @Override
  public Source getSource() {
    return source;
  }

  @Override
  public boolean isValueIncomplete() {
    return this.incompleteValue;
  }

  @Override
  int hashCodeForImmutableDateTimeInputValue() {
    return Objects.hashCode(source);
  }

  /**
   * Accepts only date-time values, and the base class rejects them, so a plain value and a
   * date-time value are never equal in either direction.
   */
  @Override
  boolean canBeEqual(Object that) {
    return that instanceof ImmutableDateTimeInputValue;
  }

  /**
   * The cast holds because the base equals calls this only after canBeEqual has confirmed the
   * type.
   */
  @Override
  boolean equalsForImmutableDateTimeInputValue(InputValue<?> that) {
    return equalsForImmutableDateTimeInputValue((ImmutableDateTimeInputValue<?>) that);
  }

  private boolean equalsForImmutableDateTimeInputValue(ImmutableDateTimeInputValue<?> that) {
    return Objects.equal(this.source, that.source);
  }

  @Override
  public String toString() {
    final Source source = this.source;
    final String toString = super.toString();
    return null == source ? toString : toString + ' ' + source;
  }
}
