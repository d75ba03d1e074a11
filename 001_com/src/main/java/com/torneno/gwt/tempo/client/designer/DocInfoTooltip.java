/*
 * Shows server-built documentation for an item in a hover panel when a tooltip request arrives on
 * the designer event bus for this instance's destination class. A request is turned into a query
 * string and sent as an evaluate-UI command, and the component in the response is built and shown
 * at the request location. latestQuery holds the one query whose response may still be shown: a
 * repeat of it sends nothing new, a cancel clears it so a late response is dropped, and a shown
 * response clears it. Only one hover panel exists at a time, because show always hides the
 * previous one first.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.autosuggest.AutoSuggestPopupData;
import com.talsatra.gwt.components.ui.autosuggest.IsDetachable;
import com.talsatra.gwt.components.ui.autosuggest.Point;
import com.talsatra.gwt.components.ui.docinfo.DocInfoTooltipRequestSource;
import com.talsatra.gwt.components.ui.docinfo.TooltipRequestCancelledEvent;
import com.talsatra.gwt.components.ui.docinfo.TooltipRequestedEvent;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.ui.HoverPanel;
import com.torneno.gwt.tempo.client.ui.HoverPanelBuilder;
import com.torneno.gwt.tempo.client.ui.HoverPanelComponent;
import com.torneno.gwt.ui.components.SAILHoverComponent;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.LinkLike;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.List;

/**
 * Tooltip showing doc info for a requested item
 */
class DocInfoTooltip implements TooltipRequestedEvent.Handler<AutoSuggestPopupData>, TooltipRequestCancelledEvent.Handler<AutoSuggestPopupData>, IsDetachable {

  /**
   * Width bounds in pixels: AUTOSUGGEST panels use a fixed 600, header panels size themselves
   * between 350 and 600.
   */
  private static final int MIN_PIXEL_WIDTH = 350;
  private static final int MAX_PIXEL_WIDTH = 600;

  private final EventBus eventBus;
  private final LinkLike saveToLink;
  /**
   * The panel now on screen, or null once hide has run; the deferred show in show() checks it.
   */
  private HoverPanel docInfoTooltipHoverPanel;
  private final ComponentStore store;
  /**
   * Each attach call adds two registrations here; detach removes every one and empties the list.
   */
  private final List<HandlerRegistration> handlerRegistrations = new ArrayList<HandlerRegistration>();
  /**
   * Events whose isIntendedDestination rejects this class are ignored by both handlers.
   */
  private final Class<?> destination;
  /**
   * Cleared through resetPendingFlag when a doc request finishes, fails or is caught.
   */
  private boolean requestPending = false;
  /**
   * Query of the request whose response may still be displayed; null when none is awaited.
   */
  private String latestQuery = null;

  /**
   * Reads the DOCINFO link from the data model, which becomes the target of every doc request, and
   * registers on the bus at once, so the instance listens from construction until detach.
   */
  public DocInfoTooltip(final ComponentStore store, final UIManagerEventBus eventBus, final UIDataModel uiDataModel, final Class<?> destination) {
    this.store = store;
    this.eventBus = eventBus;
    this.saveToLink = uiDataModel.getLink(Constants.LinkRel.DOCINFO.toString());
    this.destination = destination;
    HoverPanelComponent.setBorderAdjustment(0);
    attach();
  }

  public void attach() {
    handlerRegistrations.add(eventBus.addHandler(TooltipRequestedEvent.getType(), this));
    handlerRegistrations.add(eventBus.addHandler(TooltipRequestCancelledEvent.getType(), this));
  }

  public void detach() {
    for (HandlerRegistration h : handlerRegistrations) {
      h.removeHandler();
    }
    handlerRegistrations.clear();
  }

