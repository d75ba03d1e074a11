/*
 * Creates the video component from a SafeVideo configuration and tracks whether the video is
 * playing. The constructor builds a VideoView and registers three handlers only when it can
 * render. Play and pause DOM events flip the isPlaying flag, and attach/detach events resume or
 * pause the video to match that flag, so playback state carries across detaching and reattaching.
 * The registrations are kept so a later addVideoHandlers call can remove the earlier set first.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.event.Events;
import com.torneno.type.cdt.SafeVideo;
import com.torneno.type.cdt.VideoKind;
import com.torneno.type.refs.SafeUri;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.shared.HandlerRegistration;

public final class VideoCreator extends ComponentCreator<Component, VideoKind> {
  private Component view;
  private boolean isPlaying = false;
  private AttachEvent.Handler attachEventHandler;
  private OnPauseHandler pauseHandler;
  private OnPlayHandler playHandler;

  private HandlerRegistration attachEventHandlerRegistration;
  private HandlerRegistration pauseEventHandlerRegistration;
  private HandlerRegistration playEventHandlerRegistration;

  public VideoCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<Component, VideoKind> model) {
    super(store, eventBus, model);
    // The configuration is cast to SafeVideo, so a model whose configuration is another VideoKind
    // throws ClassCastException here.
    SafeVideo cdt = (SafeVideo) model.getConfiguration();
    SafeUri source = cdt.getSource();
    String href = (source == null) ? null : source.getValue();
    // A null alt text, a null source or a null source value becomes an empty string, so VideoView
    // never receives null.
    this.view = createVideoView(Strings.nullToEmpty(cdt.getAltText()), Strings.nullToEmpty(href));
  }

  @Override
  public void build0() {
  }

  private VideoArchetype createVideoView(String altText, String href) {
    VideoArchetype view = new VideoView(altText, href);
    if (view.canRender()) {
      // Without browser video support the view has no Video to hook into, so no handlers are
      // registered.
      addVideoHandlers(view);
    }
    return view;
  }

  void addVideoHandlers(final VideoArchetype view) {
    // Clears the previous registrations so that calling this again does not leave duplicate
    // handlers on a view.
    removeExistingHandlers();
    attachEventHandler = new AttachEvent.Handler() {

      @Override
      public void onAttachOrDetach(AttachEvent event) {
        // Runs on both attach and detach; the flag decides whether to resume or pause.
        if (isPlaying) {
          view.getVideo().play();
        } else {
          view.getVideo().pause();
        }
      }
    };
    attachEventHandlerRegistration = view.addAttachDetachHandler(attachEventHandler);
    pauseHandler = new OnPauseHandler() {
      @Override
      public void onPause(OnPauseEvent event) {
        setPlaying(false);
      }
    };
    pauseEventHandlerRegistration = view.addPauseHandler(pauseHandler);
    playHandler = new OnPlayHandler() {
      @Override
      public void onPlay(OnPlayEvent event) {
        setPlaying(true);
      }
    };
    playEventHandlerRegistration = view.addPlayHandler(playHandler);
  }

  void removeExistingHandlers() {
    Events.batch(attachEventHandlerRegistration, pauseEventHandlerRegistration, playEventHandlerRegistration).removeHandler();
  }

  @Override
  public Component getComponent() {
    return view;
  }

  public Component getView() {
    return view;
  }

  public void setView(Component view) {
    this.view = view;
  }

  public boolean isPlaying() {
    return isPlaying;
  }

  void setPlaying(boolean isPlaying) {
    this.isPlaying = isPlaying;
  }

  @VisibleForTesting
  AttachEvent.Handler getAttachEventHandler() {
    return attachEventHandler;
  }

  @VisibleForTesting
  void setAttachEventHandler(AttachEvent.Handler attachEventHandler) {
    this.attachEventHandler = attachEventHandler;
  }

  @VisibleForTesting
  OnPauseHandler getPauseHandler() {
    return pauseHandler;
  }

  @VisibleForTesting
  void setPauseHandler(OnPauseHandler pauseHandler) {
    this.pauseHandler = pauseHandler;
  }

  @VisibleForTesting
  OnPlayHandler getPlayHandler() {
    return playHandler;
  }

  @VisibleForTesting
  void setPlayHandler(OnPlayHandler playHandler) {
    this.playHandler = playHandler;
  }

}
