/*
 * Carries a request to show the documentation tooltip of a value at a point on the page, along
 * with display flags and where the request came from. Every instance shares one Type, so every
 * handler of the type receives it; each handler asks isIntendedDestination with its own class and
 * ignores events meant for others. All fields are set once, in the constructor.
 */
package com.talsatra.gwt.components.ui.docinfo;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.talsatra.gwt.components.ui.autosuggest.Point;

/**
 * Asks for the documentation tooltip of an entry, to be shown at a point by the listener of the
 * destination class.
 */
public class TooltipRequestedEvent<T> extends GwtEvent<TooltipRequestedEvent.Handler<T>> {
  /** Shows requested tooltips. */
  public interface Handler<T> extends EventHandler {
    void onTooltipRequested(TooltipRequestedEvent<T> event);
  }

  /**
   * Shared by every T because generics are erased; the getters cast it.
   */
  private static final Type<Handler<?>> TYPE = new Type<Handler<?>>();

  private final T value;
  /**
   * Point on the page, in pixels, where the tooltip should appear.
   */
  private final Point location;
  private final Class<?> destination;
  private final boolean useFriendlyDocs;
  private final boolean includeParameters;
  private final DocInfoTooltipRequestSource requestSource;

  public TooltipRequestedEvent(T value, Point location, Class<?> destination, boolean useFriendlyDocs,
      boolean includeParameters, DocInfoTooltipRequestSource requestSource) {
    this.value = value;
    this.location = location;
    this.destination = destination;
    this.useFriendlyDocs = useFriendlyDocs;
    this.includeParameters = includeParameters;
    this.requestSource = requestSource;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static <T> Type<Handler<T>> getType() {
    return (Type) TYPE;
  }

  public T getValue() {
    return value;
  }

  public Point getLocation() {
    return location;
  }

  public boolean getUseFriendlyDocs() {
    return useFriendlyDocs;
  }

  public boolean getIncludeParameters() {
    return includeParameters;
  }

  public DocInfoTooltipRequestSource getRequestSource() {
    return requestSource;
  }

  /** @return whether the event is meant for listeners of this class */
  public boolean isIntendedDestination(Class<?> listenerClass) {
    // Identity, not assignability: only the exact class passed as destination matches, not its
    // subclasses.
    return destination == listenerClass;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public Type<Handler<T>> getAssociatedType() {
    return (Type) TYPE;
  }

  @Override
  protected void dispatch(Handler<T> handler) {
    handler.onTooltipRequested(this);
  }
}
