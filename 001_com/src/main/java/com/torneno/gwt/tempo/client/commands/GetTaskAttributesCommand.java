/*
 * Command asking for a task's attribute flags. It wraps a Link whose href the handler fetches, and
 * its TYPE is the event type under which GetTaskAttributesEventHandler is registered.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.google.gwt.event.shared.GwtEvent;

public class GetTaskAttributesCommand extends CommandSupport<GetTaskAttributesCommand, GetTaskAttributesResponse> {

   /**
    * A single TYPE is shared by every instance of this command and is returned by
    * getAssociatedType.
    */
   public static final GwtEvent.Type<CommandEventHandler<GetTaskAttributesCommand>> TYPE = newType();

   private final Link attributesLink;


   public GetTaskAttributesCommand(Link attributesLink) {
      super(GetTaskAttributesResponse.class);

      this.attributesLink = attributesLink;
   }
   

   /**
    * Reads the href from the link on each call, so the link passed to the constructor must not be
    * null.
    */
   public String getHref() {
      return attributesLink.getHref();
   }


   @Override
   public GwtEvent.Type<CommandEventHandler<GetTaskAttributesCommand>> getAssociatedType() {
      return TYPE;
   }

}
