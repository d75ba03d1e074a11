package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.type.cdt.ValidationMessage;
import com.google.common.collect.Lists;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasValue;

import java.util.List;

/**
 * Validation state holder. A forced-invalid state set from outside takes priority over the
 * validator until clearInvalid is called.
 */
public abstract class BaseValidatableComposite<V> extends Composite implements Validatable<V>, HasValue<V>, DynamicUiValidatable {
  private Validator<V> validator;
  private boolean forceInvalid;
  private List<GwtValidationMessage> messages;

  @Override
  public boolean validate() {
    // We do not want to run validation if the field is forced invalid
    if (forceInvalid) {
      return false;
    }
    GwtValidationMessage msg = runValidationStrategy();
    if (msg == null) {
      // Remove all validation messages
      messages = null;
      clearInvalid();
      return true;
    }
    
    // If a single message is found, display it.
    messages = Lists.newArrayList(msg);
    displayValidationMessage(messages);
    return false;
  }

  @Override
  public final boolean isValid() {
    // Shares the same rules as validate: custom validation first, then the validator.
    return forceInvalid ? false : runValidationStrategy() == null;
    // deliberately don't call displayValidationmessage or clearValidationMessage.
    // this allows us to check isValid() without causing side-effects.
  }

  /**
   * To be overriden by implementations of the Validatable interface that need to alter their validation based on field state.
   */
  protected GwtValidationMessage customValidation() {
    return null;
  }
  
  /**
   * Returns a {@link GwtValidationMessage} or <code>null</code> if valid.
   */
  protected GwtValidationMessage runValidationStrategy() {
    // A custom message wins, and the validator is not consulted.
    GwtValidationMessage message = customValidation();
    if (message == null && validator != null) {
      message = validator.validate(getValue());
    }
    return message;
  }

  @Override
  public void setValidator(Validator<V> validator) {
    this.validator = validator;
  }

  @Override
  public Validator<V> getValidator() {
    return validator;
  }

  @Override
  public void setInvalid(GwtValidationMessage message) {
    // A null message still forces the field invalid, with no messages shown.
    forceInvalid = true;
    if (message == null) {
      // The cast picks the list overload instead of recursing into this method.
      setInvalid((List<GwtValidationMessage>) null);
    } else {
      setInvalid(Lists.newArrayList(message));
    }
  }
  
  @Override
  public void setInvalid(List<GwtValidationMessage> messages) {
    forceInvalid = true;
    // force invalid keeps the given messages to tell the field why it is no longer usable
    this.messages = messages;
    // This is forced invalid, so validate() returns false until clearInvalid runs.
    displayValidationMessage(messages);
  }
  
  @Override
  public void clearInvalid() {
    forceInvalid = false;
    messages = null;
    clearValidationMessage();
  }

  @Override
  public void setValidationMessages(List<ValidationMessage> messages) {
    List<String> m = Lists.newArrayList();
    if(messages!=null) {
      for (ValidationMessage validationMessage : messages) {
        m.add(validationMessage.getMessage());
      }
    }
    setValidationMessagesAsString(m);
  }
  
  /**
   * An empty or null list clears any forced invalid state. Otherwise each string becomes one
   * displayed message.
   */
  private void setValidationMessagesAsString(List<String> messages) {
    if(messages != null && !messages.isEmpty()) {
      List<GwtValidationMessage> converted = Lists.newArrayListWithCapacity(messages.size());
      for (String validationMessage : messages) {
        GwtValidationMessage newMessage = new GwtValidationMessage(validationMessage);
        converted.add(newMessage);
      }
      setInvalid(converted);
    } else {
      clearInvalid();
    }
  }
  
  /**
   * Displays the given validation messages on the field.
   */
  protected abstract void displayValidationMessage(List<GwtValidationMessage> messages);

  protected abstract void clearValidationMessage();
}
