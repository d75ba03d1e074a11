/*
 * Holds a parsed legacy form definition and turns it into a presenter. The presenter mapper calls
 * getPresenter with the shared injector. That call builds a view from the injector's event bus,
 * place controller and stacked dialog manager, then a presenter for this place's FormUi. Each call
 * builds a new view and presenter.
 */
package com.talsatra.sail.client.legacyform.place;

import com.talsatra.sail.client.legacyform.bootstrap.LegacyFormInjector;
import com.talsatra.sail.client.legacyform.util.ReactInterop;
import com.talsatra.sail.client.place.PresenterMappedPlace;
import com.torneno.gwt.tempo.client.presenters.ReactMobileEnabledFormPresenter;
import com.torneno.gwt.tempo.client.ui.ReactMobileEnabledFormView;
import com.torneno.gwt.tempo.client.ui.ReactMobileEnabledFormViewImpl;
import com.torneno.gwt.ui.Presenter;
import com.torneno.uidesigner.conf.FormUi;

public class LegacyFormPlace extends PresenterMappedPlace<LegacyFormInjector> {
  private static final ReactInterop REACT_INTEROP = ReactInterop.create();
  private final FormUi formUi;

  public LegacyFormPlace(FormUi formUi) {
    this.formUi = formUi;
  }

  @Override
  public Presenter getPresenter(LegacyFormInjector factory) {
    ReactMobileEnabledFormView formView = new ReactMobileEnabledFormViewImpl(factory.getEventBus(), factory.getPlaceController(), factory.getStackedModalDialogManager());
    return new ReactMobileEnabledFormPresenter(formView, this.formUi, factory);
  }
}
