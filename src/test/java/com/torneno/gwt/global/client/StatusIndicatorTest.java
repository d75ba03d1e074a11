/*
 * Checks that a StatusIndicator, registered on an event bus for both operation events, shows its
 * primary indicator when an operation starts and hides it when one completes. Both events are sent
 * through the static fireEvent that the page's show and hide use.
 */
package com.torneno.gwt.global.client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwtmockito.GwtMockitoTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GwtMockitoTestRunner.class)
public class StatusIndicatorTest {

  @Test
  public void pageShowAndHideDriveTheIndicator() {
    EventBus eventBus = new SimpleEventBus();
    Indicator primary = new NoOpIndicator();
    StatusIndicator statusIndicator = new StatusIndicator(primary, new NoOpIndicator());
    eventBus.addHandler(OperationInitiatedEvent.TYPE, statusIndicator);
    eventBus.addHandler(OperationCompletedEvent.TYPE, statusIndicator);

    // what the page's StatusIndicator.show(msg) and hide(msg) call
    StatusIndicator.fireEvent(eventBus, "Saving", null);
    assertTrue(primary.isShown());
    // Passing the message as the second argument, with the first null, takes the completion path
    // and hides the indicator again.
    StatusIndicator.fireEvent(eventBus, null, "Saved");
    assertFalse(primary.isShown());
  }
}
