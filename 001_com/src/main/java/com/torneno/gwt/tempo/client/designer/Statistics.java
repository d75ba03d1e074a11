package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.Duration;
import com.google.gwt.core.client.GWT;

/**
 * Creates a new checkpoint to be gathered during the onLoad process to show the duration between each
 * checkpoint.
 */
public class Statistics {

	/**
	 * <p>Creates a new checkpoint.
	 * @param subSystem -- The subsystem the checkpoint belongs to
	 * @param eventName -- The high level event type (e.g. onLoad, onSubmit, etc)
	 * @param checkpointLabel -- A unique name that describes this checkpoint
	 */
	public static void checkpoint(String subSystem, String eventName, String checkpointLabel) {
		// Checkpoints are recorded only in production mode; development mode logs nothing.
		if (GWT.isProdMode()) {
			logEvent(GWT.getModuleName() + ".UIDesigner", subSystem, eventName,
					Duration.currentTimeMillis(), checkpointLabel);
		}
	}

	/**
	 * <p>Creates a new checkpoint.
	 * @param subSystem -- The subsystem the checkpoint belongs to
	 * @param eventName -- The high level event type (e.g. onLoad, onSubmit, etc)
	 * @param checkpointLabel -- A unique name that describes this checkpoint
	 * @param disambiguate -- Disambiguates between checkpoints with the same checkpointLabel.
	 * When passed an object, the object's toString() will be called.
	 */
	public static void checkpoint(String subSystem, String eventName,
			String checkpointLabel, Object disambiguate) {

		if (GWT.isProdMode()) {
			// String concatenation calls toString() on the object; a null object appends the text
			// "null".
			String disambiguatedLabel = checkpointLabel + disambiguate;
			logEvent(GWT.getModuleName() + ".UIDesigner", subSystem, eventName,
					Duration.currentTimeMillis(), disambiguatedLabel);
		}
	}

	/**
	 * Calls the page-level gaLoggerEvent function only if it exists, so pages without it ignore
	 * checkpoints.
	 */
	private static native void logEvent(String category, String subsystem, String name, double time,
			String disambiguate) /*-{
		if ($wnd.gaLoggerEvent) {
			$wnd.gaLoggerEvent(category,subsystem,name,time,disambiguate);
		}
	}-*/;
}
