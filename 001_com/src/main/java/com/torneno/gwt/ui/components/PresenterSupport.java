package com.torneno.gwt.ui.components;

import com.google.gwt.activity.shared.AbstractActivity;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.web.bindery.event.shared.EventBus;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.Presenter;

/**
 * Base of the presenters: starting puts the view into the given panel, keeps the event bus and
 * lets the presenter register its response handlers.
 */
public class PresenterSupport<V> extends AbstractActivity implements Presenter {
  protected V view;
  protected EventBus eventBus;

  public PresenterSupport() {
  }

  public PresenterSupport(V view) {
    this.view = view;
  }

  public V getView() {
    return view;
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    this.eventBus = eventBus;
    // Handlers are registered before the view is shown, and the bus is kept for later use.
    addResponseHandlers(eventBus);
    // With a null panel, or a view that is no widget, the presenter starts without showing
    // anything.
    if (panel != null && view instanceof IsWidget) {
      panel.setWidget((IsWidget) view);
    }
  }

  @Override
  public void start(AcceptsOneWidget panel, com.google.gwt.event.shared.EventBus eventBus) {
    // The bus is cast to the bindery type it extends, so both start methods act the same.
    start(panel, (EventBus) eventBus);
  }

  /** Registers the handlers of the responses this presenter waits for; none by default. */
  protected void addResponseHandlers(EventBus eventBus) {
  }

  /**
   * @return the URI with the application's context root before it; absolute URIs and URIs that
   *     already start with the context root are returned as they are
   */
  protected SafeUri addContext(String uri) {
    String context = GWTSystem.get().getRootContext();
    if (uri.contains("://") || context == null || context.isEmpty() || uri.startsWith(context + "/")) {
      return UriUtils.fromString(uri);
    }
    return UriUtils.fromString(context + (uri.startsWith("/") ? "" : "/") + uri);
  }

  /** @return whether the page's feed metadata need not be fetched for this presenter */
  public boolean skipGetFeedMetadata() {
    return false;
  }
}
