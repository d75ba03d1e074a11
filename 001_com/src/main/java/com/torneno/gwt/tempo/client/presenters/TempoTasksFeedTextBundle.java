/*
 * Localizable messages for the empty states of the task feed, one for each kind of empty list.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface TempoTasksFeedTextBundle extends Messages
{
    @DefaultMessage("No tasks available")
    @Meaning("Message to show when there's no tasks")
    String noTasksAvailable();

    @DefaultMessage("No tasks available")
    @Meaning("Message to show when there's no tasks assigned by me")
    String noTasksSentByMe();

    @DefaultMessage("No starred tasks")
    @Meaning("Message to show when there's no starred tasks")
    String noStarredTasksAvailable();
}
