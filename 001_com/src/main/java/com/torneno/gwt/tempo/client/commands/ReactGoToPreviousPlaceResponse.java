/*
 * Response with no fields; only its type carries meaning.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;

public class ReactGoToPreviousPlaceResponse implements Response {
  public ReactGoToPreviousPlaceResponse() {
  }
}
