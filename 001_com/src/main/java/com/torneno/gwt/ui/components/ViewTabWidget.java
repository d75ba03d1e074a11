/*
 * Renders one navigation tab. The label is the filter's title, the anchor's href is the given URI,
 * and a click reports the filter to the presenter. The selected style and its debug ID are decided
 * once, in the constructor, from filter.isSelected(). The image stays hidden until
 * setImageResource receives a non-null resource. The Focusable methods all delegate to the anchor,
 * which is the element that can take focus.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.sail.LeftNavStyle;
import com.talsatra.css.sail.SailResources;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.SpanElement;
import com.google.gwt.dom.client.Style.Display;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

/**
 * A focusable link to a view tab, with an optional image and a direction-aware arrow.
 */
public class ViewTabWidget extends Composite implements IsWidget, Focusable {

  public static final String LABEL_DEBUG_ID = "viewtab-label";
  public static final String DEBUG_ID_VIEW_TAB_SELECTED = "view-tab-widget-selected";

  interface Binder extends UiBinder<Widget, ViewTabWidget> {}

  interface Style extends CssResource {
    String selected();
  }

  private static final Binder binder = GWT.create(Binder.class);

  /**
   * These are HTML entity references, so they are written with setInnerHTML. The constructor picks
   * one based on whether the current locale reads right to left.
   */
  private static final String LTR_ARROW = "&#xf054;";
  private static final String RTL_ARROW = "&#xf053;";

  @UiField Style style;
  @UiField(provided = true) final LeftNavStyle shared = SailResources.SAIL_USER_CSS.leftNavStyle();

  @UiField Anchor anchor;
  @UiField ImageElement image;
  @UiField SpanElement label;
  @UiField SpanElement arrow;

  public ViewTabWidget(final ViewTabsView.Presenter presenter, final TempoViewTab filter, SafeUri href) {
    initWidget(binder.createAndBindUi(this));
    label.setInnerText(filter.getTitle());

    // Go forward arrow
    arrow.setInnerHTML(LocaleInfo.getCurrentLocale().isRTL() ? RTL_ARROW : LTR_ARROW);

    ensureDebugId(label, LABEL_DEBUG_ID);

    anchor.setHref(href.asString());
    // The handler does not cancel the click, so the presenter is notified and the anchor's href
    // still takes effect.
    anchor.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        presenter.onViewTabClick(filter);
      }
    });

    if (filter.isSelected()) {
      addStyleName(style.selected());
      // The selected debug ID goes on the widget's root element, while the label keeps its own
      // debug ID.
      ensureDebugId(DEBUG_ID_VIEW_TAB_SELECTED);
    } else {
      removeStyleName(style.selected());
    }

    // The image starts hidden, so a tab with no image takes no space for it.
    image.getStyle().setDisplay(Display.NONE);
  }

  public void setImageResource(ImageResource imageResourcePrototype) {
    // Only show if we have an image associated to the tab.
    image.getStyle().setDisplay(imageResourcePrototype != null ? Display.INLINE : Display.NONE);

    if (imageResourcePrototype != null) {
      image.setSrc(imageResourcePrototype.getSafeUri().asString());
    }
  }

  public ImageElement getImageElement() {
    return image;
  }

  @Override
  public int getTabIndex() {
    return anchor.getTabIndex();
  }

  @Override
  public void setAccessKey(char key) {
    anchor.setAccessKey(key);
  }

  @Override
  public void setFocus(boolean focused) {
    anchor.setFocus(focused);
  }

  @Override
  public void setTabIndex(int index) {
    anchor.setTabIndex(index);
  }
}
