package com.torneno.gwt.global.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceChangeRequestEvent;
import com.google.gwt.user.client.Window;

/**
 * Keeps whether the form on the page has unsaved changes, and warns before they are lost by
 * closing the window or going to another place.
 */
public class DirtyFormHandler implements Window.ClosingHandler, PlaceChangeRequestEvent.Handler, PlaceChangeEvent.Handler {

  public interface Text extends Messages {
    @DefaultMessage("You have unsaved changes. If you leave this page, your changes will be lost.")
    String unsavedChanges();
  }

  /**
   * Created on the first getHandler call and shared afterwards.
   */
  private static DirtyFormHandler handler;

  private boolean dirty;
  private String message;

  public static DirtyFormHandler getHandler() {
    if (handler == null) {
      handler = new DirtyFormHandler();
    }
    return handler;
  }

  public void setDirty(boolean dirty) {
    setDirty(dirty, null);
  }

  /** @param message the warning to show, or null for the default one */
  public void setDirty(boolean dirty, String message) {
    this.dirty = dirty;
    // Each call replaces the message, so setDirty(true) drops an earlier custom one.
    this.message = message;
  }

  /**
   * Returns true when the page may be left: nothing is unsaved, or the user confirms leaving
   * (which drops the unsaved state).
   */
  public boolean dirtyFormCheck() {
    if (!dirty) {
      return true;
    }
    if (Window.confirm(getMessage())) {
      // Confirming clears the state, so later checks and the close warning no longer fire.
      setDirty(false);
      return true;
    }
    return false;
  }

  @Override
  public void onWindowClosing(Window.ClosingEvent event) {
    // Setting a message makes the browser ask before closing; a clean form sets none.
    if (dirty) {
      event.setMessage(getMessage());
    }
  }

  @Override
  public void onPlaceChangeRequest(PlaceChangeRequestEvent event) {
    if (dirty) {
      // CustomPlaceController reads this warning and asks the user to confirm.
      event.setWarning(getMessage());
    }
  }

  @Override
  public void onPlaceChange(PlaceChangeEvent event) {
    // Any completed place change counts as leaving the form, so the unsaved state is dropped.
    setDirty(false);
  }

  private String getMessage() {
    if (message != null) {
      return message;
    }
    // Built on each call when no custom message is set.
    return GWT.<Text>create(Text.class).unsavedChanges();
  }
}
