/*
 * Response type with no members, so it carries no data.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;

public class ReactHandleInlineErrorResponse implements Response {
}