  /**
   * Hides any current panel, then builds a new one whose placement depends on the request source,
   * and shows it in a deferred command after the current event has been handled.
   */
  public void show(Widget widget, Point location, DocInfoTooltipRequestSource requestSource) {
    hide();
    final HoverPanelBuilder docInfoTooltipHoverPanelBuilder = createHoverPanelBuilder();
    docInfoTooltipHoverPanelBuilder.position(location.getX(), location.getY()).arrowPosition(HoverPanelComponent.ArrowPosition.TOP_OR_LEFT).useExplicitHeight(false).wrappedWidget(new SAILHoverComponent(widget));
    // AUTOSUGGEST places the panel to the right at a fixed width; DESIGN_VIEW_HEADER places it
    // below with an auto width kept within the bounds; any other source keeps the builder
    // defaults.
    switch (requestSource) {
    case AUTOSUGGEST:
      docInfoTooltipHoverPanelBuilder.relativePosition(HoverPanelComponent.HoverPanelPosition.RIGHT).pixelWidth(MAX_PIXEL_WIDTH);
      break;
    case DESIGN_VIEW_HEADER:
      docInfoTooltipHoverPanelBuilder.relativePosition(HoverPanelComponent.HoverPanelPosition.BOTTOM).pixelMinWidth(MIN_PIXEL_WIDTH).pixelMaxWidth(MAX_PIXEL_WIDTH).panelWidth("auto");
      break;
    default:
      break;
    }
    docInfoTooltipHoverPanel = docInfoTooltipHoverPanelBuilder.build();
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        // A hide or cancel can run between scheduling and execution and set the field to null, in
        // which case nothing is shown.
        if (null != docInfoTooltipHoverPanel) {
          docInfoTooltipHoverPanel.show();
        }
      }
    });
  }

  public void hide() {
    if (docInfoTooltipHoverPanel != null) {
      docInfoTooltipHoverPanel.hide();
      docInfoTooltipHoverPanel = null;
    }
  }

  @Override
  public void onTooltipRequested(TooltipRequestedEvent<AutoSuggestPopupData> event) {
    // Several tooltips can share the bus, so only events addressed to this destination are
    // handled.
    if (!event.isIntendedDestination(this.destination)) {
      return;
    }
    AutoSuggestPopupData data = event.getValue();
    String query = createQuery(data);
    Point location = event.getLocation();
    showDocInfoTooltip(query, location, event.getUseFriendlyDocs(), event.getIncludeParameters(), event.getRequestSource());
  }

  /**
   * Creates a query string to post to the server. This string is built by combining
   * the domain and function name into one string. It is not validated to ensure it is
   * a proper expression string.
   */
  protected String createQuery(AutoSuggestPopupData data) {
    String domain = data.getDomain();
    String name = data.getLabel();
    // Example: domain "a" and label "b" give "a!b"; a null or empty domain gives just "b".
    return Strings.isNullOrEmpty(domain) ? name : domain + "!" + name;
  }

  @Override
  public void onTooltipRequestCancelled(TooltipRequestCancelledEvent<AutoSuggestPopupData> event) {
    if (!event.isIntendedDestination(this.destination)) {
      return;
    }
    AutoSuggestPopupData data = event.getValue();
    // A cancel without data still hides the panel but leaves latestQuery unchanged.
    if (data != null) {
      String query = createQuery(data);
      // Clearing the query makes a pending response for it fail the check in onSuccess, so it is
      // never shown, and lets the same query be sent again later.
      if (query.equals(latestQuery)) {
        latestQuery = null;
      }
    }
    hide();
  }

  private void showDocInfoTooltip(String query, Point location, boolean useFriendlyDocs, boolean includeParameters, DocInfoTooltipRequestSource requestSource) {
    // A request for the query already awaited sends no second command; a different query replaces
    // latestQuery and fires a new one.
    if (!query.equals(latestQuery)) {
      latestQuery = query;
      OutOfBandDocRequest docRequest = new OutOfBandDocRequest(saveToLink, query, useFriendlyDocs, includeParameters);
      EvaluateUiCommand cmd = evaluateUiCommand(docRequest);
      cmd.setSupportsPartial(false);
      // The response handler is added before the command is fired, so it is in place when the
      // response event arrives; the adapter captures the query, location and source of this
      // request.
      eventBus.addHandler(ResponseEvent.TYPE, new OneTimeEvaluateUiResponseHandler(eventBus, cmd, new TooltipCallbackAdapter(eventBus, location, this, latestQuery, requestSource)));
      eventBus.fireEvent(cmd);
    }
  }

  private EvaluateUiCommand evaluateUiCommand(OutOfBandDocRequest request) {
    return new EvaluateUiCommand(saveToLink, request.getRequest(),"");
  }

  /**
   * Callback for one doc request that holds the query, location and source of that request so the
   * response can be matched to it and placed.
   */
  private class TooltipCallbackAdapter extends CommandCallbackErrorAdapter<EvaluateUiResponse> {
    private final Point location;
    private final DocInfoTooltip tooltip;
    private final String query;
    private final DocInfoTooltipRequestSource requestSource;

    public TooltipCallbackAdapter(EventBus eventBus, Point location, DocInfoTooltip tooltip, String query, DocInfoTooltipRequestSource requestSource) {
      super(eventBus);
      this.location = location;
      this.tooltip = tooltip;
      this.query = query;
      this.requestSource = requestSource;
    }

    @Override
    public void onSuccess(EvaluateUiResponse result) {
      // Responses to superseded queries are discarded. Example: A is requested, then B before A
      // answers; latestQuery is B, so A's response does nothing.
      if (query.equals(latestQuery)) {
        Object ui = result.getUiConfig().getUi();
        // A UI that is not a Component shows nothing, but the request still ends and the query is
        // cleared.
        if (ui instanceof Component) {
          IsWidget widget = store.buildComponent((Component) ui, getClass());
          show(widget.asWidget(), location, requestSource);
        }
        tooltip.resetPendingFlag();
        latestQuery = null;
      }
    }

    @Override
    public void onFailure(Class<EvaluateUiResponse> clazz, ErrorCodeException e) {
      // Leaves error handling to the base adapter, then clears the pending flag.
      super.onFailure(clazz, e);
      tooltip.resetPendingFlag();
    }

    @Override
    public void onCatch(Class<EvaluateUiResponse> clazz, ErrorCodeException e) {
      super.onCatch(clazz, e);
      tooltip.resetPendingFlag();
    }
  }

  @VisibleForTesting
  HoverPanelBuilder createHoverPanelBuilder() {
    return new HoverPanelBuilder();
  }

  @VisibleForTesting
  void resetPendingFlag() {
    requestPending = false;
  }
}
