/*
 * On each PostCommentCommand it fires a new UpdateTimeEvent on the injected event bus, ignoring
 * the command's contents, so that event follows every comment post.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.events.UpdateTimeEvent;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

public class PostCommentUpdateTimeEventHandler implements CommandEventHandler<PostCommentCommand> {

  private final EventBus eventBus;

  @Inject
  public PostCommentUpdateTimeEventHandler(EventBus eventBus) {
    this.eventBus = eventBus;
  }

  @Override
  public void onCommand(PostCommentCommand commandEvent) {
    eventBus.fireEvent(new UpdateTimeEvent());
  }
}
