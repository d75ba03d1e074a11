package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.CompositeHasRestorableFocusHandler;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.talsatra.gwt.components.dui.SimpleFocusHandler;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.ui.FieldLayoutComponentImpl;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiConstructor;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Supports on-screen display of multiple image objects, either sized within the limits of the page itself or in
 * full-size in a light-box. Also offers image with link support.
 * <h3>Usage</h3>
 * <p>
 * The component is intended to be used within
 * {@link com.talsatra.gwt.components.archetype.FieldLayoutArchetype} components.
 * </p>
 *
 */
@SailSelectionCompatible
public class ImageGalleryField extends FieldLayoutComponentImpl implements ImageGalleryFieldArchetype {
  public static final String DEBUG_ID = "imageGalleryFieldComponent";

  private static final Binder binder = GWT.create(Binder.class);
  private static final ImagesIconsThumbnails style = TempoResources.TEMPO_CSS.imagesIcons();
  /**
   * Only lightbox and link images are added here; plain images are not focus targets.
   */
  protected final List<Focusable> focusableImages = Lists.newArrayList();

  protected ImageSize size;

  @UiField(provided = true)
  final TempoStyle tempoStyle = TempoResources.TEMPO_CSS.tempo();
  /**
   * Next image id for this gallery, incremented per lightbox anchor so ids stay unique within the
   * gallery.
   */
  private int imgId = 0;
  
  interface Binder extends UiBinder<HTMLPanel, ImageGalleryField> {}

  /**
   * Create an <code>ImageGalleryField</code> with the given label position.
   *
   * @param labelPosition The position of the label displayed next to this component.
   */
  @UiConstructor
  public ImageGalleryField(FieldLayout.ClientLabelPosition labelPosition) {
    super(labelPosition);
    initWidget(binder.createAndBindUi(this));
    fieldLayout.setDebugId(DEBUG_ID);
    fieldLayout.setRequired(false);
    fieldLayout.getInputContainer().getElement().addClassName(style.image_gallery());
    // A unique element id serves as the gallery id of every anchor added later, so all this
    // field's lightbox images group together.
    getElement().setId(DOM.createUniqueId());
    fieldLayout.setSelectable(true);
  }

  protected FieldLayout.Type type() {
    return FieldLayout.Type.BASE;
  }

  protected FieldLayout.InstructionsPosition instructionsPosition() {
    return FieldLayout.InstructionsPosition.BOTTOM;
  }

  @Override
  public Widget addImage(String smallSource, String altText, String caption, String backgroundColor) {
    SafeImage image = new SafeImage(caption, altText, smallSource);
    image = addLinklessImageAttributes(image);
    image.setBackgroundColor(backgroundColor);
    fieldLayout.getInputContainer().add(image);
    return image;
  }

  private SafeImage addLinklessImageAttributes(SafeImage image) {
    image.getElement().addClassName(style.imageGalleryField());
    image.getElement().addClassName(getSizeStyle(size));
    // IE seems to pick up the height/width set on the img instead of preferring the styles this ImageGalleryField is
    // setting. Remove those values to fix.
    removeWidthHeightFromIeImageGwt(image.getElement());
    return image;
  }

  /**
   * Lightbox anchor left selectable and not registered for focus, unlike addImageWithLightbox.
   */
  public Widget addImage(String smallSource, String fullSizeSource, String altText, String caption,
      String backgroundColor) {
    ImageAnchor image = new ImageAnchor(smallSource, fullSizeSource, altText, caption, imgId++, getElement().getId(),
        size, style);
    image.setBackgroundColor(backgroundColor);
    fieldLayout.getInputContainer().add(image);
    // Mark this element as selectable
    HighlightHelper.makeSelectable(image.getElement());
    return image;
  }

  /**
   * Adds an image that can be displayed full-size in a lightbox.
   */
  @Override
  public Widget addImageWithLightbox(String smallSource, String fullSizeSource, String altText, String caption,
      String backgroundColor) {
    BaseImage image = new ImageAnchor(smallSource, fullSizeSource, altText, caption, imgId++, getElement().getId(),
        size, style);
    image.setBackgroundColor(backgroundColor);
    this.focusableImages.add(image);
    fieldLayout.getInputContainer().add(image);
    // Mark this element as unselectable
    HighlightHelper.makeUnselectable(image.getElement());
    return image;
  }

  @Override
  public Widget addImageWithLink(String smallSource, String altText, String caption, Component _link,
                                 String backgroundColor) {
    // Link must be a non-null Anchor; otherwise NullPointerException or IllegalArgumentException
    // is thrown.
    Preconditions.checkNotNull(_link, "The image's link should not be null.");
    Preconditions.checkArgument(_link instanceof Anchor, "The image's link field is not a link.");
    Anchor link = (Anchor) _link;

    BaseImage image = new ClickableImage(smallSource, getHref(link), altText, caption, link, size, style);
    image.setBackgroundColor(backgroundColor);
    this.focusableImages.add(image);
    fieldLayout.getInputContainer().add(image);
    // Mark this element as unselectable
    HighlightHelper.makeUnselectable(image.getElement());
    return image;
  }

  private static String getHref(Anchor link) {
    // An AUIAnchor gets "#" as href.
    return link instanceof AUIAnchor ? "#" : link.getHref();
  }

  @Override
  public void setSize(ImageSize size) {
    this.size = size;
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    List<HasRestorableFocus> focusHandlers = Lists.newArrayList();
    for (Focusable image : focusableImages) {
      focusHandlers.add(new SimpleFocusHandler(image));
    }
    CompositeHasRestorableFocusHandler composite = new CompositeHasRestorableFocusHandler();
    composite.addAll(focusHandlers);
    focusService.add(composite);
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  @Override
  public String toString() {
    return "ImageGalleryField";
  }

  /**
   * Gets the CSS class name to apply to the {@code img} element for the given size.
   *
   * @param size The size of the image.
   * @return The CSS class name to apply to the {@code img} element.
   */
  private static String getSizeStyle(ImageSize size) {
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
      default:
        return style.image();
    }
  }

  private static void removeWidthHeightFromIeImageGwt(Element image) {
    image.removeAttribute("height");
    image.removeAttribute("width");
  }

  public static ImagesIconsThumbnails getImageGalleryFieldStyle() {
    return style;
  }
  
  public void removeHelpTooltip() {
    this.getFieldLayout().removeHelpTooltip();
  }
  
  @Override
  public void setHelpTooltip(String text) {
    this.getFieldLayout().setHelpTooltip(text);
  }
}
