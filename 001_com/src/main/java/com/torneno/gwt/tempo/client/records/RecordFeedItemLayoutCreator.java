/*
 * Builds the view for one record feed item from its layout configuration, and does all of that
 * work in the constructor. The title link, details text, timestamp and icon are read from the
 * configuration and pushed into a RecordFeedItemView, so getComponent only returns that finished
 * view. The title widget comes from the component store. A document image becomes the icon; when
 * it carries a user and a record link, it is made clickable with a place-change handler and a
 * hover card. Hover-card handler registrations collect in a shared list, which destroy0 removes
 * and empties.
 */
package com.torneno.gwt.tempo.client.records;

import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.component.RecordEntryMetadataView;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.link.RecordLinkCreator;
import com.torneno.gwt.tempo.client.designer.link.TempoDesignerLinks;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.ClickableImage;
import com.torneno.gwt.ui.aui.components.image.ImageSourceProcessor;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.ImageWrapper;
import com.torneno.type.cdt.RecordFeedItemLayout;
import com.torneno.type.cdt.RecordLink;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.ui.Widget;

import java.sql.Timestamp;
import java.util.ArrayList;

public final class RecordFeedItemLayoutCreator extends ComponentCreator<RecordFeedItemView, RecordFeedItemLayout> {

    private final TalsatraHistorian talsatraHistorian;
    private final PlaceHistoryMapper placeHistoryMapper;
    private final PlaceController placeController;
    /**
     * Created once in the constructor and returned by getComponent; build0 leaves it unchanged.
     */
    private RecordFeedItemView feedItem;

    /**
     * Read from the configuration before buildIconComponent runs. That method uses it only for an
     * image wrapper that does not hold a DocumentImage.
     */
    private String chemicalChars;

    /**
     * The list itself is passed to RecordLinkCreator.addHoverCard through addUserCardHoverHandler.
     * Whatever it holds is removed and cleared in destroy0.
     */
    private ArrayList<HandlerRegistration> registrations = new ArrayList<>();

    public RecordFeedItemLayoutCreator(ComponentStore store,
                                       UIManagerEventBus eventBus,
                                       ComponentModel<RecordFeedItemView, RecordFeedItemLayout> model,
                                       PlaceHistoryMapper placeHistoryMapper, PlaceController placeController) {
        // Takes the historian from TalsatraHistorian.get(); the other constructor receives it as
        // an argument.
        this(store, eventBus, model, placeHistoryMapper, TalsatraHistorian.get(), placeController);
    }

    public RecordFeedItemLayoutCreator(ComponentStore store,
                                       UIManagerEventBus eventBus,
                                       ComponentModel<RecordFeedItemView, RecordFeedItemLayout> model,
                                       PlaceHistoryMapper placeHistoryMapper,
                                       TalsatraHistorian talsatraHistorian,
                                       PlaceController placeController) {
        super(store, eventBus, model);
        this.talsatraHistorian = talsatraHistorian;
        this.placeHistoryMapper = placeHistoryMapper;
        this.placeController = placeController;

        RecordFeedItemLayout cdt = model.getConfiguration();

        RecordEntryMetadataView metadataView = TempoInjector.INJECTOR.getRecordEntryMetadataView();
        String recordDetails = cdt.getDetails();
        String title = cdt.getTitle();
        Object link = cdt.getLink();
        Timestamp timestamp = cdt.getTimestamp();
        Object image = cdt.getImage();
        // Assigned before buildIconComponent is called below, because that method reads this
        // field.
        chemicalChars = cdt.getChemicalCharacters();

        feedItem = new RecordFeedItemView(metadataView);
        // buildTitleLink gives null when the link is not a Component, and that null is passed
        // straight to the view.
        feedItem.setRecordTitle(buildTitleLink(title, link));
        feedItem.setRecordDetails(recordDetails);
        feedItem.setRecordTimestamp(timestamp);
        feedItem.setRecordImage(buildIconComponent(image, eventBus));
    }

    @Override
    public void build0() {
    }

    @Override
    public void destroy0() {
        // Events.batch combines every stored registration so that one removeHandler call removes
        // them all. Clearing the list afterwards means a second destroy0 finds nothing left to
        // remove.
        HandlerRegistration batchRegs = Events.batch(registrations.toArray(new HandlerRegistration[registrations.size()]));
        batchRegs.removeHandler();
        registrations.clear();
    }

    @Override
    public RecordFeedItemView getComponent() {
        return feedItem;
    }

