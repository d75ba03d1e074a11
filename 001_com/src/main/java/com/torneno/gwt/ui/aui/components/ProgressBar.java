package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.ProgressBarStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.dom.client.Style;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class ProgressBar extends Composite implements ProgressBarArchetype {

  // Provides css style elements from sail
  @UiField(provided = true) final ProgressBarStyle progressStyle = SailResources.SAIL_USER_CSS.progressBar();
  private static ProgressBarUiBinder uiBinder = GWT.create(ProgressBarUiBinder.class);

  @UiField HTMLPanel progressDiv;

  /**
   * The div that will fill up, based on the percentage.
   */
  @UiField DivElement barDiv;
  /**
   * The label that displays the percentage of progress.
   */
  @UiField DivElement labelDiv;

  /**
   * Builds the context structure for the progress bar.
   */
  public ProgressBar() {
    initWidget(uiBinder.createAndBindUi(this));
    HighlightHelper.makeSelectable(getElement());

    // progress_shared and progress_default are both applied, so the bar starts in the default
    // look.
    progressDiv.getElement().addClassName(progressStyle.progress_shared());
    labelDiv.addClassName(progressStyle.label());
    barDiv.addClassName(progressStyle.bar());
    progressDiv.getElement().addClassName(progressStyle.progress_default());
  }

  /**
   * Determines how much the progress bar should be filled to. The value provided should be between 1 and 100.
   *
   * @param value The visual value of the progress bar.
   */
  @Override
  public void setPercentage(int value) {
    // Reaching 100 or above adds the done class, and nothing removes it when a lower value
    // follows. Values are not clamped, so 150 sets a width of 150%.
    if (value >= 100) {
      progressDiv.getElement().addClassName(progressStyle.done());
    }
    barDiv.getStyle().setWidth(value, Style.Unit.PCT);
    labelDiv.setInnerText(value + "%");
  }

  /**
   * Expects "#RRGGBB". Hex values above 8388607, which is 0x7FFFFF, get a black shadow and the
   * rest white; for example "#808080" is 8421504 and gets black. A missing or invalid hex part
   * throws.
   */
  private void setShadowColor(String color) {
    color = color.substring(1);
    Long colorHex = Long.parseLong(color, 16);
    String shadowColor = (colorHex > 8388607) ? progressStyle.black_shadow() : progressStyle.white_shadow();
    labelDiv.addClassName(shadowColor);
  }

  /**
   * THe UiBinder interface for the ProgressBar component.
   *
   */
  interface ProgressBarUiBinder extends UiBinder<Widget, ProgressBar> {
  }

}
