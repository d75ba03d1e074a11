/*
 * A command that carries an error title and message and declares ReactHandleInlineErrorResponse as
 * its response type. It registers one static event type, which is how handlers subscribe to it.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Asks the React host to show an error inline, with its title and message.
 */
public class ReactHandleInlineErrorCommand extends CommandSupport<ReactHandleInlineErrorCommand, ReactHandleInlineErrorResponse> {
  /**
   * One type is shared by every instance; getAssociatedType returns it so that handlers registered
   * for this type receive these commands.
   */
  public static final GwtEvent.Type<CommandEventHandler<ReactHandleInlineErrorCommand>> TYPE = newType();

  private final String title;
  private final String message;

  public ReactHandleInlineErrorCommand(String title, String message) {
    super(ReactHandleInlineErrorResponse.class);
    this.title = title;
    this.message = message;
  }

  public String getTitle() {
    return title;
  }

  public String getMessage() {
    return message;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<ReactHandleInlineErrorCommand>> getAssociatedType() {
    return TYPE;
  }
}