    @VisibleForTesting
    protected Widget buildTitleLink(String title, Object link) {
        // Any other link, null included, produces no title widget. Only a non-empty title
        // overwrites the built widget's inner text; otherwise the widget keeps its own text.
        if (link instanceof Component) {
            Widget linkedName = getWidget((Component) link);
            if (!Strings.isNullOrEmpty(title)) {
                linkedName.getElement().setInnerText(title);
            }
            return linkedName;
        }
        return null;
    }

    @VisibleForTesting
    protected RecordFeedItemIcon buildIconComponent(Object image, final UIManagerEventBus eventBus) {
        final RecordFeedItemIcon icon = new RecordFeedItemIcon();
        // A DocumentImage with a user and a RecordLink gives a clickable image with a place-change
        // click and a hover card. A user with any other link gives a clickable image with no URI,
        // and no user gives a plain image. A wrapper around anything else only receives
        // chemicalChars, and a non-wrapper image, null included, gives an empty icon.
        if (image instanceof ImageWrapper) {
            Object innerImage = ((ImageWrapper) image).getImage();
            if (innerImage instanceof DocumentImage) {
                DocumentImage documentImage = ((DocumentImage) innerImage);
                String username = documentImage.getUser();
                String altText = documentImage.getAltText();
                final String imageSrc = getDocumentImageUrl(documentImage);
                if (!Strings.isNullOrEmpty(username)) {
                    boolean isValidUser = documentImage.getLink() instanceof RecordLink;
                    if (isValidUser) {
                        final RecordLink recordLink = documentImage.getLink();
                        String fullUri = getImageLinkUrl(recordLink);
                        setupClickableImage(icon, altText, imageSrc, fullUri, isValidUser);
                        // Replaces the default image click handler in the ClickableImage with one that fires a place change
                        addImageClickHandler((ClickableImage) icon.getImage(), recordLink);

                        addUserCardHoverHandler(icon.getIconContainer(), recordLink, eventBus, registrations);
                    }
                    else {
                        setupClickableImage(icon, altText, imageSrc, null, isValidUser);
                    }
                } else {
                    icon.setupImage(imageSrc, altText);
                }
                // Returning here means chemicalChars is never set on an icon that shows a document
                // image.
                return icon;
            }
            icon.setChemicalChars(chemicalChars);
        }
        return icon;
    }

    @VisibleForTesting
    protected void addUserCardHoverHandler(Widget target, RecordLink recordLink, UIManagerEventBus eventBus, ArrayList<HandlerRegistration> registrations){
        RecordLinkCreator.addHoverCard(target, recordLink, eventBus, registrations);
    }

    @VisibleForTesting
    protected void setupClickableImage(RecordFeedItemIcon icon, String altText, String imageSrc, String fullUri, boolean isValidUser){
        icon.setupClickableImage(imageSrc, fullUri, altText, isValidUser);
    }

    @VisibleForTesting
    protected void addImageClickHandler(ClickableImage image, final RecordLink recordLink){
        image.removeDefaultClickHandler();
        image.addClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                // Stops the browser's default click action, so navigation goes through the place
                // change rather than the link itself.
                event.preventDefault();
                RecordLinkCreator.firePlaceChangeEvent(event, placeController, recordLink, GwtOpaqueUris.RECORD_LINK.value(recordLink));
            }
        });
    }

    @VisibleForTesting
    protected String getImageLinkUrl(RecordLink recordLink){
        // Example: a null or empty reference makes the method return "#". Any other reference is
        // combined with the record's dashboard and the URI template provider to build a URI
        // relative to the current place.
        String recordRef = GwtOpaqueUris.RECORD_LINK.value(recordLink);

        if (Strings.isNullOrEmpty(recordRef)) {
            // Bail without an href
            return "#";
        }

        String dashboard = TempoDesignerLinks.dashboard(recordLink);
        return RecordLinkCreator.getUriBasedOnCurrentPlace(recordRef, dashboard, GWTSystem.get().getUriTemplateProvider());
    }

    @VisibleForTesting
    protected Widget getWidget(Component link) {
        // The result is cast to Widget, so the store must return a Widget for a link component.
        return (Widget) store.buildComponent(link, RecordFeedItemLayout.class);
    }

    @VisibleForTesting
    protected String getDocumentImageUrl(DocumentImage documentImage) {
        // Gives the thumbnail-sized source URL for the document image.
        return ImageSourceProcessor.THUMBNAIL.custom(documentImage);
    }

    @VisibleForTesting
    protected void openNewWindow(String fullUri) {
        WindowOpener.open(fullUri, "_blank", "");
    }

}
