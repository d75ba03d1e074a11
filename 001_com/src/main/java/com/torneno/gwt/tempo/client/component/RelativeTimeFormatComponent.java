/*
 * Shows a timestamp as relative text, with the full date-time as tooltip, in either an anchor or a
 * plain label, and keeps that text fresh with a repeating one-minute timer. Every render goes
 * through display(), whether it comes from setTimestamp, a timer tick or a deferred update() call,
 * and display() restarts the timer while the formatter still reports that updates are needed. The
 * timer is cancelled only by update(), when the formatter says no further updates are needed, and
 * by onUnload. The component starts in anchor mode; once displayAsLabel is called, later setHref
 * and addClickHandler calls no longer touch the anchor.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.tempo.client.RelativeTimeFormat;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

import java.sql.Timestamp;

public class RelativeTimeFormatComponent extends Composite implements HasClickHandlers {

  /**
   * 60 * 1000 = 60000 ms, so a timestamp that still needs updating is re-rendered once a minute.
   */
  public static final int PERIOD_IN_MS = 60 * 1000;

  private static RelativeTimeFormatComponentUiBinder uiBinder = (RelativeTimeFormatComponentUiBinder) GWT
      .create(RelativeTimeFormatComponentUiBinder.class);
  public static final String RELATIVE_TIME_FORMAT_LABEL = "talsatra-relative-time-format-label";
  public static final String RELATIVE_TIME_FORMAT_ANCHOR = "talsatra-relative-time-format-anchor";
  @UiField InlineLabel label;
  @UiField Anchor anchor;
  
  private final RelativeTimeFormat formatter;
  private final Scheduler scheduler;

  /**
   * Holds at most one repeating timer per component; it is null when nothing is scheduled, so a
   * later display creates a fresh one.
   */
  private Timer timer;

  private Timestamp timestamp;

  /**
   * Starts false and is never reset, so label mode is permanent once chosen.
   */
  private boolean displayAsLabel = false;

  /**
   * Holds only the most recently returned anchor registration, which displayAsLabel removes.
   */
  private HandlerRegistration clickHandlerRegistration;
  
  @Inject
  public RelativeTimeFormatComponent(Scheduler scheduler, RelativeTimeFormat formatter) {
    this.scheduler = scheduler;
    this.formatter = formatter;
    // label and anchor are null until createAndBindUi fills them, so the style names can only be
    // added after binding.
    initWidget(uiBinder.createAndBindUi(this));
    label.addStyleName(RELATIVE_TIME_FORMAT_LABEL);
    anchor.addStyleName(RELATIVE_TIME_FORMAT_ANCHOR);
  }
  
  public void setHref(String href) {
    // In label mode the href is ignored and the anchor stays hidden.
    if ( !displayAsLabel ) {
      anchor.setVisible(true);
      label.setVisible(false);
      anchor.setHref(href);
    }
  }
  
  public void displayAsLabel() {
    displayAsLabel = true;
    anchor.setVisible(false);
    label.setVisible(true);
    //remove the click handler registration so that clicking doesn't execute any code
    if (clickHandlerRegistration != null) {
      clickHandlerRegistration.removeHandler();
      clickHandlerRegistration = null;
    }
  }
  
  public void setTimestamp(Timestamp timestamp) {
    this.timestamp = timestamp;
    display();
  }
  
  /** Redisplay the timestamp if it still requires updates, otherwise stop the update timer. */
  public void update() {
    // The deferred display will also restart the timer, so each update keeps the refresh cycle
    // going.
    if (formatter.requiresUpdate(timestamp)) {
      // Redisplay in a deferred command
      scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
        @Override
        public void execute() {
          display();
        }
      });
    } else {
      cancelTimer();
    }
  }

  /** Update the label or anchor and (re)set the timer. */
  private void display() {
    // A null timestamp yields empty tooltip and text, and maybeScheduleUpdateTimer then schedules
    // nothing.
    String title = timestamp != null ? formatter.formatDateTime(timestamp) : "";
    String text = timestamp != null ? formatter.formatRelativeTime(timestamp) : "";
    
    // Both widgets get the same text and tooltip, so switching which one is visible needs no
    // re-render.
    anchor.setTitle(title);
    anchor.setText(text);
    label.setTitle(title);
    label.setText(text);
    
    maybeScheduleUpdateTimer();
  }

  private void cancelTimer() {
    if (timer  != null) {
      timer.cancel();
      timer = null;
    }
  }

  private void maybeScheduleUpdateTimer() {
    // Returns without touching an existing timer when no update is needed.
    if (timestamp != null && formatter.requiresUpdate(timestamp)) {

      if (timer == null) {
        timer = new Timer() {
          @Override
          public void run() {
            display();
          }
        };
      }

      // Calling scheduleRepeating on a running timer restarts its period, so each display pushes
      // the next refresh a full minute later.
      timer.scheduleRepeating(PERIOD_IN_MS);
    }
  }


  /** Cancel the update timer. */
  @Override
  public void onUnload() {
    super.onUnload();
    // Nothing here restarts the timer when the widget is attached again; the next setTimestamp
    // does.
    cancelTimer();
  }

  interface RelativeTimeFormatComponentUiBinder extends UiBinder<Widget, RelativeTimeFormatComponent> {
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    if ( !displayAsLabel ) {
    // Stored so displayAsLabel can detach it; later calls overwrite the stored registration.
    clickHandlerRegistration = anchor.addClickHandler(handler);
      return clickHandlerRegistration;
    } else {
      // Label mode hands back a registration whose removeHandler does nothing, so callers can
      // still call it without a null check.
      return new HandlerRegistration() {
        @Override
        public void removeHandler() {
          //NO-OP
        }
      };
    }
  }
}
