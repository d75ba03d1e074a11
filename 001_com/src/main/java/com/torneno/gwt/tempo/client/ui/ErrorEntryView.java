/*
 * Error entry view, bound by Guice to ErrorEntryViewImpl by default, with a presenter typed to
 * this view.
 */
package com.torneno.gwt.tempo.client.ui;

import com.google.inject.ImplementedBy;

@ImplementedBy(ErrorEntryViewImpl.class)
public interface ErrorEntryView extends EntryWithValidation {

    public interface Presenter extends EntryWithValidation.Presenter<ErrorEntryView> {
    }
}
