package com.torneno.gwt.command.client;

/**
 * Implement this if your response object has a success message that should be rendered.
 * 
 */
public interface HasSuccessMessage {
  /**
   * Success text that the response wants shown.
   */
  String getMessage();
}
