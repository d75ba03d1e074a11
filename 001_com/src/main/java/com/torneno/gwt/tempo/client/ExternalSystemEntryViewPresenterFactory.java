package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;

/**
 * Builds an EntryWithValidation Presenter in a factory-like pattern.
 */
public interface ExternalSystemEntryViewPresenterFactory {
  /**
   * Builds an Entry Presenter for the given model
   * 
   * @param entryModel the Entry model to be used by the ExternalSystemEntry view
   * @return the Presenter for the ExternalSystemEntry
   */
  EntryWithValidation.Presenter<? extends EntryWithValidation> createPresenter(ExternalSystemEntry entryModel);
}
