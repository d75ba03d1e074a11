package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;

import java.util.List;

/**
 * A component whose value of type V is checked by a {@link Validator}, and that can be forced
 * invalid with messages.
 */
public interface Validatable<V> extends Validate {
  void setValidator(Validator<V> validator);

  Validator<V> getValidator();

  /**
   * Marks the component invalid with this message whatever its validator says; clearInvalid
   * removes it.
   */
  void setInvalid(GwtValidationMessage message);

  void setInvalid(List<GwtValidationMessage> messages);
}
