/*
 * Fires an event on an event bus after a delay, using a one-shot GWT Timer. The delay is either
 * passed in milliseconds or taken from the analytics sleep interval in AppConfig.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.utils.AppConfig;
import com.google.gwt.user.client.Timer;
import com.google.web.bindery.event.shared.Event;
import com.google.web.bindery.event.shared.EventBus;

public class DelayedEventInitiator {
    public void fireDelayedEvent(final EventBus bus, final Event<?> e) {

        AppConfig config = AppConfig.create();

        // The config value is multiplied by 1000, so it is read as seconds: an interval of 5
        // schedules the event 5000 ms later.
        fireDelayedEvent(bus, e, config.getAnalyticsSleepInterval() * 1000);
    }

    public void fireDelayedEvent(final EventBus bus, final Event<?> e, final int timeInMilliseconds) {

        final Timer t = new Timer() {
            @Override
            public void run() {
                bus.fireEvent(e);
            }
        };
        
        // Each call schedules its own timer, and the event fires once.
        t.schedule(timeInMilliseconds);
    }
}
