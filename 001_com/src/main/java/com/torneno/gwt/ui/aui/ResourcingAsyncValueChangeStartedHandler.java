package com.torneno.gwt.ui.aui;

/**
 * 'Redistributes' events form one component to another. For example a wrapper
 * component (e.g. decorated text box) should re-dispatch required events from the
 * component wrapped (e.g. abstract text box) to them.
 */
public class ResourcingAsyncValueChangeStartedHandler<T> implements AsyncValueChangeStartedHandler<T> {

  private final HasAsyncValue<T> composite;

  /**
   * The master argument is not kept; the event is simply re-fired on the composite.
   */
  public ResourcingAsyncValueChangeStartedHandler(HasAsyncValue<T> master, HasAsyncValue<T> composite) {
    this.composite = composite;
  }

  @Override
  public void onValueChangeStarted(ValueChangeStartedEvent<T> event) {
    ValueChangeStartedEvent.fire(composite);
  }

}
