/*
 * Listener for RemoveHandlerEvent; onRemove is generic per call, so one listener accepts events
 * for any handler type.
 */
package com.torneno.gwt.modules.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface RemoveHandlerEventHandler extends EventHandler  {
    <H extends EventHandler> void onRemove(RemoveHandlerEvent<H> event);
}
