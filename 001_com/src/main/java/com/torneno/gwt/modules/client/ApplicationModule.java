package com.torneno.gwt.modules.client;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.Widget;

/**
 * The top level container for a logical piece of functionality within the GWT framework.
 *
 * @param <T> The type of configuration object passed to the modules
 *            {@link ApplicationModuleLoader#load(String, String, JavaScriptObject)} and ultimately to
 *            {@link #create(JavaScriptObject)}.
 */
public interface ApplicationModule<T extends JavaScriptObject> {

  /**
   * Creates the top level widget for this module using the passed in configuration object.
   *
   * @param config The configuration object.
   * @return The top level widget for this {@link ApplicationModule}.
   */
  Widget create(T config);
}
