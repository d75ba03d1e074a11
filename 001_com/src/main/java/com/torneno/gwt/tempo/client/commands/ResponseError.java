/*
 * One server validation error, keyed by parameter id and convertible to a validation message.
 */
package com.torneno.gwt.tempo.client.commands;

import com.talsatra.gwt.components.framework.GwtValidationMessage;

public interface ResponseError {
  GwtValidationMessage asValidationMessage();

  String getParameterId();

  String getMessage();
}
