/*
 * Chooses a presenter for a record entry by its type. Record instances and record types share the
 * record entry presenter, while error entries get the error entry presenter. Each comes from an
 * injected Guice provider and receives the entry as its model before being returned; no start call
 * is made.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.presenters.RecordEntryPresenter;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.ui.ErrorEntryPresenter;
import com.google.inject.Inject;
import com.google.inject.Provider;

/**
 * Builds an EntryWithValidationView Presenter in a factory-like pattern.
 */
public class RecordEntryViewPresenterFactoryImpl implements RecordEntryViewPresenterFactory {

  private final Provider<RecordEntryPresenter> recordEntryPresenter;
  private final Provider<ErrorEntryPresenter> errorEntryPresenter;

  /**
   * Constructor.
   * 
   * @param recordEntryPresenter
   * @param errorEntryPresenter
   */
  @Inject
  public RecordEntryViewPresenterFactoryImpl(
                                              Provider<RecordEntryPresenter> recordEntryPresenter,
                                              Provider<ErrorEntryPresenter> errorEntryPresenter) {
    this.recordEntryPresenter = recordEntryPresenter;
    this.errorEntryPresenter = errorEntryPresenter;
  }

  @Override
  public EntryWithValidation.Presenter<? extends EntryWithValidation> createPresenter(RecordEntry entryModel) {
    EntryWithValidation.Presenter<? extends EntryWithValidation> presenter = null;
    // Only RECORD_INSTANCE, RECORD_TYPE and ERROR are handled by this switch.
    switch (entryModel.getType()) {
      case RECORD_INSTANCE:
      case RECORD_TYPE:
        presenter = recordEntryPresenter.get();
        break;
      case ERROR:
        presenter = errorEntryPresenter.get();
        break;
    }
    // Whichever branch ran, the same entry object becomes the presenter's model.
    presenter.setModel(entryModel);
    return presenter;
  }
}
