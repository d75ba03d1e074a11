package com.torneno.gwt.tempo.client.places;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.torneno.tempo.common.shared.filters.ReportsViewTabs;

/** Reports: a search token keeps its query and token; any other token is the list of all reports. */
@RunWith(GwtMockitoTestRunner.class)
public class ReportsPlaceTest {

  @Test
  public void searchAndListTokens() {
    // A "search/" token keeps the rest, "orders", as its query and its whole text as its token.
    ReportsPlace search = ReportsPlace.Tokenizer.create("search/orders");
    assertEquals("orders", search.getQuery());
    assertEquals(ReportsViewTabs.SEARCH, search.getFacet());
    assertEquals("search/orders", search.getToken());

    ReportsPlace all = ReportsPlace.Tokenizer.create("all");
    // A token that is not a search has no query. The token is kept as it was given.
    assertNull(all.getQuery());
    assertEquals("all", all.getToken());
  }
}
