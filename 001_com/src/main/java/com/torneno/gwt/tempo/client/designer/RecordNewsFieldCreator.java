/*
 * Builds a record news field for a record link. It expands two URI templates with the record
 * reference and creates a news presenter aimed at the record's dashboard place. It then wraps the
 * presenter's view with the record link in a labeled layout, starts the presenter and fires a feed
 * request capped at five entries. The constructor builds the link component and the widget once;
 * updateWithEquivalentModel0 builds a fresh widget only when the refreshMe attribute changes
 * value.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.core.expr.portable.cdt.RecordLinkConstants;
import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.designer.link.RecordLinkArchetype;
import com.torneno.gwt.tempo.client.designer.link.TempoDesignerLinks;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.presenters.RecordNewsPresenter;
import com.torneno.gwt.tempo.client.views.RecordNewsView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.opaqueid.GwtOpaqueUris;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.RecordNewsField;
import com.google.common.collect.ImmutableMap;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

import javax.xml.namespace.QName;

/** Builder for the {@link RecordNewsView} component */
public class RecordNewsFieldCreator extends ComponentCreator<RecordNewsFieldArchetype, RecordNewsField> {

  /**
   * Key for the record's news feed link, with the Atom media type.
   */
  private static final UriTemplateKey RECORD_NEWS_FEED =
      UriTemplateKey.builder(RecordLinkConstants.QNAME).setRel("x-record-news").setType("application/atom+xml").build();

  /**
   * Key with no rel or type, used to look up the dashboard URI.
   */
  private static final UriTemplateKey RECORD_DASHBOARD = UriTemplateKey.builder(RecordLinkConstants.QNAME).build();

  /**
   * Passed to the URI templates as parameter "c".
   */
  private static final int MAX_ENTRIES = 5;

  private RecordNewsFieldArchetype widget;

  private RecordNewsView view;

  /**
   * Last refreshMe value seen; it starts at "1", so a model carrying "1" causes no rebuild.
   */
  private String refreshMe = "1";

  private RecordLink record;

  private final RecordNewsField cdt;

  private final RecordLinkArchetype recordLinkUi;

  public RecordNewsFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<RecordNewsFieldArchetype, RecordNewsField> model) {
    super(store, eventBus, model);
    this.cdt = model.getConfiguration();
    this.record = cdt.getRecordNews();
    // Built once here; every rebuilt widget reuses this link component and the record captured
    // above.
    this.recordLinkUi = (RecordLinkArchetype) store.buildComponent(record, RecordNewsField.class);
    this.widget = doBuildWidget0(eventBus, store);
  }

  @Override
  public void build0() {
  }

  @Override
  public void updateWithEquivalentModel0(ComponentModel<RecordNewsFieldArchetype, RecordNewsField> model) {
    // If we have foreign attributes, check the refresh me feature and rebuild if needed
    String refreshMeValue = model.getConfiguration().getForeignAttributes().get(new QName("refreshMe"));
    // For example, with "1" stored, an incoming "2" rebuilds the widget and stores "2"; a second
    // "2", or a missing attribute, does nothing.
    if (refreshMeValue != null && !this.refreshMe.equals(refreshMeValue)) {
      this.refreshMe = refreshMeValue;
      this.widget = doBuildWidget0(eventBus, store);
    }
  }

  @Override
  public RecordNewsFieldArchetype getComponent() {
    return widget;
  }

  private RecordNewsFieldArchetype doBuildWidget0(EventBus eventBus, ComponentStore store) {
    // Build the uri template parameters from the record link and number of items
    Map<String, Object> parameters = setUriTemplateParameters(record);

    // Grab the uris for the events feed and record layout
    final UriTemplateProvider uriTemplateProvider = GWTSystem.get().getUriTemplateProvider();
    String feedUri = uriTemplateProvider.getUriTemplate(RECORD_NEWS_FEED).expand(parameters);
    String dashboardUri = uriTemplateProvider.getUriTemplate(RECORD_DASHBOARD).expand(parameters);

    // The expanded dashboard URI is parsed into the place the presenter uses.
    final RecordViewPlace destination = RecordViewPlace.Tokenizer.placeFromUrl(dashboardUri);
    // A new presenter is created on each build, so each refresh gets a new presenter and a new
    // view.
    final RecordNewsPresenter presenter = new RecordNewsPresenter(TempoInjector.INJECTOR, destination, true);

    // Grab the view
    view = presenter.getView();

    // Setup our wrappers with the FieldLayout
    RecordNewsWidget newsFieldWidget = new RecordNewsWidget(view, recordLinkUi);
    newsFieldWidget.setLabel(cdt.getLabel());
    newsFieldWidget.setInstructions(cdt.getInstructions());

    // Start our presenter
    presenter.start(null, eventBus);

    // Request the feed to start loading the stories
    eventBus.fireEvent(new GetEventFeedCommand(feedUri, true));

    // Return the new widget
    return newsFieldWidget;
  }

  private Map<String, Object> setUriTemplateParameters(RecordLink record) {
    // ImmutableMap.builder throws on null values or duplicate keys, so the record must yield a
    // non-null reference and a non-null dashboard value.
    return ImmutableMap.<String, Object> builder()
        .put("_recordRef", GwtOpaqueUris.RECORD_LINK.value(record))
        .put("dashboard", TempoDesignerLinks.dashboard(record))
        .put("c", MAX_ENTRIES).build();
  }
}
