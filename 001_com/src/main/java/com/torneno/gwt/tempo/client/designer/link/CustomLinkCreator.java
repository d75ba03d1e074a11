/*
 * Turns a custom link value into a clickable anchor. The value's datatype and the configured rel
 * choose a URI template, and the template is filled from the value's properties or, for record
 * links, from an opaque record reference and a dashboard. The root context is then put in front of
 * the result. build0 sets the label and href and attaches one click handler. On POST links a click
 * sends the expansion values through the download manager; on other links it moves to a matching
 * in-app place or opens a new window. The values map filled during expansion is shared with the
 * POST click handler.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.core.expr.portable.cdt.HttpMethod;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.CustomLink;
import com.torneno.type.cdt.GeneratedCdt;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.value.Facade;
import com.torneno.type.value.TvFacade;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;

import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Takes a custom link, resolves the URL related properties and populates the custom link rendering component.
 */
public class CustomLinkCreator extends
    ComponentCreator<CustomLinkArchetype, CustomLink> {

  private final CustomLinkArchetype customLink;
  private final PlaceHistoryMapper placeHistoryMapper;
  private final DownloadLinkManager downloadLinkManager;
  private final GWTSystem gwtSystem;
  private final TalsatraHistorian talsatraHistorian;

  public CustomLinkCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<CustomLinkArchetype, CustomLink> model,
      PlaceHistoryMapper placeHistoryMapper,
      DownloadLinkManager downloadLinkManager,
      PlaceController placeController) {
    // Production wiring uses a new anchor and the global system and historian instances. The
    // package-private constructor lets tests pass in their own.
    this(store, eventBus, model, placeHistoryMapper, downloadLinkManager,
        placeController,
        new CustomLinkArchetypeImpl(), GWTSystem.get(), TalsatraHistorian.get());
  }

  CustomLinkCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<CustomLinkArchetype, CustomLink> model, PlaceHistoryMapper placeHistoryMapper,
      DownloadLinkManager downloadLinkManager,
      PlaceController placeController, CustomLinkArchetype customLink,
      GWTSystem gwtSystem, TalsatraHistorian talsatraHistorian) {
    super(store, eventBus, model, placeController);
    this.placeHistoryMapper = placeHistoryMapper;
    this.downloadLinkManager = downloadLinkManager;
    this.customLink = customLink;
    this.gwtSystem = gwtSystem;
    this.talsatraHistorian = talsatraHistorian;
  }

  @Override
  public void build0() {
    final CustomLink config = model.getConfiguration();
    GeneratedCdt valueCdt = (GeneratedCdt) config.getValue();
    Datatype type = valueCdt.datatype();
    QName typeQName = type.getQualifiedName();

    // The key combines the value's qualified type name with the configured rel, so one type can
    // map to different templates per rel.
    UriTemplateKey context =
        UriTemplateKey.builder(typeQName).setRel(config.getRel()).build();

    UriTemplateProvider provider = gwtSystem.getUriTemplateProvider();
    UriTemplate uriTemplate = null;

    // A relative template is preferred. If the provider throws IllegalStateException for it, the
    // plain template is used; other exceptions propagate.
    try {
      uriTemplate = provider.getRelativeUriTemplate(context);
    } catch (IllegalStateException e) {
      uriTemplate = provider.getUriTemplate(context);
    }

    // getExpandedUri fills this map, and the POST click handler keeps and sends it later. It
    // therefore has to stay alive after build0 returns.
    final Map<String, Object> values = new HashMap<String, Object>();
    final String expandedUri = getExpandedUri(valueCdt, type, uriTemplate, values);
    // For a root context of /ctx and an expanded URI of a/b, fullUri is /ctx/a/b.
    final String fullUri = gwtSystem.getRootContext() + "/" + expandedUri;

    customLink.setLabel(config.getLabel());
    // The constant is on the left of equals, so a null HTTP method takes the non-POST branch.
    if (HttpMethod.POST.value().equals(config.getHttpMethod())) {
      // The href shows only the relative expanded URI. A click posts to fullUri instead and
      // cancels the anchor's own navigation.
      customLink.setHref(expandedUri);
      customLink.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          downloadLinkManager.triggerDownload(fullUri, values);
          event.preventDefault();
        }
      });
    } else {
      customLink.setHref(fullUri);
      customLink.addClickHandler(new ClickHandler() {
        @Override
        public void onClick(ClickEvent event) {
          // fullUri is mapped to a history token and then to a place. If no place matches, or the
          // click is one Events treats as open-in-new-window, fullUri opens in a new window
          // instead of in-app navigation.
          Place place = placeHistoryMapper.getPlace(talsatraHistorian.getToken(fullUri, ""));
          if (place != null && !Events.isOpenNewWindowClick(event)) {
            placeController.goTo(place);
          } else {
            openNewWindow(fullUri);
          }

          event.preventDefault();
        }
      });
    }
  }

  /**
   * Given a Link, this method will return a uri that contains opaque data.
   *
   * @param valueCdt        the execution result
   * @param type            the execution result type
   * @param uriTemplate     the uri template
   * @param valuesForUriExpansion the values injected in to the uri template to expand the uri
   * @return the final uri
   */
  private String getExpandedUri(GeneratedCdt valueCdt, Datatype type, UriTemplate uriTemplate, Map<String, Object> valuesForUriExpansion) {
    Facade<TypedValue> facade = TvFacade.create(valueCdt.toTypedValue(), gwtSystem.getDatatypeProvider());

    // Record links are expanded only with _recordRef and dashboard. Any other value adds one entry
    // per instance property of its datatype, keyed by property name.
    if (valueCdt instanceof RecordLink) {
      RecordLink recordLink = (RecordLink) valueCdt;

      valuesForUriExpansion.putAll(ImmutableMap.<String, Object> builder()
          .put("_recordRef", GwtOpaqueUris.RECORD_LINK.value(recordLink))
          .put("dashboard", TempoDesignerLinks.dashboard(recordLink))
          .build());
    } else {
      for (NamedTypedValue ntv : type.getInstanceProperties()) {
        valuesForUriExpansion.put(ntv.getName(), facade.valAt(ntv.getName()).value());
      }
    }

    return uriTemplate.expand(valuesForUriExpansion);
  }

  @VisibleForTesting
  protected void openNewWindow(String fullUri) {
    WindowOpener.open(fullUri, "_blank", "");
  }

  @Override
  public CustomLinkArchetype getComponent() {
    return customLink;
  }
}
