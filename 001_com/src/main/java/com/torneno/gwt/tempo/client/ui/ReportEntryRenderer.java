/*
 * Turns a ReportEntry into a displayable entry by asking the injected factory for a presenter and
 * returning that presenter's view.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.ReportEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.ui.aui.Renderer;
import com.google.inject.Inject;

public class ReportEntryRenderer implements Renderer<ReportEntry, EntryWithValidation> {
  private final ReportEntryViewPresenterFactory factory;
  
  @Inject
  public ReportEntryRenderer(ReportEntryViewPresenterFactory factory) {
    this.factory = factory;
  }

  /**
   * Each call creates a new presenter; the renderer keeps no reference to it and hands back only
   * the view.
   */
  @Override
  public EntryWithValidation render(ReportEntry model) {
    EntryWithValidation.Presenter<? extends EntryWithValidation> p = factory.createPresenter(model);
    return p.getView();
  }
}
