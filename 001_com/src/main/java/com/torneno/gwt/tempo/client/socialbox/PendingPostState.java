/*
 * Final outcome of one pending post: completed normally or failed.
 */
package com.torneno.gwt.tempo.client.socialbox;

public enum PendingPostState {
  FINISHED, ERROR
}
