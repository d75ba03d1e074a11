/*
 * Builds the tab presenter from a mocked factory that hands out a mocked tabs view and a mocked
 * place controller. A tab click is then simulated by calling onViewTabClick directly. The place
 * passed to goTo is captured and checked for the clicked tab's facet and href.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;

/** The news tabs: clicking Starred goes to the news place of the favorites tab. */
@RunWith(GwtMockitoTestRunner.class)
public class ViewTabsPresenterTest {

  @Test
  @SuppressWarnings("unchecked")
  public void clickingTheStarredTabGoesToTheFavoritesNews() {
    ViewTabsPresenter.Factory factory = mock(ViewTabsPresenter.Factory.class);
    PlaceController places = mock(PlaceController.class);
    when(factory.getNavigationView()).thenReturn(mock(ViewTabsView.class));
    when(factory.getPlaceController()).thenReturn(places);
    ViewTabsPresenter presenter = new ViewTabsPresenter(factory, NewsPlace.DEFAULT);

    // The tab carries a facet, a display label and an href, but only the facet and the href are
    // asserted to reach the new place.
    presenter.onViewTabClick(new TempoViewTab(NewsViewTabs.FAVORITES, "Starred", "api/tempo/news/favorites"));

    ArgumentCaptor<Place> to = ArgumentCaptor.forClass(Place.class);
    verify(places).goTo(to.capture());
    // The cast means the test also fails, with a ClassCastException, if goTo receives a place that
    // is not a TempoPlace.
    TempoPlace starred = (TempoPlace) to.getValue();
    assertEquals(NewsViewTabs.FAVORITES, starred.getFacet());
    assertEquals("api/tempo/news/favorites", starred.getTempoFacet().getHref());
  }
}
