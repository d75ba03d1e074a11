package com.torneno.gwt.tempo.client.designer;

import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.HasKeyUpHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.HasValue;

/**
 * KeyPress listener which schedules a command that runs every 250ms while new input keeps arriving.
 * A boolean keeps track of user input; once a run finds no new input since the previous one,
 * the command calls the handler and stops repeating.
 *
 * @param <T> The type of Input.
 * @param <V> The type of value in the Input.
 */
class OnPauseValueChangeListener<T extends
  HasValue<V> & HasKeyDownHandlers & HasKeyUpHandlers & HasValueChangeHandlers<V>, V>
  extends KeyPressValueChangeListener<T, V> {

  @VisibleForTesting
  static final int TIMER_WAIT = 250;

  private boolean hasNewInput = false;
  private Scheduler.RepeatingCommand command = null;

  private void updateValue(final AbstractKeyValueChangeListener.Handler handler) {
    // Cleared before calling the handler so input arriving during or after it starts a fresh
    // timer.
    command = null;
    if (handler != null) {
      handler.onKeyPressValueChange();
    }
  }

  /**
   * While a command is pending, extra keystrokes only set a flag. Each 250 ms tick with new input
   * repeats once more; the first quiet tick calls the handler, so the handler fires 250 to 500 ms
   * after the last key.
   */
  protected void updateValueWithTimer(final AbstractKeyValueChangeListener.Handler handler, final Scheduler s) {
    if (command != null) {
      hasNewInput = true;
    }
    else {
      command = new Scheduler.RepeatingCommand() {
        @Override
        public boolean execute() {
          boolean toRepeat = false;
          if (hasNewInput) {
            hasNewInput = false;
            toRepeat = true;
          }
          else {
            updateValue(handler);
          }
          return toRepeat;
        }
      };
      s.scheduleFixedDelay(command, TIMER_WAIT);
    }
  }

  @Override
  void callHandler(final AbstractKeyValueChangeListener.Handler handler) {
    updateValueWithTimer(handler, Scheduler.get());
  }
}
