/*
 * Handles the logout command by sending the browser to the host's /logout page, with the
 * URL-encoded host prefix as targetUrl. No redirect happens in embedded sail, and a JavaScript
 * exception from the redirect is swallowed.
 */
package com.torneno.gwt.ui.commands;

import com.talsatra.gwt.components.util.BrowserInformation;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.ui.GWTSystem;
import com.google.gwt.core.client.JavaScriptException;
import com.google.gwt.http.client.URL;
import com.google.gwt.user.client.Window;
import com.google.inject.Inject;

public class LogoutEventHandler implements CommandEventHandler<LogoutCommand> {

  @Inject
  public LogoutEventHandler() {
  }
  
  @Override
  public void onCommand(LogoutCommand command) {
    String targetUrl = URL.encodeQueryString(GWTSystem.get().getHostPrefix());
    try {
      /* disable redirect when in embeddedsail */
      if (!BrowserInformation.isEmbeddedSail()) {
        Window.Location.replace(GWTSystem.get().getHostPrefix() + "/logout?targetUrl=" + targetUrl);
      }
    } catch (JavaScriptException e) {
    }
  }
}
