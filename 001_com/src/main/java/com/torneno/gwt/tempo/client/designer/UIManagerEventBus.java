package com.torneno.gwt.tempo.client.designer;

import com.google.web.bindery.event.shared.Event;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

/**
 * ComponentStore implementations push event handlers to UIManager via the EventBus.
 * They should not know about which UIManager they are attached to.
 * This class allows for scoping handlers to particular UIManager instances.
 */
public class UIManagerEventBus extends EventBus {

  private final EventBus wrappedBus;
  private final UIManager scope;

  public UIManagerEventBus(EventBus wrappedBus, UIManager scope) {
    this.wrappedBus = wrappedBus;
    this.scope = scope;
  }

  /**
   * The handler is keyed to this bus's UIManager as the source. It fires only for events sent
   * through fireScopedEvent, or through fireEventFromSource with that same manager.
   */
  public <H> HandlerRegistration addScopedHandler(Event.Type<H> type, H handler) {
    return addHandlerToSource(type, scope, handler);
  }

  /**
   * Delivers the event to handlers scoped to this UIManager, plus any source-independent handlers
   * on the wrapped bus.
   */
  public void fireScopedEvent(Event<?> event) {
    fireEventFromSource(event, scope);
  }

  /* Methods forwarded to the wrapped bus: */

  @Override
  public <H> HandlerRegistration addHandler(Event.Type<H> type, H handler) {
    // Everything is stored on the wrapped bus, so registrations made here are shared with every
    // other user of that bus.
    return wrappedBus.addHandler(type, handler);
  }

  @Override
  public <H> HandlerRegistration addHandlerToSource(Event.Type<H> type, Object source, H handler) {
    return wrappedBus.addHandlerToSource(type, source, handler);
  }

  @Override
  public void fireEvent(Event<?> event) {
    wrappedBus.fireEvent(event);
  }

  @Override
  public void fireEventFromSource(Event<?> event, Object source) {
    wrappedBus.fireEventFromSource(event, source);
  }
}
