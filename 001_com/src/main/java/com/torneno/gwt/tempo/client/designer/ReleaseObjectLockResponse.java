/*
 * Carries the object and UI source uuids of a released lock, copied from the command; the class
 * exposes no getters for them.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.Response;

/**
 * Response model of a {@link ReleaseObjectLockCommand}
 *
 */
public class ReleaseObjectLockResponse implements Response {
  private String objectUuid;
  private String uiSourceUuid;

  public ReleaseObjectLockResponse(String objectUuid, String uiSourceUuid) {
    this.objectUuid = objectUuid;
    this.uiSourceUuid = uiSourceUuid;
  }
}
