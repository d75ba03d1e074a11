package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.GwtValidationMessage;

/**
 * T is the rendered framework component type and C is the designer configuration type the model is
 * built from.
 */
public interface ComponentModel<T extends Component, C extends com.torneno.uidesigner.conf.Component> {
  /**
   * Returns the component's configuration.
   */
  C getConfiguration();

  /** Returns the setter for the component's parameter values. */
  ParameterValueSetter getValueSetter();

  /** Receives the component's value once it is ready. */
  public static interface ValueCallback {
    void onValueReady(Object value);
  }
  /**
   * The value is delivered through the callback instead of being returned, so callers must not
   * assume it is available when this call returns.
   */
  void getValue(ValueCallback callback);

  /** A validation check on the component model. */
  public static interface Validator {
    /**
     * Returns true when the model passes this check.
     */
    boolean validate();
  }
  /** Registers a validator for the component model. */
  void registerValidator(Validator validator);

  /** Callback to notify view that the validity of the Component Model changed */
  public static interface ValidityChangeHandler {
    /**
     * Called with the message that explains why the model has become invalid.
     */
    void onInvalid(GwtValidationMessage message);
    void onClearInvalid();
  }
  void registerValidityChangeHandler(ValidityChangeHandler validityChangeHandler);
}
