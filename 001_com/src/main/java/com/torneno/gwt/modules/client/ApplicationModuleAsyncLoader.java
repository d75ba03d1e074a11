package com.torneno.gwt.modules.client;

/**
 * Interface for asynchronously loading an {@link ApplicationModule}.
 */
public interface ApplicationModuleAsyncLoader {

  /**
   * Loads the {@link ApplicationModule} given the passed in module name and passes it to the given callback or calls
   * the given callback with a failure if it is unable to load the module.
   * @param moduleName The unique identifier for the module to be loaded.
   * @param callback The callback which receives the loaded module or the failure.
   */
  void load(String moduleName, ApplicationModuleAsyncLoaderCallback<?> callback);
}
