/*
 * Carries the node the user picked in a hierarchical popup. The presenter fires it on the event
 * bus, and dispatch hands it to each handler registered for that presenter.
 */
package com.talsatra.gwt.components.ui.autosuggest;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Fired when the user picks a node of a hierarchical popup.
 */
public class HierarchicalPopupItemSelectedEvent<T> extends GwtEvent<HierarchicalPopupItemSelectedEvent.Handler<T>> {
  /** Hears picked nodes. */
  public interface Handler<T> extends EventHandler {
    void onSuggestionNodeSelected(HierarchicalPopupItemSelectedEvent<T> event);
  }

  /**
   * One Type serves every T because generics are erased. getType and getAssociatedType need a raw
   * cast, as a Type<Handler<?>> is not a Type<Handler<T>>.
   */
  private static final Type<Handler<?>> TYPE = new Type<Handler<?>>();

  private final T popupItemData;

  public HierarchicalPopupItemSelectedEvent(T popupItemData) {
    this.popupItemData = popupItemData;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> Type<Handler<T>> getType() {
    return (Type) TYPE;
  }

  public T getPopupItemData() {
    return popupItemData;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Type<Handler<T>> getAssociatedType() {
    return (Type) TYPE;
  }

  @Override
  protected void dispatch(Handler<T> handler) {
    handler.onSuggestionNodeSelected(this);
  }
}
