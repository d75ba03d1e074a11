/*
 * Class names for ImagesIconsThumbnails.css, which CssInjectionHelper.injectTempoCss puts on the
 * page. They cover feed-entry photos and thumbnails, gallery and grid images, size variants, and
 * the fallback classes for images, icons and thumbnails that fail to load.
 */
package com.talsatra.css.tempo;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ImagesIconsThumbnails.css.
 */
public interface ImagesIconsThumbnails extends CssResource {
  String feedEntryBorder();

  String feedEntryPhoto();

  String feedEntryThumbnails();

  String feedEntryThumbnailsComments();

  String gridImageColumn();

  String icon();

  String iconLoadFailed();

  String image();

  String imageGalleryField();

  String imageLoadFailed();

  String image_gallery();

  String large();

  String medium();

  String narrow();

  String small();

  String thumbnail();

  String thumbnailLoadFailed();
}
