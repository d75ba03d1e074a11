/*
 * Contract for a video widget: setting title text and source, reporting whether the browser can
 * render video, exposing the Video, and registering attach/detach, play and pause handlers.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.media.client.Video;

public interface VideoArchetype extends Component {
  void setAltText(String altText);

  void setSource(String source);

  boolean canRender();

  Video getVideo();

  HandlerRegistration addAttachDetachHandler(AttachEvent.Handler attachEventHandler);

  HandlerRegistration addPlayHandler(OnPlayHandler playHandler);

  HandlerRegistration addPauseHandler(OnPauseHandler pauseHandler);
}
