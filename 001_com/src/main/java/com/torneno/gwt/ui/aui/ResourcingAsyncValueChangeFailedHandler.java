package com.torneno.gwt.ui.aui;

/**
 * 'Redistributes' events form one component to another. For example a wrapper
 * component (e.g. decorated text box) should re-dispatch required events from the
 * component wrapped (e.g. abstract text box) to them.
 */
public class ResourcingAsyncValueChangeFailedHandler<T> implements AsyncValueChangeFailedHandler<T> {

  /**
   * The master argument is not kept; only the composite receives re-fired events.
   */
  private final HasAsyncValue<T> composite;

  public ResourcingAsyncValueChangeFailedHandler(HasAsyncValue<T> master, HasAsyncValue<T> composite) {
    this.composite = composite;
  }

  @Override
  public void onValueChangeFailed(ValueChangeFailedEvent<T> event) {
    // Re-fires on the composite, carrying over only the error text.
    ValueChangeFailedEvent.fire(composite, event.getError());
  }
}
