/*
 * Loads application modules by name through MasterApplicationModuleAsyncLoader and records the
 * single outcome each test gets. A module arrives through onSuccess and an error through
 * onFailure. Before each test the GWT scheduler is faked so that deferred commands run
 * immediately. load has therefore finished calling back by the time it returns.
 */
package com.torneno.gwt.master.client;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torneno.gwt.modeler.client.ModelerApplicationModule;
import com.torneno.gwt.modules.client.ApplicationModule;
import com.torneno.gwt.modules.client.ApplicationModuleAsyncLoaderCallback;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.impl.SchedulerImpl;
import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.gwtmockito.fakes.FakeProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GwtMockitoTestRunner.class)
public class MasterApplicationModuleAsyncLoaderTest {

  /**
   * Each field is set only by its own callback method, so a null value means that method was not
   * called.
   */
  private ApplicationModule<JavaScriptObject> loaded;
  private Throwable failure;

  private final ApplicationModuleAsyncLoaderCallback<JavaScriptObject> callback =
      new ApplicationModuleAsyncLoaderCallback<JavaScriptObject>() {
        @Override
        public void onSuccess(ApplicationModule<JavaScriptObject> appModule) {
          loaded = appModule;
        }

        @Override
        public void onFailure(Throwable t) {
          failure = t;
        }
      };

  @Before
  public void runDeferredCommandsAtOnce() {
    // GWT.runAsync runs its callback as a deferred command outside the browser
    GwtMockito.useProviderForType(SchedulerImpl.class, new FakeProvider<SchedulerImpl>() {
      @Override
      public SchedulerImpl getFake(Class<?> type) {
        // Runs the command synchronously in the calling thread. This lets assertions placed right
        // after load see the callback's result.
        return new SchedulerImpl() {
          @Override
          public void scheduleDeferred(ScheduledCommand cmd) {
            cmd.execute();
          }
        };
      }
    });
  }

  @Test
  public void loadsTheModelerModule() {
    // The name "modeler" is expected to resolve to ModelerApplicationModule with no failure
    // reported.
    new MasterApplicationModuleAsyncLoader().load("modeler", callback);

    assertNull(failure);
    assertTrue(loaded instanceof ModelerApplicationModule);
    // the modeler shows nothing: only its local-storage flag is kept (checked in the browser)
    assertNull(loaded.create(null));
  }

  @Test
  public void unknownModuleNameReachesOnFailure() {
    // An unrecognised name must end in onFailure with an IllegalArgumentException, and onSuccess
    // must not be called.
    new MasterApplicationModuleAsyncLoader().load("nosuchmodule", callback);

    assertNull(loaded);
    assertTrue(failure instanceof IllegalArgumentException);
  }
}
