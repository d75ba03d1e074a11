package com.torneno.gwt.core.client;

import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;

/**
 * Base entrypoint used by all GWT applications. It sets the uncaught exception handler, then in a deferred command
 * calls {@link #onModuleLoad(AppConfig)} for custom app init.
 */
public abstract class BaseEntryPoint implements EntryPoint {
    /**
     * Final so that every application installs the uncaught exception handler before any of its
     * own code runs.
     */
    @Override
    public final void onModuleLoad() {
        GWT.setUncaughtExceptionHandler(new BaseUncaughtExceptionHandler());
        // Deferred, so app init runs after the current event loop turn with the handler already in
        // place, and its exceptions reach that handler.
        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand()
        {
            @Override
            public void execute()
            {
                deferredOnModuleLoad();
            }
        });
    }

    private void deferredOnModuleLoad() {
        // A fresh AppConfig is created for each call and handed to the subclass.
        onModuleLoad(AppConfig.create());
    }

    /**
     * Called after the uncaught exception handler has been set. Derived classes should override this method to initialize the application and add UI widgets to
     * the root panel.
     */
    public abstract void onModuleLoad(AppConfig appConfig);

}
