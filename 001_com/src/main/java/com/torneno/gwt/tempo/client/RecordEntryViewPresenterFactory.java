package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;

/**
 * Builds an ValidatedEntryView Presenter in a factory-like pattern.
 */
public interface RecordEntryViewPresenterFactory {
  /**
   * Builds an Entry Presenter for the given model
   * 
   * @param entryModel the Entry model to be used by the ValidatedEntry view
   * @return the Presenter for the ValidatedEntry
   */
  EntryWithValidation.Presenter<? extends EntryWithValidation> createPresenter(RecordEntry entryModel);
}
