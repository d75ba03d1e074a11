/*
 * Command carrying the SafeUri of a UI definition. GetUiEventHandler fetches that definition and
 * builds a component from it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetUiCommand extends CommandSupport<GetUiCommand, GetUiResponse> {
   public static final GwtEvent.Type<CommandEventHandler<GetUiCommand>> TYPE = newType();

   private final SafeUri uri;

   public GetUiCommand(SafeUri uri) {
      super(GetUiResponse.class);
      this.uri = uri;
   }

   public SafeUri getUri() {
      return uri;
   }

   @Override
   public String toString() {
      // Calls asString on the uri, so toString throws NullPointerException if the command was
      // built with a null uri.
      return "GetUiCommand uri: " + uri.asString();
   }

   @Override
   public GwtEvent.Type<CommandEventHandler<GetUiCommand>> getAssociatedType() {
      return TYPE;
   }
}
