/*
 * Maps a module name to an ApplicationModule whose code is fetched through GWT.runAsync, so each
 * module's classes load only when its name is first requested. Each case passes the module class
 * as the split-point name, along with an anonymous ModuleCallback whose create builds the instance
 * once the code has arrived. Load failures and unknown names both reach the caller's onFailure.
 */
package com.torneno.gwt.master.client;

import com.torneno.gwt.datastore.client.DataStoreModule;
import com.torneno.gwt.modeler.client.ModelerApplicationModule;
import com.torneno.gwt.modules.client.ApplicationModule;
import com.torneno.gwt.modules.client.ApplicationModuleAsyncLoader;
import com.torneno.gwt.modules.client.ApplicationModuleAsyncLoaderCallback;
import com.torneno.gwt.queryrule.client.QueryRuleModule;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.RunAsyncCallback;

/**
 * The master page's {@link ApplicationModuleAsyncLoader} (bound in Master.gwt.xml): each module is
 * its own split point, downloaded when it is first loaded. An unknown name fails.
 */
public class MasterApplicationModuleAsyncLoader implements ApplicationModuleAsyncLoader {

  @Override
  public void load(String moduleName, ApplicationModuleAsyncLoaderCallback<?> callback) {
    // Null is mapped to "" because a switch on a null String throws; it then falls through to the
    // unknown-name failure.
    switch (moduleName == null ? "" : moduleName) {
      case "datastore":
        GWT.runAsync(DataStoreModule.class, new ModuleCallback(callback) {
          @Override
          ApplicationModule<?> create() {
            return new DataStoreModule();
          }
        });
        break;
      case "queryrule":
        GWT.runAsync(QueryRuleModule.class, new ModuleCallback(callback) {
          @Override
          ApplicationModule<?> create() {
            return new QueryRuleModule();
          }
        });
        break;
      case "modeler":
        GWT.runAsync(ModelerApplicationModule.class, new ModuleCallback(callback) {
          @Override
          ApplicationModule<?> create() {
            return new ModelerApplicationModule();
          }
        });
        break;
      default:
        // Reported through the callback rather than thrown, so the caller handles every failure
        // the same way.
        callback.onFailure(new IllegalArgumentException("Unknown application module: " + moduleName));
    }
  }

  /** Hands the module created once its code is loaded to the callback, or the failure. */
  private abstract static class ModuleCallback implements RunAsyncCallback {
    private final ApplicationModuleAsyncLoaderCallback<?> callback;

    ModuleCallback(ApplicationModuleAsyncLoaderCallback<?> callback) {
      this.callback = callback;
    }

    /**
     * Called only from onSuccess, after the split point's code is loaded, which is why each module
     * is constructed here and not up front.
     */
    abstract ApplicationModule<?> create();

    @Override
    public void onFailure(Throwable reason) {
      callback.onFailure(reason);
    }

    @Override
    public void onSuccess() {
      deliver(callback, create());
    }

    /**
     * The callback's type argument is a wildcard here, so this generic helper captures it as T;
     * the unchecked cast then hands the module over as that type, with no check at runtime.
     */
    @SuppressWarnings("unchecked")
    private static <T extends JavaScriptObject> void deliver(ApplicationModuleAsyncLoaderCallback<T> callback,
        ApplicationModule<?> module) {
      callback.onSuccess((ApplicationModule<T>) module);
    }
  }
}
