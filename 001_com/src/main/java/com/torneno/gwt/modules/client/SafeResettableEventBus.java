/*
 * Wraps a shared event bus so that one module can drop every handler it added without touching
 * handlers added by others. Each add goes to the wrapped bus, and its registration is kept in a
 * set as a SafeHandlerRegistration. removeHandlers cancels all of them, as GinApplicationModule
 * does when its panel unloads. A RemoveHandlerEvent fired on the wrapped bus removes the one kept
 * registration whose handler is the same object.
 */
package com.torneno.gwt.modules.client;

import com.torneno.gwt.modules.client.event.RemoveHandlerEvent;
import com.torneno.gwt.modules.client.event.RemoveHandlerEventHandler;
import com.google.common.base.Preconditions;
import com.google.common.collect.Sets;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.web.bindery.event.shared.Event;

import java.util.Set;

public class SafeResettableEventBus extends EventBus {

  private final com.google.web.bindery.event.shared.EventBus wrapped;
  /**
   * Holds the registrations this bus still owns; entries leave it through removeHandlers or a
   * RemoveHandlerEvent.
   */
  private final Set<SafeHandlerRegistration<?>> registrations = Sets.newHashSet();

  public SafeResettableEventBus(com.google.web.bindery.event.shared.EventBus wrapped) {
    this.wrapped = wrapped;
    // This listener is added to the wrapped bus directly and is not in registrations, so
    // removeHandlers leaves it attached.
    this.wrapped.addHandler(RemoveHandlerEvent.TYPE, new RemoveHandlerEventHandler() {
      @Override
      public <H extends EventHandler> void onRemove(RemoveHandlerEvent<H> event) {
        // Matches by object identity and stops at the first match; the break is needed because the
        // loop would go on iterating the HashSet after removing from it.
        for (SafeHandlerRegistration<?> hr : registrations) {
          if (hr.getHandler() == event.getHandler()) {
            hr.removeHandler();
            registrations.remove(hr);
            break;
          }
        }
      }
    });
  }

  @Override
  public <H extends EventHandler> HandlerRegistration addHandler(GwtEvent.Type<H> type, final H handler) {
    // The old GWT form tracks the registration like the bindery form, and wrap adapts it to the
    // old HandlerRegistration type.
    return wrap(wrapAndAdd(handler, wrapped.addHandler(type, handler)));
  }

  @Override
  public <H extends EventHandler> HandlerRegistration addHandlerToSource(GwtEvent.Type<H> type, java.lang.Object source, H handler) {
    return wrap(wrapAndAdd(handler, wrapped.addHandlerToSource(type, source, handler)));
  }

  @Override
  public void fireEvent(GwtEvent<?> event) {
    castFireEvent(event);
  }

  @Override
  public void fireEventFromSource(GwtEvent<?> event, java.lang.Object source) {
    castFireEventFromSource(event, source);
  }

  @Override
  public <H> com.google.web.bindery.event.shared.HandlerRegistration addHandler(Event.Type<H> type, H handler) {
    return wrapAndAdd(handler, wrapped.addHandler(type, handler));
  }

  @Override
  public <H> com.google.web.bindery.event.shared.HandlerRegistration addHandlerToSource(Event.Type<H> type, java.lang.Object source, H handler) {
    return wrapAndAdd(handler, wrapped.addHandlerToSource(type, source, handler));
  }

  private <H> com.google.web.bindery.event.shared.HandlerRegistration wrapAndAdd(H handler,
      com.google.web.bindery.event.shared.HandlerRegistration registration) {
    SafeHandlerRegistration<H> rtn = new SafeHandlerRegistration<H>(handler, registration);
    registrations.add(rtn);
    return rtn;
  }

  /**
   * Firing needs no bookkeeping, so events pass straight to the wrapped bus.
   */
  @Override
  public void fireEvent(Event<?> event) {
    wrapped.fireEvent(event);
  }

  @Override
  public void fireEventFromSource(Event<?> event, java.lang.Object source) {
    wrapped.fireEventFromSource(event, source);
  }

  /**
   * Repeated removal is harmless because SafeHandlerRegistration ignores it. Clearing the set
   * afterwards makes a second call do nothing.
   */
  public void removeHandlers() {
    for (com.google.web.bindery.event.shared.HandlerRegistration r : registrations) {
      r.removeHandler();
    }
    registrations.clear();
  }

  private static class SafeHandlerRegistration<H> implements com.google.web.bindery.event.shared.HandlerRegistration {

    private final com.google.web.bindery.event.shared.HandlerRegistration handleRegistration;
    /**
     * Ensures the wrapped registration is removed at most once, whether removal comes from the
     * caller, removeHandlers or a RemoveHandlerEvent.
     */
    private boolean isRemoved;
    private final H handler;

    public SafeHandlerRegistration(H handler, com.google.web.bindery.event.shared.HandlerRegistration handleRegistration) {
      this.handler = Preconditions.checkNotNull(handler);
      this.handleRegistration = Preconditions.checkNotNull(handleRegistration);
    }

    @Override
    public void removeHandler() {
      if (!isRemoved) {
        handleRegistration.removeHandler();
        isRemoved = true;
      }
    }

    public H getHandler() {
      return handler;
    }
  }
}
