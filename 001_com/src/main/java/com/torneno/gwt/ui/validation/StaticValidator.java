package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

/**
 * This Validator always provides a static response. Use it when you like the Validator
 * that interface provides but you want to control the validation totally.
 *
 * @param <V>
 */
public class StaticValidator<V> implements Validator<V>, ValueChangeHandler<V> {

  private GwtValidationMessage message;

  public void setMessage(GwtValidationMessage message) {
    this.message = message;
  }

  @Override
  public GwtValidationMessage validate(V value) {
    // Returns whatever was last set; null means valid until setMessage is called with a message.
    return message;
  }

  public void clear() {
    this.message = null;
  }

  @Override
  public void onValueChange(ValueChangeEvent<V> event) {
    clear();
  }
}
