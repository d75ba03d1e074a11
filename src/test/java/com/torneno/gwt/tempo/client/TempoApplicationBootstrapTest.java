/*
 * Checks how the bootstrap picks its start place from a mocked local storage: a stored news facet
 * value maps to the matching news tab, and a blank value falls back to the default news place. The
 * one storage mock is restubbed between the two checks, so the second call sees only the later
 * value.
 */
package com.torneno.gwt.tempo.client;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.talsatra.gwt.storage.LocalStorage;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;

/** Opening Tempo: the start place is the news tab kept in local storage, else the default menu item's. */
@RunWith(GwtMockitoTestRunner.class)
public class TempoApplicationBootstrapTest {

  @Test
  public void startsOnTheKeptNewsTabOrOnNews() {
    LocalStorage storage = mock(LocalStorage.class);
    TempoApplicationBootstrap bootstrap = new TempoApplicationBootstrap();

    when(storage.get(LocalStorage.Keys.TEMPO_NEWS_FACET)).thenReturn("kudos");
    TempoPlace kept = bootstrap.getStartPlace(storage);
    // The stored text "kudos" must map to NewsViewTabs.KUDOS; only the facet's filter is asserted,
    // not the rest of the place.
    assertEquals(NewsViewTabs.KUDOS, kept.getTempoFacet().getFilter());

    // A value of a single space must count as no kept tab and give NewsPlace.DEFAULT, just as an
    // absent value would.
    when(storage.get(LocalStorage.Keys.TEMPO_NEWS_FACET)).thenReturn(" ");
    assertEquals(NewsPlace.DEFAULT, bootstrap.getStartPlace(storage));
  }
}
