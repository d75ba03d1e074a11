package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.shared.EventHandler;

/**
 * A class that defines what happens when the submit button is clicked.
 */
public interface SubmitButtonClickedHandler extends EventHandler {
	
	/**
	 * Called once for each dispatched submit click.
	 */
	public void onButtonClicked(SubmitButtonClicked event);

}
