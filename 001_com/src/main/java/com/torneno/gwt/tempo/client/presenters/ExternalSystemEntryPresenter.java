/*
 * Presents a feed entry from an external system. setModel casts the entry and fills the view. From
 * the entry's detail-view link it derives both the view's href and a TempoSettingsPlace on the
 * credentials tab. onTitleClick navigates to that place, so it relies on setModel having run
 * first.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.tempo.client.ui.ExternalSystemEntryView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Logger;

public class ExternalSystemEntryPresenter implements ExternalSystemEntryView.Presenter {
  private static final Logger LOG = Logger.getLogger(ExternalSystemEntryPresenter.class.getName());

  private ExternalSystemEntry model;
  private final PlaceController placeController;

  protected final EventBus localBus;

  private final ExternalSystemEntryView view;

  private TempoSettingsPlace externalEntryDetailPlace;

  @Inject
  public ExternalSystemEntryPresenter(PlaceController placeController, ExternalSystemEntryView view, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    this.placeController = placeController;
    // Each presenter gets its own new bus, separate from the application event bus.
    this.localBus = new SimpleEventBus();
    this.view = view;
    this.view.setPresenter(this);
  }

  @Override
  public void onTitleClick() {
    placeController.goTo(externalEntryDetailPlace);
  }

  @Override
  public void setModel(FeedEntry entry) {
    // Any entry that is not an ExternalSystemEntry throws ClassCastException here.
    this.model = (ExternalSystemEntry) entry;

    this.view.setEntryTitle(this.model.getTitle());
    this.view.setMessage(this.model.getMessage());

    final String detailViewUri = this.model.getLink(Constants.LinkRel.EXTERNAL_SYSTEM_DETAIL_VIEW).asString();

    // The system key taken from the detail-view URI builds a relative detail URL, which is then
    // prefixed with the root context and a slash; a root context "/r" and a detail URL "d" give
    // "/r/d".
    String systemKey = TempoSettingsPlace.getSystemKeyFromUri(detailViewUri);
    final String detailUrl = TempoUris.externalSystemDetailHref(systemKey);
    SafeUri safeDetailUrl = UriUtils.fromString(GWTSystem.get().getRootContext() + "/" + detailUrl);

    this.view.setHref(safeDetailUrl);

    // Prep the action (onTitleClick will use this for navigation)
    this.externalEntryDetailPlace = new TempoSettingsPlace(SettingsViewTab.Tabs.CREDENTIALS, detailViewUri, true);

    this.view.setIcon(this.model.getIcon());
    this.view.setTextType(this.model.getTextType());
  }

  @Override
  public ExternalSystemEntryView getView() {
    return this.view;
  }


}
