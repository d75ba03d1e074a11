/*
 * Builds the trail in one FlowPanel. Each addLabel or addAnchor call appends a separator, unless
 * the panel is still empty, and then appends the item, so items show in the order they were added.
 * An anchor's href is the given URI. A plain click on an anchor that has a place is intercepted
 * and sent through the PlaceController; in the other cases the browser follows the href.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.InlineLabel;
import com.talsatra.gwt.components.archetype.BreadcrumbsArchetype;
import com.talsatra.gwt.components.ui.event.Events;

/**
 * A trail of links to the places above the current one, separated by "&rsaquo;". A plain click on
 * a link goes to its place; a click that opens a new window follows the href.
 */
public class BreadcrumbsComponent extends Composite implements BreadcrumbsArchetype {
  /**
   * This is the base CSS class; the separator and top-padding classes are made by adding a suffix
   * to it.
   */
  static final String STYLE = "aui-Breadcrumbs";

  private final PlaceController placeController;
  private final FlowPanel panel = new FlowPanel();

  public BreadcrumbsComponent(PlaceController placeController) {
    this.placeController = placeController;
    initWidget(panel);
    setStyleName(STYLE);
  }

  @Override
  public void addLabel(String text) {
    addSeparator();
    panel.add(new InlineLabel(text));
  }

  @Override
  public void addAnchor(String text, SafeUri uri, final Place place) {
    addSeparator();
    Anchor anchor = new Anchor(text);
    anchor.setHref(uri);
    anchor.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // With a null place, or a click that Events.isOpenNewWindowClick reports as opening a new
        // window, the browser's default navigation is left alone.
        if (place != null && !Events.isOpenNewWindowClick(event)) {
          event.preventDefault();
          placeController.goTo(place);
        }
      }
    });
    panel.add(anchor);
  }

  private void addSeparator() {
    // Separators count as widgets too. Example: the first item gets no separator and the second
    // gets one, so the panel holds item, separator, item.
    if (panel.getWidgetCount() > 0) {
      InlineLabel separator = new InlineLabel("\u203a");
      separator.setStyleName(STYLE + "-separator");
      panel.add(separator);
    }
  }

  @Override
  public void hide() {
    setVisible(false);
  }

  @Override
  public void setTopPadded(boolean topPadded) {
    // Adds the padding class when the flag is true and removes it when the flag is false.
    setStyleName(STYLE + "-topPadded", topPadded);
  }
}
