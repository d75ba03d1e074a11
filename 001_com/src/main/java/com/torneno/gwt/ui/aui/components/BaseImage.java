/*
 * Anchor that holds a SafeImage sized and styled by gallery CSS classes. The constructor builds
 * the image, registers the load-error handler, stores size and style, and then calls the
 * overridable setImage. setImage moves the image element into the anchor. If loading fails, the
 * image's classes are replaced by failure classes. Failed thumbnails are also removed from the
 * lightbox slideshow.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.torneno.gwt.ui.aui.components.image.LightboxUtil;
import com.google.gwt.dom.client.AnchorElement;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.event.dom.client.ErrorEvent;
import com.google.gwt.event.dom.client.ErrorHandler;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.RootPanel;

public abstract class BaseImage extends Anchor {

  protected SafeImage image;
  private ImageSize size;
  private ImagesIconsThumbnails style;

  public BaseImage(String href, String smallSource, String altText, String caption, ImageSize size, ImagesIconsThumbnails style) {
    super("", href);
    image = new SafeImage(caption, altText, smallSource);
    // The handler reads size and style only when an error fires, after the constructor has stored
    // them.
    image.addErrorHandler(errorHandler());
    this.size = size;
    this.style = style;
    // Runs during construction, so an override may rely only on fields set above, not on subclass
    // fields.
    setImage();
  }

  protected ImageElement imageElement() {
    return ImageElement.as(image.getElement());
  }

  public SafeImage getImage() {
    return image;
  }

  public void setImage() {
    // Attach the image to the root panel before moving its element into this anchor.
    RootPanel.get().add(image);
    // The gallery class goes on the anchor, and the size class goes on the image element itself.
    getElement().addClassName(style.imageGalleryField());

    imageElement().addClassName(getSizeStyle(size));
    removeWidthHeightFromIeImageGwt();

    // Index 0 places the image before any other child of the anchor.
    DOM.insertChild(getElement(), image.getElement(), 0);
  }

  public void setBackgroundColor(String backgroundColor) {
    image.setBackgroundColor(backgroundColor);
  }

  public ErrorHandler errorHandler() {
    return new ErrorHandler() {
      @Override
      public void onError(ErrorEvent event) {
        ImageElement imageElem = imageElement();

        // only remove the link from the lightbox list when a thumbnail fails to load
        if (size == ImageSize.THUMBNAIL) {
          LightboxUtil.removeFromLightboxSlideshow(AnchorElement.as(getElement()));
          // setClassName drops every class, including the size class, so the thumbnail class is
          // added back to keep thumbnail sizing.
          imageElem.setClassName(style.thumbnailLoadFailed());
          imageElem.addClassName(style.thumbnail());
        } else {
          imageElem.setClassName(style.imageLoadFailed());
        }
        // Width and height are stripped again after a failure so the failure classes alone control
        // the image's dimensions.
        removeWidthHeightFromIeImageGwt();
      }
    };
  }

  /**
   * Removes the height and width attributes from the image element.
   */
  public void removeWidthHeightFromIeImageGwt() {
    ImageElement image = imageElement();
    image.removeAttribute("height");
    image.removeAttribute("width");
  }

  public ImagesIconsThumbnails getStyle() {
    return style;
  }

  public ImageSize getSize() {
    return size;
  }

  public void setClass(String className) {
    getElement().addClassName(className);
  }

  private String getSizeStyle(ImageSize size) {
    // A null size falls back to the default image class, the same as DEFAULT.
    if (size == null) {
      return style.image();
    }
    switch (size) {
      case THUMBNAIL:
        return style.thumbnail();
      case ICON:
        return style.icon();
      case SMALL:
        return style.small();
      case MEDIUM:
        return style.medium();
      case LARGE:
        return style.large();
      case DEFAULT:
      default:
        return style.image();

    }
  }
}
