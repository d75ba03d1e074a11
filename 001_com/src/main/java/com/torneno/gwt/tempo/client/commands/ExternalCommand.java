/*
 * A command identified only by an event name and answered by an ExternalCommandResponse. It
 * implements SupportsLightweightIndicator and always asks for the lightweight indicator.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.SupportsLightweightIndicator;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class ExternalCommand extends CommandSupport<ExternalCommand, ExternalCommandResponse> implements SupportsLightweightIndicator {

	public static final GwtEvent.Type<CommandEventHandler<ExternalCommand>> TYPE = newType();

	/**
	 * The event name is the only payload; it is final and set once in the constructor.
	 */
	private final String eventName;
	
	/**
	 * This starts as true and nothing in this class changes it, so showLighweightIndicator always
	 * returns true.
	 */
	private boolean isLightweight = true;

	public ExternalCommand(String eventName) {
		super(ExternalCommandResponse.class);
		this.eventName = eventName;
	}

	public String getEventName() {
		return eventName;
	}
	
	@Override
	public GwtEvent.Type<CommandEventHandler<ExternalCommand>> getAssociatedType() {
		return TYPE;
	}
	
	@Override
	public boolean showLighweightIndicator() {
	    return isLightweight;
	}
}
