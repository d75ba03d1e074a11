/*
 * Fills a picker suggestion component from its configuration. build0 does nothing; rebuild0 sets
 * the tooltip, thumbnail image, label and description, then removes a paragraph when the label or
 * description is empty. The component is created in the constructor, or passed in by the test
 * constructor.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.ImageKind;
import com.torneno.gwt.ui.aui.components.PickerSuggestionArchetype;
import com.torneno.gwt.ui.aui.components.image.ImageSourceProcessor;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.HasAltText;
import com.torneno.type.cdt.PickerSuggestion;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;

import javax.xml.namespace.QName;

/**
 * Specialized builder for a PickerSuggestion.
 *
 */
public class PickerSuggestionCreator extends ComponentCreator<PickerSuggestionArchetype, PickerSuggestion> {
  /**
   * Foreign attribute read by shouldShowIconBorder.
   */
  static final QName SHOW_BORDER = QName.valueOf("showBorder");
  private PickerSuggestionArchetype pickerSuggestion;
  /**
   * Captured once in the constructor; rebuild0 reads this copy rather than asking the model again.
   */
  private final PickerSuggestion config;

  /**
   * Builds an instance using the original configuration .
   */
  public PickerSuggestionCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<PickerSuggestionArchetype, PickerSuggestion> model) {
    super(store, eventBus, model);
    config = model.getConfiguration();
    this.pickerSuggestion = new com.torneno.gwt.ui.aui.components.PickerSuggestion();
  }

  /**
   * Exists for testing purposes.
   */
  @VisibleForTesting
  PickerSuggestionCreator(ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<PickerSuggestionArchetype, PickerSuggestion> model, com.torneno.gwt.ui.aui.components.PickerSuggestion suggestion) {
    super(store, eventBus, model);
    config = model.getConfiguration();
    this.pickerSuggestion = suggestion;
  }

  @Override
  public void build0() {
    // Intentionally empty
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // The cast assumes the configured image is a Component, which shouldShowIconBorder needs for
    // its foreign attributes.
    Component image = (Component) config.getImage();
    String label = config.getLabel();
    String description = config.getDescription();

    if (image instanceof HasAltText) {
      String altText = ((HasAltText) image).getAltText();
      this.pickerSuggestion.setImageTooltip(altText);
    }

    if (image instanceof ImageKind) {
      // A null thumbnail URL leaves the image unset.
      String url = ImageSourceProcessor.THUMBNAIL.custom((ImageKind) image);
      if (url != null) {
        this.pickerSuggestion.setImage(url, shouldShowIconBorder(image));
      }
    }

    this.pickerSuggestion.setLabel(label);
    this.pickerSuggestion.setDescription(description);

    this.pickerSuggestion.setDescriptionTooltip(description);

    // At most one paragraph is removed. An empty label removes the label paragraph even when the
    // description is empty too, and the description paragraph is removed only when a label exists.
    if (Strings.isNullOrEmpty(label)) {
      this.pickerSuggestion.deleteLabelParagraph();
    } else if (Strings.isNullOrEmpty(description)) {
      this.pickerSuggestion.deleteDescriptionParagraph();
    }
  }

  private boolean shouldShowIconBorder(Component image) {
    // Map.get returns null when the attribute is absent, and parseBoolean(null) is false; only
    // "true", in any letter case, turns the border on.
    return Boolean.parseBoolean(image.getForeignAttributes().get(SHOW_BORDER));
  }

  @Override
  public PickerSuggestionArchetype getComponent() {
    return this.pickerSuggestion;
  }
}
