/*
 * Builds an image field component from an ImageField configuration, copying label, source URL, alt
 * text and instructions onto the widget. build0 may drop the widget, so getComponent returns null
 * when all four of those are empty.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.AuiImageFieldArchetype;
import com.talsatra.gwt.components.ui.AuiImageField;
import com.torneno.type.cdt.ImageField;
import com.torneno.type.refs.SafeUri;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.safehtml.shared.UriUtils;

public class ImageFieldCreator extends ComponentCreator<AuiImageFieldArchetype, ImageField> {

  private AuiImageFieldArchetype input;
  private ImageField config;

  public ImageFieldCreator(
      ComponentStore store,
      UIManagerEventBus eventBus,
      ComponentModel<AuiImageFieldArchetype, ImageField> model) {
    this(store, eventBus, model, new AuiImageField());
  }

  /**
   * Lets a test inject the widget; the configuration is read once here and used by every later
   * build0 call.
   */
  @VisibleForTesting
  protected ImageFieldCreator(
      ComponentStore store,
      UIManagerEventBus eventBus,
      ComponentModel<AuiImageFieldArchetype, ImageField> model,
      AuiImageFieldArchetype component) {
    super(store, eventBus, model);
    this.input = component;
    this.config = model.getConfiguration();
  }

  @Override
  public void build0() {
    String label = config.getLabel();
    boolean labelNullOrEmpty = Strings.isNullOrEmpty(label);
    String instructions = config.getInstructions();
    String altText = config.getAltText();
    boolean sourceNullOrEmpty = sourceNullOrEmpty();

    /* If everything is empty, don't show the image field. */
    if (labelNullOrEmpty
        && sourceNullOrEmpty
        && Strings.isNullOrEmpty(instructions)
        && Strings.isNullOrEmpty(altText)) {
      this.input = null;
      return;
    }

    // Label and URL are set only when present, while alt text and instructions below are always
    // set, with null turned into an empty string.
    if (false == labelNullOrEmpty) {
      input.setLabel(label);
    }

    if (false == sourceNullOrEmpty) {
      input.setUrl(UriUtils.fromString(config.getSource().getValue()));
    }

    input.setAltText(Strings.nullToEmpty(altText));
    input.setInstructions(Strings.nullToEmpty(instructions));
  }

  /**
   * True for a missing source or one whose value is null or empty.
   */
  private boolean sourceNullOrEmpty() {
    SafeUri source = config.getSource();

    return null == source
        || Strings.isNullOrEmpty(source.getValue());
  }

  @Override
  public AuiImageFieldArchetype getComponent() {
    return input;
  }
}
