/*
 * Contract for building an entry presenter that is already bound to a given report entry.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;

public interface ReportEntryViewPresenterFactory {
    public EntryWithValidation.Presenter<? extends EntryWithValidation> createPresenter(ReportEntry entry);
}
