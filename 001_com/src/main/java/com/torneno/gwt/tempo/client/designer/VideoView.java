/*
 * Renders a video inside a UiBinder field layout, or a localized notice label when the browser
 * cannot play video. With support, it turns off autoplay, shows controls and blocks the context
 * menu. Once metadata loads, it caps the height by the layout's width and requests a resize.
 * canRender tells callers whether the Video and the handler methods can be used; when it is false
 * the video field is null.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.GwtResizeResponder;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.components.TalsatraUIResources;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.LoadedMetadataEvent;
import com.google.gwt.event.dom.client.LoadedMetadataHandler;
import com.google.gwt.event.logical.shared.AttachEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.media.client.Video;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

public class VideoView extends Composite implements VideoArchetype {

  private static final Binder UIBINDER = GWT.create(Binder.class);

  interface Binder extends UiBinder<Widget, VideoView> {
  }

  @UiField FieldLayout fieldLayout;

  private Video video;

  boolean canRender = true;

  LoadedMetadataHandler loadedMetadataHandler;

  public VideoView(String altText, String sourceHref) {
    // The layout must be bound before createWidget runs, because the result is placed into
    // fieldLayout.
    initWidget(UIBINDER.createAndBindUi(this));
    Widget videoView = createWidget(altText, sourceHref);
    fieldLayout.setWidget(videoView);
  }

  Widget createWidget(String altText, String sourceHref) {
    video = Video.createIfSupported();
    // Video.createIfSupported returns null when the browser lacks HTML5 video support.
    if (video == null) {
      canRender = false;
      Text default_text = GWT.create(Text.class);
      Label label = new Label(default_text.notSupported());
      label.addStyleName(TempoResources.TEMPO_CSS.tempo().videoNotSupported());
      // The notice shows a bundled image as its background in place of the player.
      label.getElement().getStyle().setBackgroundImage("url(\"" + TalsatraUIResources.RESOURCES.novideo().getSafeUri().asString() + "\")");
      return label;
    }
    video.setTitle(altText);
    video.addSource(sourceHref);
    video.addStyleName(TempoResources.TEMPO_CSS.tempo().video());
    setVideoProperties();
    return video;
  }

  void setVideoProperties() {
    video.setAutoplay(false);
    video.setControls(true);
    disableRightClickMenu();

    loadedMetadataHandler = new LoadedMetadataHandler() {

      @Override
      public void onLoadedMetadata(LoadedMetadataEvent event) {
        // Sizing waits for loadedmetadata because only then are the video's dimensions known. The
        // resize lets surrounding layouts adapt to the new height.
        setVideoStyles();
        GwtResizeResponder.INSTANCE.scheduleResize();
      }
    };
    video.addLoadedMetadataHandler(loadedMetadataHandler);

  }

  @Override
  public HandlerRegistration addAttachDetachHandler(AttachEvent.Handler attachEventHandler) {
    return video.asWidget().addAttachHandler(attachEventHandler);
  }

  @Override
  public HandlerRegistration addPlayHandler(OnPlayHandler playHandler) {
    // Bitless registration sinks the DOM event by its name, which play and pause need since they
    // have no GWT event bit.
    return video.addBitlessDomHandler(playHandler, OnPlayEvent.getType());
  }

  @Override
  public HandlerRegistration addPauseHandler(OnPauseHandler pauseHandler) {
    return video.addBitlessDomHandler(pauseHandler, OnPauseEvent.getType());
  }

  void setVideoStyles() {
    int offsetWidth = fieldLayout.getOffsetWidth();
    String maxHeight;
    // Wide layouts allow a taller video: a width of 601 gives 660px, while exactly 600 gives
    // 330px.
    if (offsetWidth > 600) {
      maxHeight = "660px";
    } else {
      maxHeight = "330px";
    }
    video.getElement().getStyle().setProperty("maxHeight", maxHeight);
  }

  void disableRightClickMenu() {
    // The inline handler returns false, which suppresses the browser's context menu on the player.
    video.getElement().setAttribute("oncontextmenu", "return false;");
  }

  @Override
  public void setAltText(String altText) {
    video.setTitle(altText);
  }

  @Override
  public void setSource(String source) {
    // Each call appends another source element rather than replacing earlier ones.
    video.addSource(source);
  }

  @Override
  public boolean canRender() {
    return canRender;
  }

  @Override
  public Video getVideo() {
    return video;
  }

  @VisibleForTesting
  void setVideo(Video video) {
    this.video = video;
  }

  public interface Text extends Messages {
    @LocalizableResource.Meaning("The browser being used does not support Videos")
    @Messages.DefaultMessage("Videos are not supported in your browser")
    String notSupported();

  }
}
