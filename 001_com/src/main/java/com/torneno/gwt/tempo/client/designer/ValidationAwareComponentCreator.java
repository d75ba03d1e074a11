/*
 * Component creator for validatable components that also acts as a parent validation listener. It
 * relays each showValidation and hideValidation call to the listener currently held by its
 * component. The two constructors differ only in whether a PlaceController reaches the base
 * creator.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.google.gwt.place.shared.PlaceController;

public abstract class ValidationAwareComponentCreator<T extends Component & IsValidatableChild, C extends com.torneno.uidesigner.conf.Component> extends ComponentCreator<T, C> implements IsValidatableChild.ParentValidationListener {
  public ValidationAwareComponentCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<T, C> model,
      PlaceController placeController) {
    super(store, eventBus, model, placeController);
  }

  public ValidationAwareComponentCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<T, C> model) {
    super(store, eventBus, model);
  }

  @Override
  public void showValidation(String validationKey) {
    // The listener is read again on every call rather than cached, so one set on the component
    // after construction is still reached. With no listener, the key is dropped.
    IsValidatableChild.ParentValidationListener listener = getComponent().getParentValidationListener();

    if (listener != null) {
      listener.showValidation(validationKey);
    }
  }

  @Override
  public void hideValidation(String validationKey) {
    IsValidatableChild.ParentValidationListener listener = getComponent().getParentValidationListener();

    if (listener != null) {
      listener.hideValidation(validationKey);
    }
  }
}
