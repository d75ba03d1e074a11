/*
 * Ties AddParticipantsResponse to AddParticipantsCommand, so callers can subclass this to supply
 * success and failure callbacks for adding participants.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.tempo.client.commands.AddParticipantsCommand;
import com.torneno.gwt.tempo.client.commands.AddParticipantsResponse;

class AddParticipantsResponseHandler extends CommandCallbackResponseHandlerAdapter<AddParticipantsCommand, AddParticipantsResponse> {

  public AddParticipantsResponseHandler() {
    super(AddParticipantsResponse.class);
  }

}
