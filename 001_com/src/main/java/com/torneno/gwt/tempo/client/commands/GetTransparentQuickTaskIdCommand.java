/*
 * Command asking for the id of a transparent quick task at a given Link's href. getAssociatedType
 * returns the shared TYPE that GetTransparentQuickTaskIdEventHandler is bound to.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.google.gwt.event.shared.GwtEvent;

public class GetTransparentQuickTaskIdCommand extends CommandSupport<GetTransparentQuickTaskIdCommand, GetTransparentQuickTaskIdResponse> {

   public static final GwtEvent.Type<CommandEventHandler<GetTransparentQuickTaskIdCommand>> TYPE = newType();

   private final Link transparentQuickTaskIdLink;

   public GetTransparentQuickTaskIdCommand(Link transparentQuickTaskIdLink) {
      super(GetTransparentQuickTaskIdResponse.class);

      this.transparentQuickTaskIdLink = transparentQuickTaskIdLink;
   }

   /**
    * Delegates to the link on every call, so a null link fails here rather than in the
    * constructor.
    */
   public String getHref() {
      return transparentQuickTaskIdLink.getHref();
   }

   @Override
   public GwtEvent.Type<CommandEventHandler<GetTransparentQuickTaskIdCommand>> getAssociatedType() {
      return TYPE;
   }
}
