/*
 * Asynchronous contract for running a command whose response type R is tied to the command type C.
 */
package com.torneno.gwt.modules.client;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.global.client.CommandCallback;

public interface CommandInvokerAsync {

  <C extends Command<R>, R extends Response> void invoke(C command, CommandCallback<R> callback);
}
