/*
 * Callback through which one pending post reports its final state.
 */
package com.torneno.gwt.tempo.client.socialbox;

public interface PendingPostController {
  void setState(PendingPostState state);
}
