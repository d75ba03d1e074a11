/*
 * Serializable pair of a validation code and its string parameters.
 */
package com.torneno.gwt.command.client;

import com.torneno.suiteapi.common.ValidationCode;
import com.google.gwt.user.client.rpc.IsSerializable;

/**
 * Domain object to hold item of type {@link ValidationCode}
 * 
 * 
 */
public final class ValidationItem implements IsSerializable {
  private ValidationCode validationCode;
  private String[] validationCodeParams;
  
  private ValidationItem() {
    // Used by frameworks
  }
  
  public ValidationItem(ValidationCode validationCode, String... validationCodeParams) {
    this.validationCode = validationCode;
    // The varargs array is stored as passed. A call with no parameters stores an empty array, and
    // an explicit array passed in is shared with the caller.
    this.validationCodeParams = validationCodeParams;
  }
  
  public ValidationCode getValidationCode() {
    return validationCode;
  }
  
  public String[] getValidationCodeParams() {
    // Returns the stored array itself, so changes made by a caller show up in this item.
    return validationCodeParams;
  }
}
