package com.torneno.gwt.command.client.event;

import com.google.gwt.event.shared.EventHandler;

/**
 * An interface for callbacks that will be called when a Command has been completed.
 *
 * @see CommandCompletedEvent
 */
public interface CommandCompletedHandler extends EventHandler {
	/**
	 * Called by {@link CommandCompletedEvent} after a command has been completed.
	 *
	 * @param event with properties specific to the associated command
	 */
	void onCommandCompleted(CommandCompletedEvent event);
}
