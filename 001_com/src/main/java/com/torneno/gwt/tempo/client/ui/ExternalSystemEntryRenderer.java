/*
 * Turns an external system entry model into a widget by asking the injected factory for a
 * presenter bound to that model and returning the presenter's view.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.ExternalSystemEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.ui.aui.Renderer;
import com.google.inject.Inject;

public class ExternalSystemEntryRenderer implements Renderer<ExternalSystemEntry, EntryWithValidation> {

  private final ExternalSystemEntryViewPresenterFactory factory;

  @Inject
  public ExternalSystemEntryRenderer(ExternalSystemEntryViewPresenterFactory factory) {
    this.factory = factory;
  }

  @Override
  public EntryWithValidation render(ExternalSystemEntry model) {
    // The wildcard lets the factory return a presenter for any EntryWithValidation subtype; the
    // renderer keeps no reference to the presenter, only returns its view.
    EntryWithValidation.Presenter<? extends EntryWithValidation> presenter = factory.createPresenter(model);
    return presenter.getView();
  }
}
