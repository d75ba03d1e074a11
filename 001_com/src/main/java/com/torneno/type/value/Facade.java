package com.torneno.type.value;

/**
 * Reads and writes a typed value by field name and list index. Facades of fields and items write
 * through to the value they were taken from.
 */
public interface Facade<T> {
  /** Sets a field; a typed value given for a field that is not a variant is stored as its value. */
  Facade<T> set(String name, Object value);

  /** Replaces the whole value. */
  Facade<T> set(Object value);

  <X> Facade<X> get(String name);

  /** For a variant, the facade of the typed value it holds; otherwise this facade. */
  <X> Facade<X> get();

  <X> Facade<X> valAt(String name);

  /**
   * The index may lie past the end; TvFacade then grows the list to fit.
   */
  Facade<T> setAt(int index, Object value);

  <X> Facade<X> at(int index);

  T wrapped();

  <V> V value();
}
