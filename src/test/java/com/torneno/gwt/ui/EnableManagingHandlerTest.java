/*
 * Checks that the handler keeps its items disabled until every Save command it saw invoked has
 * completed. It listens on a real event bus for invoked and completed events. Save and Button are
 * minimal local implementations, so the events and the enabled flag can be observed without real
 * widgets.
 */
package com.torneno.gwt.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.user.client.ui.HasEnabled;
import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import org.junit.Test;

public class EnableManagingHandlerTest {

  static class Save implements Command<Response> {
    @Override
    public Class<? super Response> getResponseClass() {
      return Response.class;
    }
  }

  static class Button implements HasEnabled {
    boolean enabled = true;

    @Override
    public boolean isEnabled() {
      return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
      this.enabled = enabled;
    }
  }

  @Test
  public void twoOverlappingSavesLeaveTheButtonEnabledOnceBothComplete() {
    SimpleEventBus bus = new SimpleEventBus();
    Button button = new Button();
    new EnableManagingHandler(bus, Save.class).setItemsToDisable(button);
    Save first = new Save();
    Save second = new Save();

    bus.fireEvent(new CommandInvokedEvent(first));
    bus.fireEvent(new CommandInvokedEvent(second));
    assertFalse(button.isEnabled());
    bus.fireEvent(new CommandCompletedEvent(first));
    // The button must still be disabled after only the first completion. A handler that re-enabled
    // its items on any completion would not pass this check.
    assertFalse(button.isEnabled());
    bus.fireEvent(new CommandCompletedEvent(second));
    assertTrue(button.isEnabled());
  }
}
