/*
 * Names of the HTML media play and pause DOM events.
 */
package com.torneno.gwt.tempo.client.designer;

public final class VideoEvents {
  public static final String PLAY = "play";
  public static final String PAUSE = "pause";

  private VideoEvents() {
  }
}
