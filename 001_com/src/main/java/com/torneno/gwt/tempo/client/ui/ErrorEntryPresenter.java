package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.google.inject.Inject;

/**
 * Presenter for a feed entry that shows an error message. Simply reads title and a message and puts them
 * in View.
 */
public class ErrorEntryPresenter implements ErrorEntryView.Presenter {

    private ErrorEntryView view;

    @Inject
    public ErrorEntryPresenter(ErrorEntryView view) {
        this.view = view;
    }

    @Override
    public ErrorEntryView getView() {
        return view;
    }

    @Override
    public void setModel(FeedEntry model) {
        // Throws ClassCastException unless the model is a RecordEntry.
        RecordEntry re = (RecordEntry) model;
        view.setTitle(re.getTitle());
        view.setMessage(re.getMessage());
    }

}
