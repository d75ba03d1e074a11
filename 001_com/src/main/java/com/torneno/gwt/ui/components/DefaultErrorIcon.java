/*
 * Shows an error image that, while hovered, opens a popup next to it containing the HTML given to
 * setHTML. Two flags record whether the pointer is over the icon or over the popup's label. Every
 * mouse-out clears its flag and schedules a delayed check. That check hides the popup only if both
 * flags are still false, so the pointer can move from the icon into the popup without it closing.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.styles.Styling;
import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PopupPanel;

/**
 * Uses a {@link PopupPanel} to show a validation message as needed
 * when hovering over an icon that indicates an error has been found in validation.
 */
public class DefaultErrorIcon extends Composite 
    implements ErrorIcon {

  private final Icons icons =  GWT.create(Icons.class);
  private final Image errorIcon = new Image(icons.error());
  /**
   * The true argument makes the popup auto-hide when the user clicks outside it.
   */
  private final PopupPanel errorPanel = new PopupPanel(true);
  private final HTML errorLabel = new HTML();
  private boolean mouseOverErrorPanel;
  private boolean mouseOverErrorIcon;

  public DefaultErrorIcon() {
    initWidget(errorIcon);
    errorIcon.setAltText("");
    errorIcon.getElement().getStyle().setMarginLeft(0.3, Style.Unit.EM);
    errorIcon.getElement().getStyle().setCursor(Style.Cursor.POINTER);
    errorLabel.getElement().getStyle().setPadding(0.5, Style.Unit.EM);
    errorLabel.getElement().getStyle().setFontSize(0.9, Style.Unit.EM);
    // Both style names are added, so the popup carries the error popup class and the themed
    // error-icon class together.
    errorPanel.addStyleName(Styling.Popup.ERROR.toString());
    errorPanel.addStyleName(TempoResources.TEMPO_CSS.errorIcon().main());
    errorPanel.getElement().getStyle().setPadding(0, Style.Unit.EM);
    errorPanel.add(errorLabel);

    errorLabel.addMouseOverHandler(new MouseOverHandler() {
      @Override
      public void onMouseOver(MouseOverEvent e) {
        mouseOverErrorPanel = true;
      }
    });
    errorLabel.addMouseOutHandler(new MouseOutHandler() {
      @Override
      public void onMouseOut(MouseOutEvent e) {
        mouseOverErrorPanel = false;
        hideErrorPanel();
      }
    });

    errorIcon.addMouseOverHandler(new MouseOverHandler() {
      @Override
      public void onMouseOver(MouseOverEvent event) {
        // showRelativeTo positions the popup next to the icon each time the pointer enters.
        errorPanel.showRelativeTo(errorIcon);
        mouseOverErrorIcon = true;
      }
    });
    errorIcon.addMouseOutHandler(new MouseOutHandler() {
      @Override
      public void onMouseOut(MouseOutEvent event) {
        errorPanel.showRelativeTo(errorIcon);
        mouseOverErrorIcon = false;
        hideErrorPanel();
      }
    });
  }

  /**
   * Hides the popup after a short delay, unless the mouse is over the icon or the popup by then,
   * so the mouse can move between them without the popup disappearing.
   */
  private void hideErrorPanel() {
    // Each call creates its own timer, so several checks can be pending, and each reads the flags
    // when it fires. For example, leaving the icon at 0 ms and entering the popup text at 200 ms
    // means the check at 650 ms sees mouseOverErrorPanel true and leaves the popup open.
    Timer t = new Timer() {
      @Override
      public void run() {
        if (!mouseOverErrorIcon && !mouseOverErrorPanel) {
          errorPanel.hide();
        }
      }
    };
    t.schedule(650);
  }
  
  @Override
  public void setHTML(SafeHtml html) {
    // The HTML goes into the label inside the popup, so it shows on the next hover even if the
    // popup is hidden now.
    errorLabel.setHTML(html);
  }
}
