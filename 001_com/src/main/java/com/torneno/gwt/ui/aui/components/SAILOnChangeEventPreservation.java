package com.torneno.gwt.ui.aui.components;

import com.google.common.base.Objects;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.logical.shared.HasAttachHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasValue;

/**
 * Attaches to a {@link HasValueChangeHandlers} to preserve the last emitted value across a detach and re-attach of
 * the input. Since {@link HasValueChangeHandlers} implementors require a blur event to get change events emitted,
 * when a re-render occurs before the blur, a change event should still be fired. We check before and after the
 * re-render to determine if the value has changed so that we can fire the change event on the next blur. Note that
 * hosting component should call setValue whenever there is an update from outside, to keep the class in sync without
 * having to fire an extra change event.
 *
 * @param <V>
 *          The value emitted by the {@link HasValueChangeHandlers} input
 * @param <T>
 *          Input to add the logic to, it should also implement HasAttachHandlers, HasValue and HasBlurHandlers
 */
class SAILOnChangeEventPreservation<V, T extends HasValueChangeHandlers<V> & HasAttachHandlers
    & HasValue<V> & HasBlurHandlers> {
  private final T input;
  private boolean loaded;
  /**
   * Last value known to listeners, either from a change event or from setValue; it is compared
   * with the input's current value.
   */
  private V initialValue = null;
  /**
   * Set on each detach; it records whether the value differed from initialValue at that moment.
   */
  private boolean changed;


  public SAILOnChangeEventPreservation(T input) {
    this.input = input;
    input.addAttachHandler(new AttachEvent.Handler() {
      @Override
      public void onAttachOrDetach(AttachEvent event) {
        if (event.isAttached()) {
          onLoad();
        } else {
          onUnload();
        }
      }
    });
    input.addValueChangeHandler(new ValueChangeHandler<V>() {
      @Override
      public void onValueChange(ValueChangeEvent<V> event) {
        // Any fired change, including the one fired after a re-attach, becomes the new baseline,
        // so the same value is not fired twice.
        initialValue = event.getValue();
      }
    });
  }

  /**
   * should be called by hosting component whenever there is an update from outside to keep this class in sync
   *
   * @param value
   */
  public void setValue(V value) {
    initialValue = value;
  }

  private void onLoad() {
    // The first attach only marks the input as loaded; preservation applies only to later
    // re-attaches.
    if (loaded) {
      if (changed) {
        //wait for a new blur event
        final HandlerRegistration[] blurHandlerRegistration = new HandlerRegistration[1];
        blurHandlerRegistration[0] = input.addBlurHandler(new BlurHandler() {
          @Override
          public void onBlur(BlurEvent event) {
            // The handler removes itself on the first blur, so each re-attach fires at most one
            // change event.
            blurHandlerRegistration[0].removeHandler();
            // Checked again at blur time because the value may have been set back, or synced
            // through setValue, since the detach.
            if (hasValueChanged()) {
              ValueChangeEvent.fire(input, input.getValue());
            }
          }
        });
      }
    } else {
      loaded = true;
    }
  }

  private void onUnload() {
    changed = hasValueChanged();
  }

  private boolean hasValueChanged() {
    V currentValue = input.getValue();
    // A null-safe comparison, so a null baseline equals a null current value.
    return !Objects.equal(initialValue, currentValue);
  }
}
