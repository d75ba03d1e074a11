/*
 * Declares the view for a list of external system entries shown as EntryWithValidation widgets.
 * Guice binds it to ExternalSystemsListViewImpl as a singleton.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.ui.ExternalSystemsListViewImpl;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;

@ImplementedBy(ExternalSystemsListViewImpl.class)
@Singleton
public interface ExternalSystemsListView extends ListView<ExternalSystemEntry, EntryWithValidation> {

  public interface Presenter extends ListView.Presenter {

  }

  void setPresenter(Presenter presenter);

}
