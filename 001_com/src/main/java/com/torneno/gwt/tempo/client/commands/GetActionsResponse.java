package com.torneno.gwt.tempo.client.commands;

import com.torneno.applications.ApplicationPresentationBean;
import com.torneno.gwt.command.client.Response;

import java.util.List;

/**
 * Response for a {@link GetActionsCommand}, contains a list of the actions
 */
public class GetActionsResponse implements Response {

  private List<ApplicationPresentationBean> actions;

  /**
   * No-argument constructor for serialization only; an instance made this way holds a null action
   * list.
   */
  private GetActionsResponse() {
  }

  public GetActionsResponse(List<ApplicationPresentationBean> actions) {
    this.actions = actions;
  }

  /**
   * Returns the list passed in, not a copy, so changes by the caller show through.
   */
  public List<ApplicationPresentationBean> getActions() {
    return actions;
  }
}
