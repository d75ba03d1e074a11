/*
 * Image whose clicks are forwarded to a separate link Anchor by replaying the native event on that
 * link. The click handler is registered in the constructor, and its registration is kept so
 * callers can turn off the forwarding with removeDefaultClickHandler.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Anchor;

public class ClickableImage extends BaseImage {
  private Anchor link;
  private HandlerRegistration handler;

  /**
   * The public constructor delegates here with an empty caption and the image gallery style.
   */
  ClickableImage(String smallSource, String href, String altText, String caption, Anchor link, ImageSize size, ImagesIconsThumbnails style) {
    super(href, smallSource, altText, caption, size, style);
    this.link = link;
    handler = addClickHandler(clickHandler());
  }

  public ClickableImage(String thumbnailSource, String downloadHref, String altText, Anchor link, ImageSize size) {
    this(thumbnailSource, downloadHref, altText, "", link, size, ImageGalleryField.getImageGalleryFieldStyle());
  }

  /**
   * Returns the registration after removing it, or null only if none was stored; the field is not
   * cleared.
   */
  public HandlerRegistration removeDefaultClickHandler() {
    if (handler != null) {
      handler.removeHandler();
      return handler;
    }
    return null;
  }

  private ClickHandler clickHandler() {
    return new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Passing the native event to the link runs the link's own handlers as if the link had
        // been clicked.
        link.asWidget().onBrowserEvent(Event.as(event.getNativeEvent()));
      }
    };
  }
}
