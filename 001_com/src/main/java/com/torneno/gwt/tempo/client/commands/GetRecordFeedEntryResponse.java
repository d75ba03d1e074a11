/*
 * Holds the Component built from a record entry's JSON; the package-private constructor keeps
 * creation inside this package.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.uidesigner.conf.Component;

public class GetRecordFeedEntryResponse implements Response {

  private final Component detailForm;

  GetRecordFeedEntryResponse(final Component detailForm) {
    this.detailForm = detailForm;
  }

  public Component getDetailForm() {
    return detailForm;
  }
}
