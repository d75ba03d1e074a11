/*
 * Report detail entry that adds nothing to the base Atom entry behaviour.
 */
package com.torneno.gwt.tempo.client.model;

import com.google.gwt.json.client.JSONObject;

public class ReportDetailAtomEntry extends BaseAtomFeedEntry implements ReportDetailEntry {

  protected ReportDetailAtomEntry(final JSONObject atomEntry) {
    super(atomEntry);
  }

}
