/*
 * Renders a record link configuration as an anchor widget. build0 reads the RecordLink from the
 * model, turns its opaque record reference and dashboard name into an href through a URI template,
 * and attaches a click handler and, when the link asks for one, a user hover card. A click goes
 * through firePlaceChangeEvent, which either moves the PlaceController within Tempo or opens the
 * record dashboard in a new window. The handlerRegistrations list is shared by build0, which adds
 * to it, and destroy0, which removes and clears everything in it. addHoverCard and
 * getUriBasedOnCurrentPlace are static and take everything they use as arguments.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.core.expr.portable.cdt.RecordLinkConstants;
import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.resources.UserCardBuilder;
import com.torneno.gwt.tempo.client.ui.HoverPanelComponent;
import com.torneno.gwt.tempo.client.ui.UserProfileCalloutComponent;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.refs.RecordReferenceRef;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.Map;

import javax.xml.namespace.QName;

public class RecordLinkCreator extends ComponentCreator<RecordLinkArchetype, RecordLink> {

  /**
   * Key for looking up the record link URI template; getUriBasedOnCurrentPlace expands it with the
   * opaque record reference and the dashboard name.
   */
  private static final UriTemplateKey RECORD_LINK_TEMPLATE = UriTemplateKey.builder(RecordLinkConstants.QNAME).build();

  private static final String NEWS = "news";
  
  private final RecordLinkArchetype widget;

  /**
   * Holds the click handler and hover-card registrations from build0 until destroy0 removes them,
   * so it grows with every build that is not followed by a destroy.
   */
  private ArrayList<HandlerRegistration> handlerRegistrations = new ArrayList<>();
  private final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();

  /**
   * Foreign attribute key on a record link naming the kind of hover card to show,
   * for example the user card.
   */
  public static final QName USER_CARD_ATTRIBUTE_KEY = QName.valueOf("card");

  public RecordLinkCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<RecordLinkArchetype, RecordLink> model,
      PlaceController placeController) {
    this(store, eventBus, model, placeController, new RecordLinkArchetypeImpl());
  }

  /**
   * @param widget the widget to render into; the public constructor creates the default one
   */
  RecordLinkCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<RecordLinkArchetype, RecordLink> model,
      PlaceController placeController, RecordLinkArchetype widget) {
    super(store, eventBus, model, placeController);
    this.widget = widget;
    // A null widget is allowed; build0 checks for it again and then does nothing.
    if (this.widget != null) {
      this.widget.asWidget().addStyleName(linkStyle.sailLinkType());
    }
  }

  /**
   * The configuration is read once, when the handler is created, so a later change to the model is
   * not seen by this handler.
   */
  private ClickHandler recordNavigationClickHandler(final ComponentModel<RecordLinkArchetype, RecordLink> model) {
    Preconditions.checkNotNull(model, "model is null");
    final RecordLink record = model.getConfiguration();
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // A link with no record reference ignores the click rather than navigating.
        if (record.getRecordRef() != null) {
          firePlaceChangeEvent(event, placeController, record, GwtOpaqueUris.RECORD_LINK.value(record));
        }
      }
    };
  }

  public static void firePlaceChangeEvent(ClickEvent event, PlaceController placeController, RecordLink record, String recordLink) {
    Place currentPlace = placeController.getWhere();

    // Navigate in place when already inside Tempo; otherwise open the record dashboard in a new window.
    RecordViewPlace destination = new RecordViewPlace(recordLink, TempoDesignerLinks.dashboard(record), null);
    if (Events.isOpenNewWindowClick(event) || !(currentPlace instanceof TempoPlace)) {
      // The URL is the host prefix, then "tempo/", then the destination's dashboard URL; for a
      // prefix P and dashboard URL D the window opens P + "tempo/" + D in "_blank".
      windowOpen(GWTSystem.get().getHostPrefix() + "tempo" + "/" + destination.getRecordDashboardUrl(), "_blank", "");
    } else {
      placeController.goTo(destination); 
    }
  };

  @Override
  public void build0() {
    // Both widget and model are required; if either is missing the build does nothing.
    if (widget != null && model != null) {
      RecordLink record = model.getConfiguration();
      // With no configuration or no opaque reference, the widget keeps its previous label and href
      // and gets no handlers.
      if (record == null) {
        return;
      }

      String recordRef = GwtOpaqueUris.RECORD_LINK.value(record);
      if (recordRef == null) {
        return;
      }

      String dashboard = TempoDesignerLinks.dashboard(record);
      // This is null when the provider has no record link template, and the widget then gets a
      // null href.
      String href = getUriBasedOnCurrentPlace(recordRef, dashboard, GWTSystem.get().getUriTemplateProvider());

      widget.setLabel(record.getLabel());
      widget.setHref(href);
      // Each build adds a click handler and hover card, kept so destroy0 can remove them.
      handlerRegistrations.add(widget.addClickHandler(recordNavigationClickHandler(model)));
      addHoverCard(widget.asWidget(), record, eventBus, handlerRegistrations);
    }
  }

  @Override
  public void destroy0() {
    // All registrations are removed as one batch and then the list is cleared, so a second
    // destroy0 finds nothing to remove again.
    Events.batch(handlerRegistrations.toArray(new HandlerRegistration[handlerRegistrations.size()])).removeHandler();
    handlerRegistrations.clear();
  }

  /**
   * Associates a hover card for a record link if the card attribute
   * for the record link is present.
   *
   * The only card type currently supported is a user card and
   * we assume that the username for the card can be found in the record id.
   */
  public static void addHoverCard(Widget target, RecordLink recordLinkCdt, UIManagerEventBus eventBus, ArrayList<HandlerRegistration> handlerRegistrations) {
    // The expected value is on the left, so a link without the card attribute (a null lookup) just
    // compares unequal and gets no card.
    if (HoverPanelComponent.Card.USER.getAttributeValue().equals(recordLinkCdt.getForeignAttributes().get(USER_CARD_ATTRIBUTE_KEY))) {
      RecordReferenceRef recordReferenceRef = recordLinkCdt.getRecordRef();
      // The record instance id is used as the username; a missing reference or an empty id means
      // no card is added.
      if (recordReferenceRef != null && !Strings.isNullOrEmpty(recordReferenceRef.getRecordInstanceIdStr())) {
        String username = recordReferenceRef.getRecordInstanceIdStr();

        UserProfileCalloutComponent userCard = UserProfileCalloutComponent.getInstance(eventBus);

        // The builder adds its registrations to the caller's list, which lets build0's caller
        // remove them through destroy0.
        UserCardBuilder.builder(
          eventBus,
          target,
          username,
          userCard)
        .widget(target)
        .build(handlerRegistrations);
      }
    }
  }

  /**
   * Both values go into a Guava ImmutableMap, which rejects nulls, so recordRef and dashboard must
   * be non-null. The result is null when no template is registered for the record link key.
   */
  public static String getUriBasedOnCurrentPlace(String recordRef, String dashboard, UriTemplateProvider provider) {
    Map<String, Object> valueMap = ImmutableMap.<String, Object>builder()
        .put(OpaqueIdAttribute.RECORD_LINK.foreignAttributeName(), recordRef)
        .put("dashboard", dashboard).build();
    UriTemplate template = provider.getUriTemplate(RECORD_LINK_TEMPLATE);

    return template == null ? null : template.expand(valueMap);
  }

  @Override
  public RecordLinkArchetype getComponent() {
    return widget;
  }

  @Override
  public String toString() {
    // Returns null when there is no widget, instead of describing the creator.
    return widget != null ? widget.toString() : null;
  }

  /**
   * The only point where firePlaceChangeEvent opens a window; it hands the URI, target name and
   * features to WindowOpener unchanged.
   */
  @VisibleForTesting
  static void windowOpen(String uri, String name,
                         String features) {
    WindowOpener.open(uri, name, features);
  }
}
