/*
 * Holds parameter values and their validatables in two maps keyed by parameter; registering a
 * parameter sets its value to null.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.common.base.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RuntimeDataModel implements DataModel {
  Map<Parameter, List<Object>> parameters = new HashMap<>();
  Map<Parameter, Validatable<?>> validatables = new HashMap<>();

  @Override
  public void register(Parameter param) {
    register(param, null);
  }

  @Override
  public void update(Parameter param, List<Object> value) {
    // A null parameter throws NullPointerException; the single-value overload wraps its value in a
    // one-element list.
    parameters.put(Preconditions.checkNotNull(param), value);
  }

  @Override
  public void update(Parameter param, Object value) {
    update(param, Collections.singletonList(value));
  }

  @Override
  public List<Object> getValue(Parameter param) {
    // Returns null both for unknown parameters and for registered ones with no value yet.
    return parameters.get(param);
  }

  @Override
  public Set<Parameter> getParameters() {
    // Returns the map's live key set rather than a copy.
    return parameters.keySet();
  }

  @Override
  public void register(Parameter param, Validatable<?> validate) {
    // Registering again clears any stored value.
    parameters.put(Preconditions.checkNotNull(param), null);
    validatables.put(param, validate);
  }

  @Override
  public Validatable<?> getValidatable(Parameter param) {
    return validatables.get(param);
  }
}
