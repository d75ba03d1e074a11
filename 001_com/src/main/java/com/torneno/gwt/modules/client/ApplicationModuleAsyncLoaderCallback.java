package com.torneno.gwt.modules.client;

import com.google.gwt.core.client.JavaScriptObject;

/**
 * Callback for receiving notification of the success or failure of the asynchronous loading of a particular
 * application module.
 *
 * @param <T> The type of configuration object used by the module the calling code is trying to load. This should
 *            match the type of object you pass in for the configuration parameter
 *            of {@link ApplicationModuleLoader#load(String, String, JavaScriptObject)}.
 */
public interface ApplicationModuleAsyncLoaderCallback<T extends JavaScriptObject> {

  /**
   * Called when the {@link ApplicationModule} has been downloaded successfully.
   * @param appModule The {@link ApplicationModule} which was downloaded.
   */
  void onSuccess(ApplicationModule<T> appModule);

  /**
   * Called when an attempt to download an {@link ApplicationModule} fails.
   * @param t A {@link Throwable} that may explain why the loading failed.
   */
  void onFailure(Throwable t);
}
