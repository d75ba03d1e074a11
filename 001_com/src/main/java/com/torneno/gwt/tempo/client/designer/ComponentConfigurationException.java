/*
 * Unchecked exception carrying only a message, with no cause or configuration attached.
 */
package com.torneno.gwt.tempo.client.designer;

public class ComponentConfigurationException extends RuntimeException {

  private static final long serialVersionUID = -731853852512087946L;

  public ComponentConfigurationException(String message) {
    super(message);
  }
}
