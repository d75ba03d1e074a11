package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.user.client.Window;

/**
 * Process-wide singleton that releases the current object lock when the window closes or the place
 * changes.
 */
public final class ObjectLockHandler implements CloseHandler<Window>, PlaceChangeEvent.Handler {
  private static ObjectLockHandler handler = null;
  private EventBus eventBus;
  private String encodedUuid;
  private String uiSourceUuid;
  private boolean isInitialized = false;

  private ObjectLockHandler(){}

  public static ObjectLockHandler getHandler() {
    if(handler == null) {
      handler = new ObjectLockHandler();
    }
    return handler;
  }

  public void setEventBus(EventBus eventBus){
    this.eventBus = eventBus;
  }

  /**
   * The event bus must be set before a lock is marked initialized, since releasing fires through
   * it.
   */
  public void setLockInfo(boolean isInitialized, String encodedUuid, String uiSourceUuid){
    this.isInitialized = isInitialized;
    this.encodedUuid = encodedUuid;
    this.uiSourceUuid = uiSourceUuid;
  }

  private void resetLockInfo(){
    setLockInfo(false, null, null);
  }

  public boolean isInitialized(){
    return isInitialized;
  }

  /**
  * Event triggered when the browser window is closing.
  * This releases the currently held object lock, if any.
  */
  public void onClose(CloseEvent<Window> closingEvent){
    releaseLock();
  }

  /**
  * Event triggered when the place changes.
  * This releases the currently held object lock, if any.
  */
  @Override
  public void onPlaceChange(PlaceChangeEvent event) {
    releaseLock();
  }

  private void releaseLock(){
    // Release fires at most once per setLockInfo call because the info is reset right after
    // firing, so later close or place events do nothing.
    if(isInitialized){
      eventBus.fireEvent(new ReleaseObjectLockCommand(encodedUuid, uiSourceUuid));
      resetLockInfo();
    }
  }
}
