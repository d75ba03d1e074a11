package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.shared.EventHandler;

/**
 * Handles a click on a (non-submit) legacy form button.
 */
public interface ButtonClickedHandler extends EventHandler {

	/**
	 * Called with the event of the clicked button.
	 */
	public void onButtonClicked(ButtonClicked event);

}
