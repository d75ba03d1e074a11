/*
 * Lays out palette images for the interface designer: the input container gets a palette group
 * style, and each added image becomes a clickable anchor with a caption div inside it. Every image
 * is added to the inherited focusable list and to the input container, and text selection on it is
 * turned off.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.image.InterfaceDesignerIcons;
import com.google.common.base.Preconditions;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class InterfaceDesignerImageGalleryField extends ImageGalleryField {
  /**
   * Used as the href of each ClickableImage, while the passed Anchor supplies the link behavior.
   */
  private static final String HREF = "#";
  private static final InterfaceDesignerIcons.InterfaceDesignerStyle style = InterfaceDesignerIcons.style();

  public InterfaceDesignerImageGalleryField(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    // The group class is added to the input container once, when the field is constructed.
    Element inputContainer = fieldLayout.getInputContainer().getElement();
    inputContainer.addClassName(style.palette_group());
  }

  @Override
  public Widget addImageWithLink(String smallSource, String altText, String caption, Component link, String backgroundColor) {
    // The link must be a non-null Anchor because it is cast to one for ClickableImage; any other
    // Component fails the check with an IllegalArgumentException.
    Preconditions.checkNotNull(link, "The image's link should not be null.");
    Preconditions.checkArgument(link instanceof Anchor, "The image's link field is not a link.");
    Element captionDiv = DOM.createDiv();
    // setInnerText treats the caption as plain text, and the same caption also serves as the
    // image's title tooltip.
    captionDiv.setInnerText(caption);
    ClickableImage image = new ClickableImage(smallSource, HREF, altText, (Anchor) link, size);
    image.setTitle(caption);
    image.setBackgroundColor(backgroundColor);
    image.getElement().appendChild(captionDiv);
    // setClassName replaces every class already on the image element with the palette item class.
    image.getElement().setClassName(style.palette_item());
    // Registering the image in the inherited focusableImages list happens before it is attached to
    // the container.
    focusableImages.add(image);
    fieldLayout.getInputContainer().add(image);
    HighlightHelper.makeUnselectable(image.getElement());

    return image;
  }
}
