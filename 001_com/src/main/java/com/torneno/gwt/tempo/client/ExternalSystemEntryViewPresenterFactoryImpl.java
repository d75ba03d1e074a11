/*
 * Supplies the presenter for an external system entry. The injected Guice provider yields an
 * ExternalSystemEntryPresenter, which gets the given entry as its model and is returned. Unlike
 * the event entry factory, no switch on the model is made and the presenter is not started here.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.presenters.ExternalSystemEntryPresenter;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.google.inject.Inject;
import com.google.inject.Provider;

/**
 * Builds an EntryWithValidationView Presenter in a factory-like pattern.
 */
public class ExternalSystemEntryViewPresenterFactoryImpl implements ExternalSystemEntryViewPresenterFactory {

  private final Provider<ExternalSystemEntryPresenter> externalSystemEntryPresenter;

  /**
   * Constructor.
   * 
   * @param externalSystemEntryPresenter
   */
  @Inject
  public ExternalSystemEntryViewPresenterFactoryImpl(
                                                      Provider<ExternalSystemEntryPresenter> externalSystemEntryPresenter) {
    this.externalSystemEntryPresenter = externalSystemEntryPresenter;
  }

  @Override
  public EntryWithValidation.Presenter<? extends EntryWithValidation> createPresenter(ExternalSystemEntry entryModel) {
    EntryWithValidation.Presenter<? extends EntryWithValidation> presenter = null;
    // Every call takes from the same provider, whatever the model holds.
    presenter = externalSystemEntryPresenter.get();
    presenter.setModel(entryModel);
    return presenter;
  }
}
