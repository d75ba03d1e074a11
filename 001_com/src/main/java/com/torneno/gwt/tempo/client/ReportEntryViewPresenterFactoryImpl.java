/*
 * Builds entry presenters for report entries: each call asks the injected provider for a presenter
 * and binds the given entry to it before returning it.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.presenters.ReportEntryPresenter;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.google.inject.Inject;
import com.google.inject.Provider;

public class ReportEntryViewPresenterFactoryImpl implements ReportEntryViewPresenterFactory{
    private final Provider<ReportEntryPresenter> reportEntryPresenter;

    @Inject
    public ReportEntryViewPresenterFactoryImpl(Provider<ReportEntryPresenter> reportEntryPresenter) {
        this.reportEntryPresenter = reportEntryPresenter;
    }

    @Override
    public EntryWithValidation.Presenter<? extends EntryWithValidation> createPresenter(ReportEntry model) {
        // The raw cast adapts the concrete presenter to the wildcard return type, and setModel
        // runs before return so the caller gets a presenter already holding its entry.
        EntryWithValidation.Presenter<? extends EntryWithValidation> presenter = (EntryWithValidation.Presenter) reportEntryPresenter.get();
        presenter.setModel(model);
        return presenter;
    }

}
