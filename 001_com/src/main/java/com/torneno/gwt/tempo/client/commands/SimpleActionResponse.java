/*
 * Empty marker response; the handler returns null instead of creating one.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;

public class SimpleActionResponse implements Response {
}
