/*
 * Empty response returned by the subscribe handler; it carries no data.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;

@SuppressWarnings("serial")
public class SubscribeToFeedResponse implements Response {}
