package com.talsatra.gwt.components.ui;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;
import com.talsatra.gwt.components.dui.FocusData;
import com.talsatra.gwt.components.dui.HasRestorableFocus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The modal dialogs of a page, stacked: each rendered interface names the ids of the dialogs that
 * are open, bottom first, and the content of the top one. Dialogs not named are closed, named ones
 * stay as they are, the top one shows the new content. Scroll positions of the dialogs' contents
 * are kept across a re-render.
 */
public class StackedModalDialogManager {
  /**
   * The insertion order matches the order the dialogs were opened, bottom first.
   */
  private final LinkedHashMap<String, ModalDialog> dialogs = new LinkedHashMap<String, ModalDialog>();
  private final Map<String, Integer> scrollPositions = new HashMap<String, Integer>();
  private EventBus eventBus;

  public void setEventBus(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  public void renderWithOrderedDialogIds(List<String> dialogIds, String styleName, ModalStyle style,
      ModalDialogWidth width, ModalDialogHeight height, Widget content) {
    // The loop iterates over a copy, because dialogs are removed from the map during it.
    for (String open : new ArrayList<String>(dialogs.keySet())) {
      if (!dialogIds.contains(open)) {
        dialogs.remove(open).close();
      }
    }
    // The list must not be empty; the last id is the top dialog.
    String topId = dialogIds.get(dialogIds.size() - 1);
    ModalDialog top = dialogs.get(topId);
    boolean isNew = top == null;
    if (isNew) {
      top = new ModalDialog(topId);
      dialogs.put(topId, top);
    }
    top.setContent(content, styleName, style, width, height);
    if (isNew) {
      // Only a newly made dialog is centred. An existing one keeps its position when its content
      // is replaced.
      top.center();
    }
    // Removed so that a saved position is applied to only one render.
    Integer scroll = scrollPositions.remove(topId);
    if (scroll != null) {
      top.scrollElement().setScrollTop(scroll);
    }
    if (eventBus != null) {
      // Fired after every render, including when the top dialog was already open.
      eventBus.fireEvent(new ModalDialogShownEvent());
    }
  }

  /** Remembers how far each open dialog is scrolled, to restore it when it is re-rendered. */
  public void saveContentScrollPosition() {
    // Only the latest snapshot is kept; dialogs closed since then lose their saved position.
    scrollPositions.clear();
    for (Map.Entry<String, ModalDialog> entry : dialogs.entrySet()) {
      scrollPositions.put(entry.getKey(), entry.getValue().scrollElement().getScrollTop());
    }
  }

  public void clearAllDialogs() {
    for (ModalDialog dialog : dialogs.values()) {
      dialog.close();
    }
    dialogs.clear();
    scrollPositions.clear();
  }

  /** Restores the focus once the dialogs have been laid out. */
  public void tryRestoreFocus(final HasRestorableFocus restorer, final boolean doubleFocus, final FocusData focusData) {
    // The focus call is deferred until the current event finishes, so it reaches elements that
    // have been laid out.
    Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        restorer.restoreFocus(focusData, doubleFocus);
      }
    });
  }
}
