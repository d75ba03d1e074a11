/*
 * Contract for a feed entry view that shows a title and a SafeHtml message, whose presenter
 * exposes the typed view and loads a FeedEntry into it.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.ui.IsView;
import com.google.gwt.safehtml.shared.SafeHtml;

public interface EntryWithValidation extends IsView {

    public interface Presenter<T extends EntryWithValidation> {

        T getView();

        void setModel(FeedEntry entry);
    }

    void setTitle(String title);

    void setMessage(SafeHtml message);
}
