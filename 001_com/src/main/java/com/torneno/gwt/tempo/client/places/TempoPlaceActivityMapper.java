/*
 * Turns a TempoPlace into the top-level TempoPresenter that drives the screen. Settings and
 * profile places are built here, each by wrapping a content presenter, a message presenter and a
 * facets presenter. Every other place goes through the inherited mapping. The menu presenter is
 * fetched once the app-loaded event fires. The settings facet presenter is kept between calls so
 * it can be reused while the user stays within settings.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.tempo.client.TempoInjector;
import com.torneno.gwt.tempo.client.events.AppLoadedEvent;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.presenters.MenuPresenter;
import com.torneno.gwt.tempo.client.presenters.TempoPresenter;
import com.torneno.gwt.tempo.client.presenters.TempoSettingsFacetPresenter;
import com.torneno.gwt.tempo.client.presenters.UserProfilePresenter;
import com.torneno.gwt.tempo.client.presenters.ViewTabsPresenter;
import com.torneno.gwt.tempo.client.views.TempoView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.google.gwt.place.shared.Place;

public class TempoPlaceActivityMapper extends
  GwtPresenterMapper<TempoInjector, TempoPlace, TempoPresenter, TempoView> {

  /**
   * Stays null until AppLoadedEvent fires, so any presenter wrapped before then receives a null
   * menu.
   */
  private MenuPresenter menu;
  private TempoSettingsFacetPresenter reusabledSettingsFacetPresenter;


  public TempoPlaceActivityMapper(final TempoInjector injector) {
    super(injector);
    injector.getEventBus().addHandler(AppLoadedEvent.TYPE,
      AppLoadedEvent.getHandler(new Runnable() {
        @Override
        public void run() {
          menu = injector.getMenuPresenter();
        }
      }));
  }

  @Override
  protected TempoPresenter wrapInTopLevelPresenter(Place place,
    PresenterSupport<?> contentPresenter, PresenterSupport<?> messagePresenter,
    PresenterSupport<?> sortPresenter, PresenterSupport<?> facetsPresenter,
    TopEventAtomFeed feedModel) {
    return new TempoPresenter(injector, (TempoPlace) place, menu, messagePresenter,
      sortPresenter, contentPresenter, facetsPresenter, feedModel);
  }

  @Override
  public TempoPresenter getPresenter(TempoPlace place, TopEventAtomFeed feedModel) {
    // Only settings and profile places are built locally, each from its own subclass. Any other
    // place falls through to the superclass mapping.
    if (place instanceof TempoSettingsPlace) {
      return getSettingsPresenter((TempoSettingsPlace) place);
    } else if (place instanceof UserProfilePlace) {
      return getUserProfilePresenter((UserProfilePlace) place);
    } else {
      return super.getPresenter(place, feedModel);
    }
  }


  private TempoPresenter getSettingsPresenter(TempoSettingsPlace place) {
    // The content is built before the facet presenter. That way a tab type that yields no content
    // throws before the kept facet presenter is replaced.
    PresenterSupport<?> content = place.getPresenter(injector, placeController);
    if (content == null) {
      throw new IllegalArgumentException("Invalid settings view tab type");
    }
    reusabledSettingsFacetPresenter = getSettingsFacetPresenter(place);
    return wrapInTopLevelPresenter(place, content, HEADER_SPACER_PRESENTER, null,
      reusabledSettingsFacetPresenter, null);
  }

  private TempoPresenter getUserProfilePresenter(UserProfilePlace place) {
    PresenterSupport<?> content = new UserProfilePresenter(placeController);
    ViewTabsPresenter facets = new ViewTabsPresenter(injector, place);
    // Profile screens get a fresh content and tabs presenter on every call, unlike settings, and
    // use the no-op message presenter instead of the header spacer.
    return wrapInTopLevelPresenter(place, content, NO_OP_PRESENTER, null, facets, null);
  }

 // There can be only one. A new facet presenter has to be instantiated only if it is not currently on the screen.
  private TempoSettingsFacetPresenter getSettingsFacetPresenter(TempoSettingsPlace settingsPlace) {
    // For example, moving from one settings tab to another keeps the same instance, since the
    // inherited currentPlace is already a TempoSettingsPlace. Arriving from any other place, or on
    // first use, creates a new one bound to the target place.
    if (reusabledSettingsFacetPresenter == null) {
      reusabledSettingsFacetPresenter = new TempoSettingsFacetPresenter(injector, settingsPlace);
    } else if (!(currentPlace instanceof TempoSettingsPlace)) {
      reusabledSettingsFacetPresenter = new TempoSettingsFacetPresenter(injector, settingsPlace);
    }
    return reusabledSettingsFacetPresenter;
  }

}
