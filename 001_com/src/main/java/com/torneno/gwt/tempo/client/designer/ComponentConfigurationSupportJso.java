package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * JSO structure for component configuration support
 */
public abstract class ComponentConfigurationSupportJso extends JavaScriptObject  {
  /**
   * Protected constructor required for JavaScriptObject subclasses.
   */
  protected ComponentConfigurationSupportJso() {}
}
