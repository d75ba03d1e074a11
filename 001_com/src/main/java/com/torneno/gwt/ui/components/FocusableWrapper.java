/*
 * Merges focus and blur from several widgets into one focus/blur pair on a private event bus, so
 * listeners can treat the group as one control. A focus event is forwarded only while the group is
 * unfocused. Each blur is deferred 50 ms through the injected timer, and a focus arriving in that
 * window cancels it, so moving from one member to another fires nothing.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.user.client.Timer;
import com.google.inject.Inject;

public class FocusableWrapper implements HasFocusHandlers, HasBlurHandlers {

  private final SimpleEventBus localBus = new SimpleEventBus();
  /**
   * True from the first forwarded focus until the timer fires the deferred blur; only the timer's
   * run clears it.
   */
  private boolean hasFocus = false;
  private FocusableWrapperTimer timer;
  private final int DELAY_MS = 50;
  
  @Inject
  public FocusableWrapper(FocusableWrapperTimer timer) {
    this.timer = timer;
    this.timer.setFocusableWrapper(this);
  }

  public void setHandlers(HasFocusHandlers... elements) {
    for (HasFocusHandlers element : elements) {
      element.addFocusHandler(new FocusHandler() {
        @Override
        public void onFocus(FocusEvent event) {
          FocusableWrapper.this.onFocus(event);
        }
      });
      // An element without blur support only adds focus events; it can never end the group's focus
      // by itself.
      if (element instanceof HasBlurHandlers) {
        HasBlurHandlers blurElement = (HasBlurHandlers) element;
        blurElement.addBlurHandler(new BlurHandler() {
          @Override
          public void onBlur(BlurEvent event) {
            FocusableWrapper.this.onBlur(event);
          }
        });
      }
    }
  }
  
  private void onFocus(FocusEvent event) {
    if (!hasFocus) {
      fireEvent(event);
      hasFocus = true;
    }
    // Cancelling even when already focused is what swallows a move between members, e.g. A blurs,
    // then B focuses 10 ms later and the pending blur is dropped.
    timer.cancel();
  }
  
  private void onBlur(BlurEvent event) {
    // defer evaluation
    timer.setBlurEvent(event);
    // GWT's schedule replaces any pending run, and the timer holds only the latest blur event.
    timer.schedule(DELAY_MS);
  }

  public void fireEvent(GwtEvent<?> event) {
    localBus.fireEvent(event);
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    return localBus.addHandler(FocusEvent.getType(), handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return localBus.addHandler(BlurEvent.getType(), handler);
  }
  
  public static class FocusableWrapperTimer extends Timer {
    private BlurEvent blurEvent;
    private FocusableWrapper focusableWrapper;

    public void setBlurEvent(BlurEvent blurEvent) {
      this.blurEvent = blurEvent;
    }

    public void setFocusableWrapper(FocusableWrapper focusableWrapper) {
      this.focusableWrapper = focusableWrapper;
    }
    
    @Override
    public void run() {
      // Fires the stored blur on the wrapper's bus, then clears the flag so the next focus is
      // forwarded again.
      focusableWrapper.fireEvent(blurEvent);
      focusableWrapper.hasFocus = false;
    }
    
  }
}
