/*
 * Asks AddParticipantsEventHandler to add actors to an existing entry at patchUri and receives an
 * AddParticipantsResponse. TYPE routes the command on the event bus.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.List;

public class AddParticipantsCommand extends CommandSupport<AddParticipantsCommand, AddParticipantsResponse> {
  public static final GwtEvent.Type<CommandEventHandler<AddParticipantsCommand>> TYPE = newType();

  private final List<TempoActor> participants;
  private final SafeUri patchUri;

  /**
   * Leaves both fields null; callers in this code use the public constructor.
   */
  @SuppressWarnings("unused")
  private AddParticipantsCommand(){
    super(AddParticipantsResponse.class);

    participants = null;
    patchUri = null;
  }

  /**
   * The list reference is stored as given, so later changes by the caller show through
   * getParticipants.
   */
  public AddParticipantsCommand(SafeUri patchUri, List<TempoActor> newParticipants) {
    super(AddParticipantsResponse.class);

    this.patchUri = patchUri;
    this.participants = newParticipants;
  }

  public SafeUri getPatchUri() {
    return patchUri;
  }

  public List<TempoActor> getParticipants() {
    return participants;
  }

  /**
   * Leaves out patchUri and shows only the participants.
   */
  @Override
  public String toString() {
    return "AddParticipantsCommand [participants=" + participants + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<AddParticipantsCommand>> getAssociatedType() {
    return TYPE;
  }
}
