/*
 * Shows a record entry's metadata with a relative timestamp. The injected time component goes to
 * the superclass and is also kept here, so setTimestamp can update it after construction.
 */
package com.torneno.gwt.tempo.client.component;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.sql.Timestamp;

public class RecordEntryMetadataView extends AbstractMetadataView {

  interface RecordEntryMetadataViewUiBinder extends UiBinder<Widget, RecordEntryMetadataView> {
  }

  private static RecordEntryMetadataViewUiBinder uiBinder =
      GWT.create(RecordEntryMetadataViewUiBinder.class);

  private final RelativeTimeFormatComponent timestamp;

  @Inject
  public RecordEntryMetadataView(RelativeTimeFormatComponent timestamp) {
    super(timestamp);
    this.timestamp = timestamp;
    // Binding happens after the superclass has received the component.
    initWidget(uiBinder.createAndBindUi(this));
  }

  public void setTimestamp(Timestamp time) {
    timestamp.setTimestamp(time);
  }
}
