package com.torneno.gwt.command.client;

/**
 * Implement this if your Command has a lightweight indicator.
 * 
 */
public interface SupportsLightweightIndicator {
  /**
   * The method name is spelled this way; renaming it breaks every implementor.
   */
  boolean showLighweightIndicator();
}
