package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.tempo.client.model.TopEventEntry;

@SuppressWarnings("serial")
public class TaskAcceptanceResponse implements Response {
    private TopEventEntry entry;
    private String responseText;

    /**
     * Construct a new TaskAcceptanceResponse with the given FeedEntry and task
     * acceptance response string
     *
     * @param entry the FeedEntry the task is referenced to
     * @param responseText the String response of the task acceptance call
     */
    public TaskAcceptanceResponse(final TopEventEntry entry, final String responseText) {
        this.entry = entry;
        this.responseText = responseText;
    }

    public TopEventEntry getFeedEntry() {
        return entry;
    }

    public String getResponseText() {
        return responseText;
    }
}
