package com.torneno.gwt.ui.aui;

import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.user.client.ui.HasValue;

/**
 * 'Redistributes' events form one component to another. For example a wrapper
 * component (e.g. decorated text box) should re-dispatch required events from the
 * component wrapped (e.g. abstract text box) to them.
 */
public class ResourcingValueChangeHandler<T> implements ValueChangeHandler<T> {

  private final HasValue<T> composite;
  /**
   * When true, the composite is updated before the event is re-fired.
   */
  private final boolean updateComposite;

  public ResourcingValueChangeHandler(HasValue<T> master, HasValue<T> composite) {
    this(master, composite, true);
  }

  public ResourcingValueChangeHandler(HasValue<T> master, HasValue<T> composite, boolean updateComposite) {
    this.composite = composite;
    this.updateComposite = updateComposite;
  }

  @Override
  public void onValueChange(ValueChangeEvent<T> event) {
    T value = event.getValue();
    if (updateComposite) {
      // Sets the value without firing, so the composite does not announce the change twice.
      composite.setValue(event.getValue(), false);
      // The composite's own value is re-read, so listeners see it after any conversion the
      // composite applies.
      value = composite.getValue();
    }

    // Fired even when the value is unchanged, unlike a normal setValue with events.
    ValueChangeEvent.fire(composite, value);
  }
}
