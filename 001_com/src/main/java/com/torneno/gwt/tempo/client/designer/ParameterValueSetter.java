package com.torneno.gwt.tempo.client.designer;

/**
 * Allows components to set or update parameter values
 *
 */
public interface ParameterValueSetter {
  /**
   * Explicitly set the value of the parameter to a particular value
   *
   * @param value: Value to set the parameter to
   */
  void set(Object value);

  /**
   * Set the value of the parameter, with an additional flag
   *
   * @param value: Value to set the parameter to
   */
  void set(Object value, boolean updateLinkedParameters);

  /**
   * Keep the Value that is currently saved in the parameter, this is useful when you want to prevent the parameter from
   * being changed when it should not be
   */
  void keepCurrent();
}
