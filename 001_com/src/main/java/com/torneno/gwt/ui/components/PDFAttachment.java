package com.torneno.gwt.ui.components;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.ImageElement;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.TempoUris;

/**
 * A PDF attached to a feed entry: a file attachment with a thumbnail of its first page.
 */
public class PDFAttachment extends FileAttachment {
  static final String STYLE_THUMBNAIL = "aui-PDFAttachment-thumbnail";

  static final int THUMBNAIL_WIDTH = 100;
  static final int THUMBNAIL_HEIGHT = 130;

  private ImageElement thumbnail;

  /** Shows the thumbnail of the document with this content id. */
  public void setIcon(String opaqueContentId) {
    // The image is made and inserted first only once; later calls only change its source.
    if (thumbnail == null) {
      thumbnail = Document.get().createImageElement();
      thumbnail.setClassName(STYLE_THUMBNAIL);
      thumbnail.setAlt("");
      getElement().insertFirst(thumbnail);
    }
    // The thumbnail is asked for at 100 by 130, single density, under the application's context
    // root.
    thumbnail.setSrc(GWTSystem.get().getRootContext() + "/"
        + TempoUris.thumbnail(opaqueContentId, THUMBNAIL_WIDTH, THUMBNAIL_HEIGHT, ImageDensity.Single.name()));
  }
}
