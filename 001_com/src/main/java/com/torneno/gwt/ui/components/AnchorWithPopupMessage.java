/*
 * Shows a link that, when clicked, opens an auto-hiding popup positioned relative to it. The popup
 * holds a close icon followed by caller-supplied widgets. Widgets added through setWidget or the
 * HasWidgets methods go into an inner flow panel inside the popup, after the close icon.
 * Subclasses can reach the anchor and popup directly.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.styles.Styling;
import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.PopupPanel;
import com.google.gwt.user.client.ui.UIObject;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

public class AnchorWithPopupMessage extends Composite implements HasWidgets {
  private Anchor anchor = new Anchor();
  /**
   * The true argument makes the popup auto-hide, so a click outside it also closes it.
   */
  private PopupPanel moreInfoPopup = new PopupPanel(true);
  private final FlowPanel popupPanel = new FlowPanel();

  private static final Icons ICONS = GWT.create(Icons.class);

  public AnchorWithPopupMessage() {
    initWidget(anchor);

    // The close icon is added first to the inner panel, so it sits at the top, floated right,
    // above any added content.
    Image close = new Image(ICONS.close());
    close.getElement().getStyle().setFloat(Style.Float.RIGHT);
    close.getElement().getStyle().setCursor(Style.Cursor.POINTER);
    close.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        moreInfoPopup.hide();
      }
    });
    close.getElement().getStyle().setMarginLeft(.7, Style.Unit.EM);
    close.getElement().getStyle().setMarginBottom(.7, Style.Unit.EM);

    moreInfoPopup.addStyleName(Styling.Popup.INFO.toString());
    moreInfoPopup.getElement().getStyle().setPadding(.7, Style.Unit.EM);
    moreInfoPopup.getElement().getStyle().setWidth(30.0, Style.Unit.PCT);
    popupPanel.add(close);
    moreInfoPopup.add(popupPanel);

    anchor.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Positions the popup relative to the clicked anchor, which is the event source.
        moreInfoPopup.showRelativeTo((UIObject) event.getSource());
      }
    });
  }

  public void setLabel(String label) {
    anchor.setText(label);
  }

  /**
   * Expose the anchor that backs the composite
   */
  protected Anchor getAnchor() {
    return anchor;
  }

  /**
   * Expose the popup panel to fill in with content as you see fit
   */
  protected PopupPanel getMoreInfoPopup() {
    return moreInfoPopup;
  }

  /**
   * Appends rather than replaces, so repeated calls stack widgets.
   */
  public void setWidget(Widget w) {
    popupPanel.add(w);
  }

  @Override
  public void add(Widget w) {
    popupPanel.add(w);
  }

  @Override
  public void clear() {
    // Empties the inner panel including the close icon, after which only an outside click
    // dismisses the popup.
    popupPanel.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return popupPanel.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return popupPanel.remove(w);
  }
}
