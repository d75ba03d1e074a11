package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;

/**
 * The definition of an structure used as a pattern for a suggestion object in a Picker Field.
 */
public interface PickerSuggestionArchetype extends Component {

  /**
   * Sets the URL to the image that should be displayed in this widget.
   *
   * @param url URL of the image.
   */
  public void setImage(String url);

  /**
   * Sets the URL to the image that should be displayed in this widget and whether the image should include a border or not.
   *
   * @param url URL of the image.
   * @param containsBorder TRUE if the image should not have a border, FALSE if the image should have a border.
   */
  public void setImage(String url, boolean containsBorder);

  /**
   * Sets the tooltip for the image that is displayed.
   *
   * @param tooltip Tooltip.
   */
  public void setImageTooltip(String tooltip);

  /**
   * Sets the label that will be displayed in this widget.
   *
   * @param label Content of the label.
   */
  public void setLabel(String label);

  /**
   * Sets the description that will be displayed in this widget.
   *
   * @param description Content of the description.
   */
  public void setDescription(String description);

  /**
   * Sets the tool tip for the description.
   *
   * @param tooltip Tooltip.
   */
  public void setDescriptionTooltip(String tooltip);

  /**
   * Gets the image that is being displayed in this widget.
   *
   * @return The image data.
   */
  public Object getImage();

  /**
   * Deletes the label paragraph from the DOM.
   */
  public void deleteLabelParagraph();

  /**
   * Deletes the description paragraph from the DOM.
   */
  public void deleteDescriptionParagraph();
}
