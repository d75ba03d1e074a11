/*
 * Puts an Image into the inherited fieldLayout as its input, so the picture gets the usual label
 * and instructions. The field is of type SIMPLE and puts its instructions below the image. The
 * URL, alt-text, width and height setters all act on the image.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Image;
import com.talsatra.gwt.components.archetype.AuiImageFieldArchetype;

/**
 * A labelled image.
 */
public class AuiImageField extends FieldLayoutComponentImpl implements AuiImageFieldArchetype {
  private final Image image = new Image();

  public AuiImageField() {
    // With no position given, the label goes above the image.
    this(FieldLayout.ClientLabelPosition.ABOVE);
  }

  public AuiImageField(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    // The alt text stays empty until setAltText is called.
    image.setAltText("");
    fieldLayout.setWidget(image);
    initWidget(fieldLayout);
  }

  @Override
  protected FieldLayout.Type type() {
    return FieldLayout.Type.SIMPLE;
  }

  @Override
  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public void setUrl(SafeUri url) {
    image.setUrl(url);
  }

  @Override
  public void setAltText(String altText) {
    image.setAltText(altText);
  }

  @Override
  public void setWidth(String width) {
    // Width and height size the image itself, not the surrounding field layout.
    image.setWidth(width);
  }

  @Override
  public void setHeight(String height) {
    image.setHeight(height);
  }
}
