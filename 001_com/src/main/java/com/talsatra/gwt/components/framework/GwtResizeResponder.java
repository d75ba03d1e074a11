package com.talsatra.gwt.components.framework;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.RequiresResize;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Tells every resizable widget on the page that the layout changed.
 */
public final class GwtResizeResponder {
  public static final GwtResizeResponder INSTANCE = new GwtResizeResponder();

  private boolean scheduled;

  private GwtResizeResponder() {
  }

  /** Calls onResize on every attached {@link RequiresResize} widget, outermost first. */
  public void handleResize() {
    // Starts at the root panel, so widgets outside it are not reached.
    resize(RootPanel.get());
  }

  /** Resizes once, after the current event loop; several calls in one loop resize once. */
  public void scheduleResize() {
    if (scheduled) {
      return;
    }
    // The flag stays true until the deferred command runs. Every call before then returns early,
    // so only one resize is queued.
    scheduled = true;
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        // Cleared before resizing, so a resize that schedules another one is not dropped.
        scheduled = false;
        handleResize();
      }
    });
  }

  /** An element is expanding with an animation: resize when the animation is over. */
  public void handleExpand(Element element, int animationDurationMs) {
    new Timer() {
      @Override
      public void run() {
        handleResize();
      }
    }.schedule(Math.max(0, animationDurationMs));
  }

  public void handleCollapse(Element element) {
    scheduleResize();
  }

  private static void resize(Widget widget) {
    // Once an attached RequiresResize widget is found, its children are not visited here. An
    // unattached one falls through to the child walk.
    if (widget instanceof RequiresResize && widget.isAttached()) {
      ((RequiresResize) widget).onResize();
      return;
    }
    if (widget instanceof HasWidgets) {
      for (Widget child : (HasWidgets) widget) {
        resize(child);
      }
    }
  }
}
