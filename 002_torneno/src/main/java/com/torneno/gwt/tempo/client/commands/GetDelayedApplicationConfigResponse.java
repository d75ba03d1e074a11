/*
 * Carries the server's reply to GetDelayedApplicationConfig: the user's day boundaries, the server
 * clock reading they were computed from, time zone data as a JSON string, the datatype list and a
 * formatted-text flag, all set by the full constructor and only read afterwards.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.ui.beans.TimeBoundaries;
import com.torneno.suiteapi.type.Datatype;

public class GetDelayedApplicationConfigResponse 
	implements Response 
{
	public GetDelayedApplicationConfigResponse() {}
	
	private TimeBoundaries timeBoundaries;
	private long now;
	private String timezoneJSON;
	private Datatype[] allDatatypes;
	/**
	 * The server command shown always sends false here.
	 */
	private boolean isFormattedTextEnabled;

	public GetDelayedApplicationConfigResponse(TimeBoundaries timeBoundaries, long now, String timezoneJSON, Datatype[] allDatatypes, boolean isFormattedTextEnabled) {
        this.timeBoundaries = timeBoundaries;
        this.now = now;
		this.timezoneJSON = timezoneJSON;
		this.allDatatypes = allDatatypes;
		this.isFormattedTextEnabled = isFormattedTextEnabled;
	}

	public TimeBoundaries getTimeBoundaries() {
        return timeBoundaries;
    }

	public long getNow() { return now; }

	public String getTimezoneJSON() {
		return timezoneJSON;
	}

	public Datatype[] getAllDatatypes() { return allDatatypes; }

	public boolean isFormattedTextEnabled() {
		return isFormattedTextEnabled;
	}
}
