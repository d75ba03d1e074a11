/*
 * A UiBinder composite that lays out one record feed item: an image panel, a title panel, a
 * details message and a metadata view showing the timestamp. The creator calls the setters once
 * after construction. setRecordImage and setRecordTitle add to their panels rather than replace
 * what is already there.
 */
package com.torneno.gwt.tempo.client.records;

import com.talsatra.css.sail.RecordsStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.Component;
import com.torneno.gwt.tempo.client.component.FeedEntryComponent;
import com.torneno.gwt.tempo.client.component.RecordEntryMetadataView;
import com.torneno.gwt.tempo.client.component.TempoMessage;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.sql.Timestamp;

public class RecordFeedItemView extends Composite implements Component {

    interface RecordFeedItemViewUiBinder extends UiBinder<Widget, RecordFeedItemView> {
    }

    private static RecordFeedItemViewUiBinder uiBinder = GWT.create(RecordFeedItemViewUiBinder.class);

    @UiField FeedEntryComponent panel;
    @UiField HTMLPanel image;
    @UiField SimplePanel title;
    @UiField TempoMessage details;
    @UiField(provided = true) RecordEntryMetadataView metadata;
    /**
     * A field initialiser runs before the constructor body, so this field is already set when
     * createAndBindUi reads the provided fields.
     */
    @UiField(provided = true) final RecordsStyle recordsStyle = SailResources.SAIL_USER_CSS.recordsStyle();


    public RecordFeedItemView(RecordEntryMetadataView metadata) {
        // Must be assigned before createAndBindUi, which takes provided fields from this object.
        this.metadata = metadata;
        initWidget(uiBinder.createAndBindUi(this));
    }

    public void setRecordImage(RecordFeedItemIcon image) {
        this.image.add(image);
    }

    public void setRecordTitle(Widget titleLink) {
        title.add(titleLink);
    }

    public void setRecordDetails(String details) {
        // A null value leaves the message's current text as it is.
        if (details != null) {
            this.details.setText(details);
        }
    }

    public void setRecordTimestamp(Timestamp timestamp) {
        // A null timestamp hides the timestamp area with a style name. A later non-null value
        // removes that style again and shows the time.
        if (timestamp != null) {
            metadata.removeStyleName(recordsStyle.timestampHidden());
            metadata.setTimestamp(timestamp);
        } else {
            metadata.addStyleName(recordsStyle.timestampHidden());
        }
    }

    public RecordEntryMetadataView getRecordMetadata() {
        return metadata;
    }

    public TempoMessage getRecordDetails() {
        return details;
    }
}
