/*
 * Callback that BackgroundPageEvent.dispatch invokes on each handler registered under its TYPE.
 */
package com.torneno.gwt.modules.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface BackgroundPageHandler extends EventHandler  {
	public void onBackgroundPage(BackgroundPageEvent event);
}
