/*
 * Builds and controls a hover callout card for a related record, using a full RecordCard or an
 * unavailable-record card depending on whether the record is available. build() fills the card:
 * for an available record shown on a full card it adds breadcrumbs for all records and for the
 * record's type. It then sets the label and follow state and installs a click handler. Each click
 * replaces the handlers for the follow response and the follow command, then fires a follow or
 * unfollow command according to the current follow state; the response updates that state and
 * removes both handlers. startShowTimer and cancelShowTimer show the callout after a delay or stop
 * it from appearing.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.BreadcrumbsComponent;
import com.talsatra.gwt.components.ui.suggest.RecordPickerItem;
import com.talsatra.gwt.components.ui.suggest.Selection;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.commands.RecordFollowEventHandler;
import com.torneno.gwt.tempo.client.commands.RecordFollowResponse;
import com.torneno.gwt.tempo.client.model.RecordPropertiesLink;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.ui.HoverPanel;
import com.torneno.gwt.tempo.client.ui.HoverPanelBuilder;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.AbstractRecordCard;
import com.torneno.gwt.ui.aui.components.RecordCard;
import com.torneno.gwt.ui.aui.components.RecordCardUnavailable;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.Timer;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

public class RecordCardPresenter {

    /**
     * Shared text bundle that supplies the label of the all-records breadcrumb.
     */
    final static TempoPlace.Text DEFAULT_TEXT = GWT.create(TempoPlace.Text.class);

    /**
     * Component
     */
    private final AbstractRecordCard recordCard;
    /**
     * Supplies availability, the record name, the type name, stub and view, and the opaque id used
     * for the follower link.
     */
    private final RecordPropertiesLink recordPropertiesLink;

    private final BreadcrumbsComponent breadcrumbs;

    /**
     * Builds a panel
     */
    private HoverPanelBuilder recordCardPanelBuilder;

    /**
     * Milliseconds before the callout appears; cancelShowTimer within 300 ms of startShowTimer
     * keeps it from showing.
     */
    private static final int SHOW_DELAY = 300;
    /**
     * Used for both height and width, so the hover panel sizes itself to the card.
     */
    private static final String AUTO_SIZE = "auto";

    private final SecurityProvider securityProvider;

    /**
     * True if the user is following the record.
     */
    private boolean isUserFollowing;

    /**
     * Fires the event to create the callout panel after this.SHOW_DELAY milliseconds.
     */
    private RecordCardCalloutTimer timer;

    /**
     * Event bus used to fire follow commands.
     */
    private final EventBus eventBus;

    /**
     * Registrations needs to be kept per-instance, and removed after we have success response. Otherwise, we'll attach
     * handlers multiple times for each instance.
     */
    private HandlerRegistration responseHandlerRegistration;
    /**
     * Paired with responseHandlerRegistration; the two are removed together when a response
     * arrives or at the next click.
     */
    private HandlerRegistration followEventHandlerRegistration;

    /**
     * The selection target of the related record presentation. Necessary to set the position of the callout.
     */
    private final Selection<RecordPickerItem> target;

    /**
     * Chooses the card type once, from availability at construction; build() checks availability
     * again before adding breadcrumbs.
     */
    public RecordCardPresenter(PlaceController placeController, RecordPropertiesLink recordPropertiesLink,
            boolean isUserFollowing, Selection<RecordPickerItem> target, EventBus eventBus,
            SecurityProvider securityProvider) {
        this(recordPropertiesLink, isUserFollowing, target, new BreadcrumbsComponent(placeController),
                recordPropertiesLink.isRecordAvailable() ? new RecordCard()
                                                         : new RecordCardUnavailable(), eventBus, securityProvider);
    }

    /**
     * Lets tests inject the breadcrumbs and the card; the public constructor derives both from the
     * place controller and the link.
     */
    @VisibleForTesting
    RecordCardPresenter(RecordPropertiesLink recordPropertiesLink, boolean isUserFollowing,
            Selection<RecordPickerItem> target, BreadcrumbsComponent breadcrumbs, AbstractRecordCard recordCard,
            EventBus eventBus, SecurityProvider securityProvider) {
        this.recordPropertiesLink = recordPropertiesLink;
        this.isUserFollowing = isUserFollowing;
        this.target = target;
        this.recordCard = recordCard;
        this.breadcrumbs = breadcrumbs;
        // One builder per presenter; both getRecordCardPanel and showRecordCardPanel call build()
        // on it.
        this.recordCardPanelBuilder = new HoverPanelBuilder();
        this.eventBus = eventBus;
        this.securityProvider = securityProvider;
    }

    public void build() {
        UriTemplateProvider provider = GWTSystem.get().getUriTemplateProvider();
        // The record type template is looked up even for an unavailable record, but it is only
        // used inside the check below.
        UriTemplate recordTypeTemplate = provider.getUriTemplate(Constants.UriTemplateKeys.RECORD_TYPE_TEMPLATE.getKey());
        if (recordPropertiesLink.isRecordAvailable()) {
            // The template is expanded with the link's type url stub as "urlstub" and its type
            // view as "view".
            String recordTypeHref = recordTypeTemplate.expand(ImmutableMap.of("urlstub",
                    recordPropertiesLink.getRecordTypeUrlStub(), "view", recordPropertiesLink.getRecordTypeView()));
            SafeUri recordTypeUri = SafeFeedLink.build("", recordTypeHref);

            UriTemplate recordViewAllTemplate = provider.getUriTemplate(Constants.UriTemplateKeys.RECORD_VIEW_ALL_TEMPLATE
                    .getKey());
            // The view-all link uses the raw template string without expanding it.
            SafeUri recordViewAllUri = SafeFeedLink.build("", recordViewAllTemplate.getTemplate());

            // Breadcrumbs attach only to a full RecordCard, so another card type gets none even
            // for an available record.
            if (recordCard instanceof RecordCard) {
                breadcrumbs.addAnchor(DEFAULT_TEXT.records(), recordViewAllUri, new RecordsPlace(null,
                        recordViewAllUri, RecordsViewTab.ALL));
                // The type breadcrumb opens the records place on the tab that matches the type
                // view's suffix.
                breadcrumbs.addAnchor(recordPropertiesLink.getRecordTypeName(), recordTypeUri, new RecordsPlace(
                        recordPropertiesLink.getRecordTypeUrlStub(), recordTypeUri, RecordsViewTab
                                .getViewTabBySuffix(recordPropertiesLink.getRecordTypeView())));
    
                ((RecordCard) recordCard).setBreadcrumb(breadcrumbs);
            }
        }

        // init runs before the label and follow state are set and before the click handler is
        // added.
        recordCard.init();

        recordCard.setLabel(recordPropertiesLink.getRecordName());
        recordCard.setFollowInformation(isUserFollowing);

        recordCard.addClickHandler(new ClickHandler() {

            @Override
            public void onClick(ClickEvent event) {
                // Drop handlers left by an earlier click whose response has not arrived yet
                if (responseHandlerRegistration != null) {
                    responseHandlerRegistration.removeHandler();
                }
                if (followEventHandlerRegistration != null) {
                    followEventHandlerRegistration.removeHandler();
                }
                // Need to know about follow command response success, so subscribe to ResponseEvent
                responseHandlerRegistration = eventBus.addHandler(ResponseEvent.TYPE,
                        new RecordTagPresenter.RecordFollowResponseHandler() {
                    @Override
                    public void onSuccess(RecordFollowResponse result) {

                        // The follow state comes from the response, not from a local toggle, so
                        // the next click fires the command opposite to the server's answer.
                        isUserFollowing = result.getFollowInformation().isFollowing();

                        // For an unavailable record, the callout is hidden once the follow change
                        // succeeds.
                        if (!recordPropertiesLink.isRecordAvailable()) {
                            getRecordCardPanel().hide();
                        }
                        // Update the state of the follow information so that it displays the
                        // appropriate information/action/icon.
                        getComponent().setFollowInformation(result.getFollowInformation().isFollowing());

                        responseHandlerRegistration.removeHandler();
                        followEventHandlerRegistration.removeHandler();

                    }

                    @Override
                    public void onFailure(Class<RecordFollowResponse> responseClass, ErrorCodeException e) {
                        // The registrations are removed before the base failure handling runs, so
                        // they are gone even if that handling throws.
                        responseHandlerRegistration.removeHandler();
                        followEventHandlerRegistration.removeHandler();

                        super.onFailure(responseClass, e);
                    }
                });

                // Handle the follow command fired below
                followEventHandlerRegistration = eventBus.addHandler(RecordTagPresenter.RecordFollowCommand.TYPE,
                        new RecordFollowEventHandler(eventBus, securityProvider, TempoInjector.INJECTOR
                                .getCurrentLocaleName()));

                // Fire follow/unfollow event for respective object
                SafeUri followerLink = RecordTagPresenter.getFollowerLink(recordPropertiesLink
                        .getOpaqueRecordInstanceId());
                // Uses the state as of this click: following fires UNFOLLOW, and not following
                // fires FOLLOW.
                RecordTagPresenter.RecordFollowType followType = isUserFollowing
                        ? RecordTagPresenter.RecordFollowType.UNFOLLOW : RecordTagPresenter.RecordFollowType.FOLLOW;
                // Fired only after both handlers are registered, so the command handler receives
                // the command and the response listener is already in place.
                eventBus.fireEvent(new RecordTagPresenter.RecordFollowCommand(followerLink, followType));
            }
        });
    }

    public AbstractRecordCard getComponent() {
        return recordCard;
    }

    /**
     * Fire timer to create an instance of the record card callout.
     */
    public void startShowTimer() {
        // The timer is created on first use and then reused; scheduling it again restarts the 300
        // ms delay.
        if (timer == null) {
            timer = new RecordCardCalloutTimer(target);
        }
        timer.schedule(SHOW_DELAY);
    }

    /**
     * Cancel the timer that creates the record card callout.
     */
    public void cancelShowTimer() {
        // Does nothing when no timer has been started yet.
        if (timer != null) {
            timer.cancel();
        }
    }

    public HoverPanel getRecordCardPanel() {
        return recordCardPanelBuilder.build();
    }

    /**
     * Timer for record card class; create target panel once timer is elapsed
     */
    public class RecordCardCalloutTimer extends Timer {
        private Selection<RecordPickerItem> target;

        public RecordCardCalloutTimer(Selection<RecordPickerItem> target) {
            this.target = target;
        }

        @Override
        public void run() {
            // Runs once the delay elapses, unless cancelShowTimer ran first.
            showRecordCardPanel(target);
        }
    }

    /**
     * Make a hover panel to show the record card callout.
     *
     * @param target
     *            The selection the callout is shown relative to.
     */
    private void showRecordCardPanel(Selection<RecordPickerItem> target) {
        // Each show configures the builder with the card and auto height and width, then places
        // the built panel relative to the selection target.
        recordCardPanelBuilder.wrappedWidget(recordCard).panelHeight(AUTO_SIZE).panelWidth(AUTO_SIZE).build()
          .showRelativeTo(target);
    }

}
