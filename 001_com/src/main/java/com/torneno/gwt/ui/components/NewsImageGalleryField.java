/*
 * Lays out the images of one feed entry. The first image of a non-comment entry goes large into
 * the main panel, and the rest become fixed-height thumbnails in a second panel. Thumbnail URLs
 * are built from the content id, the target width and height, and the screen density detected at
 * construction. State carried between addImage calls (count, id counter, comment flag) decides
 * where each image goes, so images must be added in display order.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.talsatra.css.tempo.TempoResources;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.ImageAnchor;
import com.torneno.tempo.common.TempoUris;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

public class NewsImageGalleryField extends Composite
{
  interface NewsImageGalleryFieldUiBinder extends UiBinder<Widget, NewsImageGalleryField> {}

  private static final NewsImageGalleryFieldUiBinder BINDER = GWT.create(NewsImageGalleryFieldUiBinder.class);
  private static final ImagesIconsThumbnails style = TempoResources.TEMPO_CSS.imagesIcons();

  public static final String THUMBNAIL_PANEL_STYLE = "feedEntryThumbnails";
  private static final int MAX_IMAGES_LOADED = 15;
  private static final int ANY_WIDTH = -1;
  private static final int MAIN_IMAGE_THUMBNAIL_MAX_WIDTH = 574;
  private static final int IMAGE_THUMBNAIL_HEIGHT = 78;
  /**
   * Device pixel ratios above this value use the Double density: 2.0 picks Double, while exactly
   * 1.5 still picks Single.
   */
  private static final double PIXEL_DENSITY_RATIO_THRESHOLD = 1.5;

  private ImageSize size;
  private int imagesNumber = 0;
  private int imgId = 0;
  private boolean comment = false;
  private ImageDensity imageDensity;

  @UiField HTMLPanel mainThumbnailImagePanel;
  @UiField HTMLPanel smallThumbnailImagePanel;

  @VisibleForTesting NewsImageGalleryField(double densityRatio)
  {
    initWidget(BINDER.createAndBindUi(this));

    smallThumbnailImagePanel.addStyleName(style.feedEntryThumbnails());
    if(densityRatio > PIXEL_DENSITY_RATIO_THRESHOLD)
    {
      imageDensity = ImageDensity.Double;
    }
    else
    {
      imageDensity = ImageDensity.Single;
    }

    // This unique element id is passed to every ImageAnchor created by this gallery.
    getElement().setId(DOM.createUniqueId());
  }

  public NewsImageGalleryField()
  {
    this(getClientPixelDensityNative());
  }

  public ImageDensity getImageDensity()
  {
    return imageDensity;
  }

  public void addImage(String fullSizeSource, String altText, String caption, String opaqueContentId, boolean comment, int feedImageMaxHeight)
  {
    // The comment flag is stored before isMainImage() is evaluated, so a comment never gets a main
    // image and all its images become thumbnails.
    this.comment = comment;

    int imageHeight;
    int imageWidth;
    // The main image requests a width of 574 and the caller's maximum height; thumbnails request a
    // height of 78 with ANY_WIDTH.
    if (isMainImage())
    {
      //Client side feed image display logic
      imageHeight = feedImageMaxHeight;
      imageWidth = MAIN_IMAGE_THUMBNAIL_MAX_WIDTH;
    }
    else
    {
      //Grid for feed variable images display
      imageHeight = IMAGE_THUMBNAIL_HEIGHT;
      imageWidth = ANY_WIDTH;
    }

    String smallSource = GWTSystem.get().getRootContext() + "/" + TempoUris.thumbnail(opaqueContentId, imageWidth, imageHeight, imageDensity.name());

    ImageAnchor image = new ImageAnchor(smallSource, fullSizeSource, altText, caption, imgId++, getElement().getId(), size, style);
    image.setClass(style.feedEntryPhoto());
    image.addStyleName(style.feedEntryPhoto());

    // For Double density, maxHeight caps the rendered image at the height that was requested for
    // it.
    if (imageDensity.equals(ImageDensity.Double))
    {
      image.getImage().getElement().getStyle().setPropertyPx("maxHeight", imageHeight);
    }

    if (isMainImage()) // The first image is the main image, the others go to the thumbnail panel
    {
      mainThumbnailImagePanel.add(image);
    }
    else
    {
      // imagesNumber still holds the count before this image. With a main image present,
      // thumbnails 1 to 15 load a thumbnail source, and the 17th image onward gets an empty one.
      // The replacement anchor takes a further imgId.
      if (imagesNumber > MAX_IMAGES_LOADED) // Past the limit, no thumbnail source is loaded
      {
        image = new ImageAnchor("", fullSizeSource, altText, caption, imgId++, getElement().getId(), size, style);
      }

      smallThumbnailImagePanel.add(image); // Past the limit, only the full size with empty src is added
    }

    imagesNumber++;
  }

  public boolean isMainImage()
  {
    return imagesNumber == 0 && !comment;
  }

  public void setSize(ImageSize size)
  {
    this.size = size;
  }

  /*
   * Method to set variable length for the thumbnails of comments.
   */
  public void setThumbnailPanelWidth()
  {
    // Reads the comment flag left by the most recent addImage, so call this after adding images.
    if (comment)
    {
      smallThumbnailImagePanel.addStyleName(style.feedEntryThumbnailsComments());
    }
  }

  public void setImageBorders()
  {
    mainThumbnailImagePanel.addStyleName(style.feedEntryBorder());
    smallThumbnailImagePanel.addStyleName(style.feedEntryBorder());
  }

  /*
   * JSNI method to get the pixel density ratio of the device.
   */
  public static native double getClientPixelDensityNative()
  /*-{
      var pixelRatio = 0.0;
      if ($wnd.devicePixelRatio === undefined) { var pixelRatio = 1; }
      else { var pixelRatio = $wnd.devicePixelRatio; }
      return pixelRatio;
  }-*/;

}
