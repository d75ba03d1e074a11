package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.Validatable;

import java.util.List;
import java.util.Set;

/**
 * Interface for the state that a GUI is based on. Allows updating model field,
 * registering validator and reading values. Each field has a key known as
 * a {@link Parameter} and stores one or more value as well as an optional
 * {@link #register(Parameter, Validatable) validator}.
 */
public interface DataModel {
  /**
   * Creates a new field in this data model.
   * @param parameter the field's key.
   */
  void register(Parameter parameter);

  /**
   * Same as {@link #register(Parameter)} but also defines a validator for the model
   * field.
   * @param parameter the field's key.
   * @param validator a source of validity of this field, generally a GUI
   * component.
   */
  void register(Parameter parameter, Validatable<?> validator);

  /**
   * Sets a new value for a model field.
   * @param parameter the field's key.
   * @param newValue the new value.
   */
  void update(Parameter parameter, Object newValue);

  /**
   * Same as {@link #update(Parameter, Object)} but allows multiple values.
   */
  void update(Parameter parameter, List<Object> newValue);

  /**
   * Get the current values for a model field.
   * @param parameter the field's key.
   * @return the field's values.
   */
  List<Object> getValue(Parameter parameter);

  /**
   * Get the validator for a model field.
   * @param parameter the field's key.
   * @return the validator registered for the field.
   */
  Validatable<?> getValidatable(Parameter parameter);

  /**
   * Returns the keys of the fields in this data model.
   */
  Set<Parameter> getParameters();
}
