/*
 * Callback that NavigationTitleEvent.dispatch invokes with the event holding the new title.
 */
package com.torneno.gwt.modules.client.event;

import com.google.gwt.event.shared.EventHandler;

public interface NavigationTitleHandler extends EventHandler {
	void onNavigationTitle(NavigationTitleEvent event);
}
