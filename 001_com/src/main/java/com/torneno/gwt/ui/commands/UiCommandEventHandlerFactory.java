/*
 * Supplies the handlers for ping and logout events.
 */
package com.torneno.gwt.ui.commands;

public interface UiCommandEventHandlerFactory {

  PingEventHandler getPingEventHandler();

  LogoutEventHandler getLogoutEventHandler();
}
