/*
 * Holds the single ApplicationActionPresentationBean built by GetApplicationActionEventHandler.
 * The private no-argument constructor leaves the action null, and getAction returns whatever was
 * stored.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.command.client.Response;

public class GetApplicationActionResponse implements Response {

  private ApplicationActionPresentationBean action;

  private GetApplicationActionResponse() {
  }

  public GetApplicationActionResponse(ApplicationActionPresentationBean action) {
    this.action = action;
  }

  public ApplicationActionPresentationBean getAction() {
    return action;
  }

}
