package com.talsatra.sail.client.history;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;

import com.torneno.gwt.tempo.client.places.RecordViewPlace;

/** A record's related action opened from the record view keeps its record and action ids in the Tempo URL. */
@RunWith(GwtMockitoTestRunner.class)
public class TempoAppContextTest {

  @Test
  public void relatedActionPathIsARecordDashboardToken() {
    // The token is the place prefix, a colon, then the slash path unchanged.
    String token = TalsatraHistorian.fromSlashToToken0("records/action/r-1/summary/act-submit-expense", new TempoAppContext());
    assertEquals("RECORD_DASHBOARD:records/action/r-1/summary/act-submit-expense", token);
    // Everything after the first colon is the tokenizer's input.
    RecordViewPlace place = new RecordViewPlace.Tokenizer().getPlace(token.substring(token.indexOf(':') + 1));
    assertEquals("act-submit-expense", place.getRelatedActionId());
  }
}
