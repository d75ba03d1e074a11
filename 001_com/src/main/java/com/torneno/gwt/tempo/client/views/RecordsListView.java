/*
 * List view contract for record entries, each shown as an EntryWithValidation. Guice binds it to
 * one shared RecordsListViewImpl, and callers give it a list presenter.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.ui.RecordsListViewImpl;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;

@ImplementedBy(RecordsListViewImpl.class)
@Singleton
public interface RecordsListView extends ListView<RecordEntry, EntryWithValidation> {
  interface Presenter extends ListView.Presenter {
  }

  void setPresenter(Presenter presenter);
}
