/*
 * Holds the Component built from a UI definition. The constructor is package-private, so only code
 * in this package, such as GetUiEventHandler, can create it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.uidesigner.conf.Component;

public class GetUiResponse implements Response {

   private final Component uiConfig;

   GetUiResponse(Component uiConfig) {
      this.uiConfig = uiConfig;
   }

   public Component getUiConfig() {
      return uiConfig;
   }
}
