/*
 * Renders one picker suggestion as an image plus a label paragraph and a description paragraph,
 * all bound from the PickerSuggestion.ui.xml template. The setters write text, tooltips and the
 * image URL straight into those bound elements. The delete methods remove a paragraph from the
 * DOM. A boolean flag and a style class on the outer div are kept in step, to force left-to-right
 * layout.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.CanForceLTR;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.ParagraphElement;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiTemplate;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class PickerSuggestion extends Composite implements PickerSuggestionArchetype, CanForceLTR {

  /**
   * The binder for the base panel for the picker suggestion component.
   *
   */
  @UiTemplate("PickerSuggestion.ui.xml")
  interface PickerSuggestionUiBinder extends UiBinder<Widget, PickerSuggestion> {
  }

  private static PickerSuggestionUiBinder uiBinder = GWT.create(PickerSuggestionUiBinder.class);

  @UiField PickerSuggestionStyle style;
  @UiField HTMLPanel suggestDiv;
  @UiField Image image;
  @UiField ParagraphElement label;
  @UiField ParagraphElement description;

  private boolean forceLTR;

  /**
   * Constructor for the c lass.
   */
  public PickerSuggestion() {
    // The widget and all its children are made unselectable, so clicking a suggestion does not
    // highlight its text; left-to-right forcing starts off.
    initWidget(uiBinder.createAndBindUi(this));
    HighlightHelper.makeUnselectable(getElement());
    HighlightHelper.makeChildrenUnselectable(getElement());
    forceLTR = false;
  }

  @Override
  public void setImage(String url) {
    image.setUrl(url);
  }

  @Override
  public void setImage(String url, boolean hideBorder) {
    setImage(url);
    // The no-border class is added when hideBorder is true and removed when it is false, so each
    // call sets the border state whatever the earlier call did.
    image.setStyleName(style.noborder(), hideBorder);
  }

  @Override
  public void setImageTooltip(String tooltip) {
    image.setTitle(tooltip);
  }

  @Override
  public void setLabel(String label) {
    // Inner text is used, so any markup in the label is shown literally rather than parsed.
    this.label.setInnerText(label);
  }

  @Override
  public void setDescription(String description) {
    this.description.setInnerText(description);
  }

  @Override
  public void setDescriptionTooltip(String tooltip) {
    description.setTitle(tooltip);
  }

  @Override
  public Image getImage() {
    return image;
  }

  /**
   * Removes the given paragraph from the DOM.
   *
   * @param element The element that will be deleted.
   */
  public void deleteParagraph(ParagraphElement element) {
    // Removes any paragraph passed in, not only this widget's label or description.
    element.removeFromParent();
  }

  /**
   * Deletes the label paragraph from the DOM.
   */
  @Override
  public void deleteLabelParagraph() {
    label.removeFromParent();
  }

  /**
   * Deletes the description paragraph from the DOM.
   */
  @Override
  public void deleteDescriptionParagraph() {
    description.removeFromParent();
  }

  @Override
  public void forceLTR(boolean forceLTR) {
    this.forceLTR = forceLTR;
    // The flag and the force_ltr class are changed together, so isForcedLTR always matches the
    // outer div's styling.
    if (forceLTR) {
      suggestDiv.addStyleName(style.force_ltr());
    } else {
      suggestDiv.removeStyleName(style.force_ltr());
    }
  }

  public boolean isForcedLTR() {
    return forceLTR;
  }

  /**
   * The CssResource for this component.
   *
   */
  protected interface PickerSuggestionStyle extends CssResource {
    String force_ltr();
    String noborder();
  }
}
