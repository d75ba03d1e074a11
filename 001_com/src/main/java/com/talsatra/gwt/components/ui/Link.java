/*
 * Builds one list entry as a flow panel of four parts in fixed order: the anchor, which may hold a
 * thumbnail image, then a details line, a description and an error text. Extension and size are
 * kept in fields, so either setter rebuilds the details line from both. Every part but the anchor
 * starts hidden and is shown only when it has text.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Label;

/**
 * One entry of a link list: a link (to a document, image or web page) with its thumbnail,
 * extension, size and description, or an error text in place of the link.
 */
public class Link extends Composite {
  static final String STYLE = "aui-Link";

  private final FlowPanel panel = new FlowPanel();
  private final Anchor anchor = new Anchor();
  private final Label details = new Label();
  private final Label description = new Label();
  private final Label error = new Label();
  private ImageElement thumbnail;
  private String extension;
  /**
   * -1 means no size is known, so the details line leaves the size out.
   */
  private double size = -1;

  public Link() {
    // The link opens in a new browsing context.
    anchor.setTarget("_blank");
    details.setStyleName(STYLE + "-details");
    description.setStyleName(STYLE + "-description");
    error.setStyleName(STYLE + "-error");
    details.setVisible(false);
    description.setVisible(false);
    error.setVisible(false);
    panel.add(anchor);
    panel.add(details);
    panel.add(description);
    panel.add(error);
    initWidget(panel);
    setStyleName(STYLE);
  }

  public void setText(String text) {
    anchor.setText(text);
    if (thumbnail != null) {
      // Setting the text replaces the anchor's content, which drops the thumbnail, so the
      // thumbnail is put back in front of the text.
      anchor.getElement().insertFirst(thumbnail);
    }
  }

  public void setSrc(SafeUri src) {
    anchor.setHref(src);
  }

  @Override
  public void setTitle(String title) {
    anchor.setTitle(title);
  }

  public void setThumbnail(SafeUri uri) {
    if (thumbnail == null) {
      // The image element is made once. Later calls only change its source.
      thumbnail = Document.get().createImageElement();
      thumbnail.setClassName(STYLE + "-thumbnail");
      // The alt text is empty.
      thumbnail.setAlt("");
      Element a = anchor.getElement();
      a.insertFirst(thumbnail);
    }
    thumbnail.setSrc(uri.asString());
  }

  public void setExtension(String extension) {
    this.extension = extension;
    updateDetails();
  }

  /** @param size the size in bytes; a negative size is not shown */
  public void setSize(double size) {
    this.size = size;
    updateDetails();
  }

  public void setDescription(String text) {
    description.setText(text);
    description.setVisible(text != null && !text.isEmpty());
  }

  /** Shows the error instead of the link. */
  public void setError(String text) {
    error.setText(text);
    error.setVisible(true);
    anchor.setVisible(false);
  }

  private void updateDetails() {
    StringBuilder text = new StringBuilder();
    if (extension != null && !extension.isEmpty()) {
      text.append(extension.toUpperCase());
    }
    // With extension "pdf" and size 2048 the line reads "PDF, 2 KB"; with no extension it is just
    // "2 KB".
    if (size >= 0) {
      if (text.length() > 0) {
        text.append(", ");
      }
      text.append(formatSize(size));
    }
    details.setText(text.toString());
    details.setVisible(text.length() > 0);
  }

  /**
   * Below 1024 bytes whole bytes are shown, below 1024*1024 kilobytes with at most one decimal,
   * otherwise megabytes. So 500 gives "500 B", 1536 gives "1.5 KB" and 1048576 gives "1 MB".
   */
  static String formatSize(double bytes) {
    if (bytes < 1024) {
      return NumberFormat.getFormat("0").format(bytes) + " B";
    }
    if (bytes < 1024 * 1024) {
      return NumberFormat.getFormat("0.#").format(bytes / 1024) + " KB";
    }
    return NumberFormat.getFormat("0.#").format(bytes / (1024 * 1024)) + " MB";
  }
}
