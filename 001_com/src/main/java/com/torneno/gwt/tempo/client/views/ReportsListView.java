/*
 * List view contract for report entries, each shown as an EntryWithValidation. Guice binds it to
 * one shared ReportsListViewImpl, and callers give it a list presenter.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.ui.ReportsListViewImpl;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;

@ImplementedBy(ReportsListViewImpl.class)
@Singleton
public interface ReportsListView extends ListView<ReportEntry, EntryWithValidation> {
  interface Presenter extends ListView.Presenter {
  }

  void setPresenter(Presenter presenter);
}
