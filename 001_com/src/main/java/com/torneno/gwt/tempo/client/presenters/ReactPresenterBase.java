package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.torneno.gwt.tempo.client.commands.ExternalCommand;
import com.torneno.gwt.tempo.client.designer.ActionCompletedHandler;
import com.torneno.gwt.tempo.client.places.HasPreviousPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoPlaceHistoryMapper;
import com.torneno.gwt.tempo.client.views.ReactView;
import com.torneno.gwt.ui.commands.PingCommand;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.google.common.base.Strings;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.http.client.URL;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.Window;

import java.util.Map;
import java.util.Set;

/**
 * Base for presenters that host react-rendered tags. It counts react requests in flight so the
 * spinner events it fires stay paired, and it turns react DOM events into place changes, URL
 * updates, titles and banners.
 */
public abstract class ReactPresenterBase<V extends ReactView> extends PresenterSupport<V> {

  /**
   * Attribute that is set to "true" and then cleared again straight away, so the embedded
   * component sees an attribute change and rerenders.
   */
  protected static final String RERENDER_KEY = "rerender";

  /**
   * Shared by every instance. It turns history tokens from react URIs into places.
   */
  protected static final PlaceHistoryMapper historyMapper = GWT.create(TempoPlaceHistoryMapper.class);

  /** Place controller */
  protected final PlaceController placeController;

  /** Place to return to after completing/closing an action that was launched from this view */
  protected Place returnPlace;

  /** Number of requests pending */
  private int pendingRequestCount = 0;

  /** Marker to signify that requests should not be processed and/or sent */
  private boolean active = true;

  /** URL to open after the next call to {@link #goToPlaceWithPopupBlocker(Place)} */
  private String popupUrl;

  protected ReactPresenterBase(V view, Place returnPlace, PlaceController placeController) {
    super(view);
    this.placeController = placeController;
    this.returnPlace = returnPlace;
  }

  /**
   * Fires one orphaned-completion event for each request still counted, so every invoked event
   * gets a matching completed event. Then it zeroes the count. The active flag is set first, so
   * later react callbacks are either honoured (true) or dropped (false).
   */
  private void releasePendingRequests(boolean active) {
    this.active = active;
    for (int i = 0; i < pendingRequestCount; i++) {
      eventBus.fireEvent(new CommandCompletedEvent(new ExternalCommand("REQUEST_ORPHANED")));
    }
    pendingRequestCount = 0;
  }

  /**
   * Cancelling ignores all later react callbacks until a new presenter takes over.
   */
  public void onCancel() {
    releasePendingRequests(false);
  }

  /**
   * Once stopped, late responses from react must not fire events or change the dirty flag.
   */
  @Override
  public void onStop() {
    releasePendingRequests(false);
  }

  protected abstract void updateAttributes();

  /**
   * Unlike cancel and stop, this keeps the presenter active. It only drops the requests in flight,
   * for example before a forced rerender.
   */
  public void stopRequests() {
    releasePendingRequests(true);
  }

  /**
   * Ensures that event listeners are properly registered for an embedded tag. React will make the attributes passed
   * to the tag available globally (via its name) under the tag name.
   * @param embeddedTag The embedded tag to register listeners on
   */
  protected final void ensureListenersAdded(Element embeddedTag) {
    // The view records that listeners were added, so a second call does not register every handler
    // twice.
    if (!view.hasListeners()) {
      view.listenersAdded();
      addListeners(embeddedTag);
    }
  }

