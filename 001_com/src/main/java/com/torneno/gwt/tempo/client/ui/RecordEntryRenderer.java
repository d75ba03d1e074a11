/*
 * Turns a RecordEntry into a displayable entry by asking the injected factory for a presenter and
 * returning that presenter's view.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.RecordEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.ui.aui.Renderer;
import com.google.inject.Inject;

public class RecordEntryRenderer implements Renderer<RecordEntry, EntryWithValidation> {
  private final RecordEntryViewPresenterFactory factory;
  
  @Inject
  public RecordEntryRenderer(RecordEntryViewPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call creates a new presenter; the renderer keeps no reference to it and hands back only
   * the view.
   */
  @Override
  public EntryWithValidation render(RecordEntry model) {
    EntryWithValidation.Presenter<? extends EntryWithValidation> p = factory.createPresenter(model);
    return p.getView();
  }
}
