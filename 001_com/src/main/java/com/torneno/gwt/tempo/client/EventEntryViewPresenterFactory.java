package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.EventEntry;
import com.torneno.gwt.tempo.client.ui.EventEntryView;

/**
 * Builds an EventEntryView Presenter in a factory-like pattern.
 */
public interface EventEntryViewPresenterFactory {

  /**
   * Builds an EventEntryView Presenter for the given model
   * 
   * @param entry the EventEntry model to be used by the EventEntry
   * @return the EventEntry Presenter
   */
  <M extends EventEntry> EventEntryView.Presenter create(final M entry);
}
