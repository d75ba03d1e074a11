package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.gwt.ui.aui.Renderer;
import com.google.inject.Inject;

/**
 * Builds each news entry view through a new presenter from the entry view presenter factory.
 */
public class EventEntryRenderer implements Renderer<TopEventEntry, EventEntryView> {
  private final EventEntryViewPresenterFactory factory;

  @Inject
  public EventEntryRenderer(EventEntryViewPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call makes a new presenter, so rendering the same entry twice gives two independent
   * views.
   */
  @Override
  public EventEntryView render(TopEventEntry model) {
    return factory.create(model).getView();
  }
}
