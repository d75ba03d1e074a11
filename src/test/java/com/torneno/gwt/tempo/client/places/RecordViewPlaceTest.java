/*
 * Turns a record page path into a history token, then parses the part after the prefix into a
 * record view place and checks its tab and dashboard path.
 */
package com.torneno.gwt.tempo.client.places;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.talsatra.sail.client.history.TempoAppContext;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;

/** Opening a record from the record list: its page path gives the record view place of that record. */
@RunWith(GwtMockitoTestRunner.class)
public class RecordViewPlaceTest {

  @Test
  public void recordPagePathOpensTheRecordView() {
    // The list gives the token prefixes the app knows; this path comes back under RECORD_DASHBOARD
    // rather than under "records", though it starts with "records/".
    String token = new TempoAppContext().fromSlashToToken0("records/type/customers/item/r-1/view/summary",
        Arrays.asList("news", "records", "RECORD_DASHBOARD", "reports", "tasks", "actions"));
    assertEquals("RECORD_DASHBOARD:records/type/customers/item/r-1/view/summary", token);

    // Everything up to and including the first colon is cut off, so the tokenizer gets only the
    // page path.
    RecordViewPlace place = RecordViewPlace.Tokenizer.placeFromUrl(token.substring(token.indexOf(':') + 1));
    assertEquals(RecordDashboardViewTab.Tabs.SUMMARY, place.getViewTabType());
    assertEquals("records/type/customers/item/r-1/view/summary", place.getRecordDashboardUrl());
  }
}
