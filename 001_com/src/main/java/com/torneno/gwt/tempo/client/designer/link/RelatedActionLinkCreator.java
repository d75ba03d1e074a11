/*
 * Renders a RelatedActionLink as a link that starts a record action. build0 creates the widget if
 * none was given, sets the label and description, and casts the link's source to an
 * InternalRelatedActionLink. From that source it builds a presentation bean holding the label and
 * an href expanded from the template resolved at construction. It also builds a
 * TempoRecordActionLauncher aimed at the current record dashboard, and the click handler passes
 * the bean to that launcher. build0 keeps a single click registration and replaces it on each
 * build. It must run while the current place is a RecordViewPlace.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.core.expr.portable.cdt.InternalRelatedActionLinkConstants;
import com.torneno.gwt.action.AbstractRecordActionLauncher;
import com.torneno.gwt.action.RecordActionsTextBundle;
import com.torneno.gwt.action.TempoRecordActionLauncher;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.type.cdt.InternalRelatedActionLink;
import com.torneno.type.cdt.RelatedActionLink;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.place.shared.PlaceController;

import java.util.Map;

public class RelatedActionLinkCreator extends ComponentCreator<RelatedActionLinkArchetype, RelatedActionLink> {

  /**
   * Key for the related action template with rel "x-data-request"; the constructor resolves it
   * once.
   */
  @VisibleForTesting
  static final UriTemplateKey TEMPLATE_KEY = UriTemplateKey.builder(InternalRelatedActionLinkConstants.QNAME).setRel("x-data-request").build();

  /**
   * Looked up once at construction; buildRelatedActionHref expands it on every build.
   */
  private final UriTemplate uriTemplate;

  /**
   * Stays null until the first build0, unless a widget is passed to the constructor.
   */
  private RelatedActionLinkArchetype widget;

  /**
   * Keeps the current click registration so the next build can remove it before adding a new one.
   */
  private HandlerRegistration clickHandlerRegistration;

  public RelatedActionLinkCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<RelatedActionLinkArchetype, RelatedActionLink> model, PlaceController placeController) {
    this(store, eventBus, model, placeController, GWTSystem.get().getUriTemplateProvider());
  }

  @VisibleForTesting
  RelatedActionLinkCreator(ComponentStore store, UIManagerEventBus eventBus,
    ComponentModel<RelatedActionLinkArchetype,
    RelatedActionLink> model, PlaceController placeController, UriTemplateProvider uriTemplateProvider) {
    this(store, eventBus, model, placeController, uriTemplateProvider, null);
  }

  @VisibleForTesting
  RelatedActionLinkCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<RelatedActionLinkArchetype, RelatedActionLink> model,
      PlaceController placeController,
      UriTemplateProvider uriTemplateProvider,
      RelatedActionLinkArchetype widget) {
    super(store, eventBus, model, placeController);
    this.uriTemplate = uriTemplateProvider.getUriTemplate(TEMPLATE_KEY);
    this.widget = widget;
  }

  @Override
  public void build0() {
    // The configuration is used without a null check, so it must be present when build0 runs.
    RelatedActionLink relatedActionLink = model.getConfiguration();

    if (widget == null) {
      widget = new RelatedActionLinkArchetypeImpl();
    }

    widget.setLabel(relatedActionLink.getLabel());
    widget.setDescription(relatedActionLink.getDescription());

    // Without this removal, each rebuild would add another handler and one click would start the
    // action several times.
    if (clickHandlerRegistration != null) {
      clickHandlerRegistration.removeHandler();
    }

    String label = relatedActionLink.getLabel();
    InternalRelatedActionLink internalRelatedActionLink = getInternalRelatedActionLink(relatedActionLink);
    ApplicationActionPresentationBean actionPresenter = getActionPresenter(label, internalRelatedActionLink);
    // The launcher captures the dashboard place that is current at build time; later navigation
    // does not change it until the next build.
    AbstractRecordActionLauncher<?> launcher = getActionLauncher(internalRelatedActionLink);
    ClickHandler clickHandler = getClickHandler(actionPresenter, launcher);
    clickHandlerRegistration = widget.addClickHandler(clickHandler);
  }

  @Override
  public RelatedActionLinkArchetype getComponent() {
    return widget;
  }

  private ApplicationActionPresentationBean getActionPresenter(String label, InternalRelatedActionLink internalRelatedActionLink) {
    String relatedActionHref = buildRelatedActionHref(internalRelatedActionLink);
    ApplicationActionPresentationBean actionPresenter = new ApplicationActionPresentationBean();
    actionPresenter.setDisplayLabel(label);
    actionPresenter.setRelatedActionHref(relatedActionHref);
    return actionPresenter;
  }

  private AbstractRecordActionLauncher<?> getActionLauncher(InternalRelatedActionLink internalRelatedActionLink) {
    RecordActionsTextBundle textBundle = GWT.create(RecordActionsTextBundle.class);
    RecordViewPlace dashboardPlace = createRecordDashboardPlace(internalRelatedActionLink);
    return new TempoRecordActionLauncher(dashboardPlace, textBundle, placeController, eventBus);
  }

  /**
   * The handler ignores the click event itself and always hands the same bean to the same
   * launcher.
   */
  ClickHandler getClickHandler(final ApplicationActionPresentationBean actionPresenter, final AbstractRecordActionLauncher<?> launcher) {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        launcher.onStartAction(actionPresenter);
      }
    };
  }

  private String buildRelatedActionHref(InternalRelatedActionLink internalRelatedActionLink) {
    // The three values fill the template variables of the same names; ImmutableMap.of rejects
    // nulls, so each must be non-null.
    Map<String, Object> templateValues = ImmutableMap.<String, Object>of("recordTypeStub", internalRelatedActionLink.getRecordTypeStub(),
      "opaqueRecordId", internalRelatedActionLink.getOpaqueRecordId(),
      "opaqueRelatedActionId", internalRelatedActionLink.getOpaqueRelatedActionId());
    return uriTemplate.expand(templateValues);
  }

  private RecordViewPlace createRecordDashboardPlace(InternalRelatedActionLink internalRelatedActionLink) {
    // The same stub from the current place is used both for the detail URL and to choose the
    // dashboard tab.
    String dashboardUrlStub = getCurrentDashboardUrlStub();
    String dashboardUrl = TempoUris.recordDetailUrl(internalRelatedActionLink.getRecordTypeStub(), internalRelatedActionLink
        .getOpaqueRecordId(), dashboardUrlStub);
    return new RecordViewPlace(dashboardUrl, RecordDashboardViewTab.Tabs.fromDashboardName(dashboardUrlStub));
  }

  private String getCurrentDashboardUrlStub() {
    // Requires the current place to be a RecordViewPlace; any other place fails this cast.
    return ((RecordViewPlace) placeController.getWhere()).getRecordDashboardUrlStub();
  }

  private InternalRelatedActionLink getInternalRelatedActionLink(RelatedActionLink relatedActionLink) {
    // Requires the link's source to be an InternalRelatedActionLink.
    return (InternalRelatedActionLink) relatedActionLink.getSource();
  }
}
