package com.torneno.gwt.tempo.client.designer;

/**
 * <p>
 * Informs the user of an update to the model.
 */
public interface GridModelProxy<T> {
  /**
   * Commit the given value to the model and report that it was successful.
   * @param result the updated data
   */
  void commit(T result);

  /**
   * Handle an error and do not update the model.
   * @param t the value that failed
   */
  void error(T t);
}
