/*
 * Carries what AcceptTaskEventHandler needs to PUT a task status: the link to send it to, the new
 * TaskStatus, and a form title that AcceptTaskResponse passes back unchanged. TYPE is the
 * event-bus type returned by getAssociatedType.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.process.common.TaskStatus;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeHtml;

public class AcceptTaskCommand extends CommandSupport<AcceptTaskCommand, AcceptTaskResponse> {
  public static final GwtEvent.Type<CommandEventHandler<AcceptTaskCommand>> TYPE = newType();

  private final Link acceptTaskLink;
  private final SafeHtml formTitle;
  private final TaskStatus status;

  public AcceptTaskCommand(SafeHtml formTitle, Link acceptTaskLink, TaskStatus status) {
    super(AcceptTaskResponse.class);

    this.acceptTaskLink = acceptTaskLink;
    this.formTitle = formTitle;
    this.status = status;
  }

  /**
   * Only the href of the link is exposed, and a null link fails here when the handler builds the
   * request.
   */
  public String getHref() {
    return acceptTaskLink.getHref();
  }

  public SafeHtml getFormTitle() {
    return formTitle;
  }

  public TaskStatus getStatus() {
    return status;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<AcceptTaskCommand>> getAssociatedType() {
    return TYPE;
  }
}