  /**
   * For all valid events, add listeners. Child presenters should call into super.addListeners(embeddedTag) and add
   * their own new listener calls after.
   */
  protected void addListeners(Element embeddedTag) {
    // The popup blocker listener goes in before the place change listeners. The URL it saves is
    // then ready when a later navigation calls goToPlaceWithPopupBlocker.
    addReactPopupBlockerEventListener(embeddedTag);
    addReactPlaceChangeEventListener(embeddedTag);
    addReactUrlChangeEventListener(embeddedTag);
    addReactWindowTitleEventListener(embeddedTag);
    addReactReevaluationSuccessEventListener(embeddedTag);
    addReactBannerTextListener(embeddedTag);
    addReactReevaluationRequestEventListener(embeddedTag);
    addReactActivityChainEventListener(embeddedTag);
    addReactSubmissionEventListener(embeddedTag);
    addReactDismissalEventListener(embeddedTag);
    addExtendSessionEventListener(embeddedTag);
  }

  /**
   * Adds a native event listener for the popupBlocker event.
   */
  protected native void addReactPopupBlockerEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::showPopupBlocker(Ljava/lang/String;)(evt.detail.url);
			$wnd.setTimeout(function() {
				self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::responseReceived()();
			});
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.popupBlocker = true;
		listeners["popupBlocker"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the bannerText event.
   */
  protected native void addReactBannerTextListener(JavaScriptObject listeners) /*-{
        var self = this;
        var listener = function(evt) {
            self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::handleReactBannerActionCompleted(Ljava/lang/String;)(evt.detail);
            $wnd.setTimeout(function() {
                self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::responseReceived()();
            });
        };
        this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
        listener.bannerText = true;
        listeners["bannerText"] = listener;
    }-*/;

  /**
   * Adds a native event listener for the placeChange event.
   */
  protected native void addReactPlaceChangeEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::handleReactPlaceChangeEvent(Ljava/lang/String;Ljava/lang/String;)(evt.detail.uri, evt.detail.sourceOfPlaceChange);
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.placeChange = true;
		listeners["placeChange"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the urlChange event.
   */
  protected native void addReactUrlChangeEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::handleReactUrlChangeEvent(Ljava/lang/String;)(evt.detail);
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.urlChange = true;
		listeners["urlChange"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the submission event.
   */
  protected native void addReactSubmissionEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::dirtyFormHandler(Ljava/lang/String;)(evt.detail);
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::goToReturnPlace()();
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.submission = true;
		listeners["submission"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the dismissal event.
   */
  protected native void addReactDismissalEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::dirtyFormHandler(Ljava/lang/String;)(evt.detail);
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::goToReturnPlace()();
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.dismissal = true;
		listeners["dismissal"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the windowTitle event.
   */
  protected native void addReactWindowTitleEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::setWindowTitle(Ljava/lang/String;)(evt.detail);
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.windowTitle = true;
		listeners["windowTitle"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the reevaluationSuccess event.
   */
  protected native void addReactReevaluationSuccessEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			$wnd.setTimeout(function() {
				self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::responseReceived()();
			}, 100);
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.reevaluationSuccess = true;
		listeners["reevaluationSuccess"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the reevaluationRequest event.
   */
  protected native void addReactReevaluationRequestEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::requestSubmitted()();
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.reevaluationRequest = true;
		listeners["reevaluationRequest"] = listener;
	}-*/;

  /**
   * Adds a native event listener for the activityChain event.
   */
  protected native void addReactActivityChainEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			var activityChainLoaded = evt.detail.activityChainLoaded;

			if (activityChainLoaded.status == "COMPLETED") {
				$wnd.setTimeout(function() {
					self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::responseReceived()();
				}, 100);
			}
			else if (activityChainLoaded.status == "FAILED") {
				$wnd.setTimeout(function() {
					self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::responseReceived()();
				}, 100);
			}
		};
		this.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.activityChainLoaded = true;
		listeners["activityChainLoaded"] = listener;
	}-*/;

  /**
   * Wraps the given listener so that it is invoked on a timeout.
   */
  protected native void addReactAsyncEventListeners(JavaScriptObject listener) /*-{
		var self = this;
		var oldListener = listener;
		var listener = function(evt) {
			$wnd.setTimeout(function() {
				oldListener(evt);
			});
		};
	}-*/;

  /**
   * Adds a native event listener for requesting to extend a user session.
   */
  protected native void addExtendSessionEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::extendSession()();
		};
		listener.extendSessionEvent = true;
		listeners["extendSessionEvent"] = listener;
	}-*/;

  /**
   * Saves the url of the pop-up blocker component
   *
   * @param url The url of the warning page shown when a pop-up is blocked.
   */
  private void showPopupBlocker(String url) {
    // This only stores the URL. The warning is shown on the next place change, after navigation,
    // and the URL is then cleared.
    popupUrl = url;
  }

  /**
   * Handles page change event triggered from a react component
   */
  protected void handleReactPlaceChangeEvent(String uri, String sourceOfPlaceChange) {
    // A null place (no mapping for the token) is ignored, and nothing navigates.
    String token = TalsatraHistorian.get().getToken(uri, null);
    Place place = historyMapper.getPlace(token);
    if (place != null) {
      if (place instanceof TempoPlace) {
        ((TempoPlace) place).setSourceOfPlaceChange(sourceOfPlaceChange);
      }
      // Records the current place so the target can navigate back to it.
      if (place instanceof HasPreviousPlace) {
        ((HasPreviousPlace) place).setPreviousPlace(placeController.getWhere());
      }
      goToPlaceWithPopupBlocker(place);
    }
  }

  /**
   * True only when the current place is a TempoPlace that was reached from the react
   * related-actions list.
   */
  private boolean isActionLaunchedFromRelatedActionList() {
    return placeController.getWhere() instanceof TempoPlace
        && ((TempoPlace) placeController.getWhere()).isFromReactActionsList();
  }

  /**
   * Modifies the URL without changing the place
   *
   * @param uri
   *          The URL which must be for the current place (with different parameters)
   */
  private void handleReactUrlChangeEvent(String uri) {
    PlaceHistoryHandler.Historian historian = TalsatraHistorian.get();
    String currentToken = historian.getToken();
    // The react URI is query-decoded and given the "sail:" prefix. Comparing with the current
    // token avoids pushing a duplicate history entry.
    String newToken = "sail:" + URL.decodeQueryString(uri);
    if (!newToken.equals(currentToken)) {
      // The false argument adds a history item without firing a history event, so the place does
      // not change.
      historian.newItem(newToken, false);
    }
  }

  /**
   * Sets the dirty form flag to the specified passed in value
   *
   * @param dirty
   *          String version of a boolean, representing the isDirty flag
   */
  private void dirtyFormHandler(String dirty) {
    // Any string other than "true" (case ignored), null included, counts as not dirty.
    if (active) {
      DirtyFormHandler.getHandler().setDirty(Boolean.parseBoolean(dirty));
    }
  }

  /**
   * Goes to the cached return place (generally the place the action was launched from)
   */
  private void goToReturnPlace() {
    // Presenters built with a null return place stay where they are after a submission or
    // dismissal.
    if (returnPlace != null) {
      goToPlaceWithPopupBlocker(returnPlace);
    }
  }

  /**
   * Sets the window title
   *
   * @param windowTitle
   *          The window title computed on the react side
   */
  protected void setWindowTitle(String windowTitle) {
    // Null or empty titles are ignored, so the previous title stays.
    if (!Strings.isNullOrEmpty(windowTitle)) {
      Window.setTitle(windowTitle);
    }
  }

  /**
   * Increments the request count, and shows the spinner (if it isn't already shown)
   */
  private void requestSubmitted() {
    // Every increment fires an invoked event. responseReceived and releasePendingRequests must
    // fire a completed event for each one.
    if (active) {
      pendingRequestCount++;
      eventBus.fireEvent(new CommandInvokedEvent(new ExternalCommand("REQUEST_SUBMITTED")));
    }
  }

  /**
   * Decrements the request count and signals that a request was resolved
   */
  private void responseReceived() {
    // Guarding against zero keeps the count from going negative. An extra response after a release
    // fires no event.
    if (active && pendingRequestCount > 0) {
      pendingRequestCount--;
      eventBus.fireEvent(new CommandCompletedEvent(new ExternalCommand("REQUEST_RESOLVED")));
    }
  }

  /**
   * Request the Session Manager to extend the user session.
   */
  private void extendSession() {
    // Firing the ping command is how the session extension is requested.
    if (active) {
      eventBus.fireEvent(new PingCommand());
    }
  }

  /**
   * The banner is shown for "action" and "relatedAction". It is shown for "task" only when the
   * current place is a record view. Any other value, or null or empty, shows nothing.
   */
  private void handleReactBannerActionCompleted(String activityType) {
    if (!Strings.isNullOrEmpty(activityType)) {
      boolean isActionSubmission = "action".equals(activityType);
      boolean isRelatedActionSubmission = "relatedAction".equals(activityType);
      boolean isQuickTaskSubmission = "task".equals(activityType) && placeController.getWhere() instanceof RecordViewPlace;

      if (isActionSubmission || isRelatedActionSubmission || isQuickTaskSubmission) {
        handleReactBannerTextEvent(ActionCompletedHandler.TEXT_BUNDLE.actionCompleted());
      }
    }
  }

  /**
   * Goes to the given place and, if the react components requested a popup url, warns the user about the pop-up
   * blocker for that url.
   *
   * @param place The place to go to
   */
  private void goToPlaceWithPopupBlocker(final Place place) {
    // Navigation comes first and the popup warning second. The saved URL is used at most once.
    placeController.goTo(place);
    if (!Strings.isNullOrEmpty(popupUrl)) {
      WindowOpener.popupBlockerWarnUser(popupUrl, "_blank", "");
      popupUrl = null;
    }
  }

  private void handleReactBannerTextEvent(final String message) {
    AlertBox.inlineConfirmationMessage(message);
  }

  /**
   * Class abstracting the model for a component embedded in a react page
   */
  public static class ReactEmbeddedComponentModel {

    private String tag;
    private Map<String, String> attributes;
    private Set<String> updatedAttributeNames;

    /**
     * The map passed in is kept, not copied, so callers should pass a mutable map that is theirs.
     * The set of updated names starts empty.
     */
    ReactEmbeddedComponentModel(String tag, Map<String, String> attributes) {
      this.tag = tag;
      this.attributes = attributes;
      this.updatedAttributeNames = Sets.newHashSet();
    }

    public String getTag() {
      return tag;
    }

    public Map<String, String> getAttributes() {
      return attributes;
    }

    public Set<String> getUpdatedAttributeNames() {
      return updatedAttributeNames;
    }

    /**
     * Updates the given attribute with the given value. Does nothing if the given attribute already has an attribute with the
     * given value. Will replace the attribute's current value if it is different. Will add a new attribute to the model if an
     * attribute by that name is not found, or if the given attribute is null and previous attribute with that name, this
     * removes that name from the attributes map
     *
     * @param attributeName The name of the attribute to add/update
     * @param attributeValue The value of the attribute to add/update
     */
    public void updateAttribute(String attributeName, String attributeValue) {
      // If the current value is null or empty, any non-empty name updates. Otherwise an update
      // happens only when the value differs. For example, "a" to "a" does nothing, while "a" to
      // null removes the entry.
      String currentAttributeValue = attributes.get(attributeName);
      boolean shouldUpdate = Strings.isNullOrEmpty(currentAttributeValue) ? !Strings.isNullOrEmpty(attributeName)
          : !currentAttributeValue.equals(attributeValue);
      if (shouldUpdate) {
        // A null value removes the attribute and drops it from the updated set rather than storing
        // null.
        if (attributeValue != null) {
          attributes.put(attributeName, attributeValue);
          updatedAttributeNames.add(attributeName);
        } else {
          attributes.remove(attributeName);
          updatedAttributeNames.remove(attributeName);
        }
      }
    }
  }
}
