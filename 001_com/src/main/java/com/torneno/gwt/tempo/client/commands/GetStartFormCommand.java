/*
 * Carries a start form's address, and the title to show for it, to the handler registered under
 * TYPE; that handler returns the same title in its GetStartFormResponse.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetStartFormCommand extends CommandSupport<GetStartFormCommand, GetStartFormResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetStartFormCommand>> TYPE = newType();

  /**
   * Set only in the constructor; only href is used to build the request, and the title is never
   * sent.
   */
  private SafeUri href;

  private String formTitle;

  public GetStartFormCommand(final String formTitle, final SafeUri href) {
    super(GetStartFormResponse.class);
    this.href = href;
    this.formTitle = formTitle;
  }

  public SafeUri getHref() {
    return href;
  }

  public String getFormTitle() {
    return formTitle;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetStartFormCommand>> getAssociatedType() {
    return TYPE;
  }
}
