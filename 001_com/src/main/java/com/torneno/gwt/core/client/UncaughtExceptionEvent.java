/*
 * Broadcasts a captured Throwable to the UncaughtExceptionEventHandlers registered under TYPE,
 * passing it on unchanged at dispatch. The nested messages interface supplies a localized title
 * and message for presenting such errors.
 */
package com.torneno.gwt.core.client;

import com.google.gwt.core.shared.GWT;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.i18n.client.Messages;

/**
 * Event broadcasted when an uncaught exception has been captured.
 */
public class UncaughtExceptionEvent extends GwtEvent<UncaughtExceptionEvent.UncaughtExceptionEventHandler> {
    public static final Type<UncaughtExceptionEventHandler> TYPE = new Type<UncaughtExceptionEventHandler>();

    private final Throwable exception;

    public interface UncaughtExceptionMessages extends Messages {
        /**
         * As an interface field this is implicitly static and final, so one GWT.create instance is
         * shared by all callers.
         */
        public UncaughtExceptionMessages MESSAGES = GWT.create(UncaughtExceptionMessages.class);

        /**
         * Meaning gives translators context, and DefaultMessage is the text used when no
         * localization overrides it.
         */
        @Meaning("An unexpected exception has been detected.")
        @DefaultMessage("An internal error has occurred.")
        String getUncaughtExceptionTitle();

        @Meaning("No additional details about the error are available.")
        @DefaultMessage("No details are available.")
        String getUncaughtExceptionMessage();

    }

    public interface UncaughtExceptionEventHandler extends EventHandler {
        void onUncaughtException(Throwable t);
    }

    /**
     * The throwable is stored as given, so a null is handed to handlers unchanged.
     */
    public UncaughtExceptionEvent(Throwable e) {
        this.exception = e;
    }

    @Override
    public Type<UncaughtExceptionEventHandler> getAssociatedType() {
        return TYPE;
    }

    @Override
    protected void dispatch(UncaughtExceptionEventHandler handler) {
        handler.onUncaughtException(exception);
    }
}
