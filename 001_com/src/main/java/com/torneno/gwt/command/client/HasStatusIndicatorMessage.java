package com.torneno.gwt.command.client;

/**
 * Implement this if your response object has a status message that should be rendered.
 * 
 */
public interface HasStatusIndicatorMessage {
  /**
   * Status text that the response wants shown.
   */
  String getMessage();
}
