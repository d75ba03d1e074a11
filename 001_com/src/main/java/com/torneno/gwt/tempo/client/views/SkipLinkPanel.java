/*
 * Turns the first element of the page body into a skip link, and wraps page content in a main-role
 * FlowPanel whose first child is a hidden, focusable target anchor with id main-content. Clicking
 * the skip link focuses that target and cancels the browser's own navigation. setWidget and clear
 * change only what comes after the target, so the target stays at index 0, which anchor() depends
 * on. The link and the target are both shrunk to one pixel and given the accessibility-hidden
 * class.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.gwt.components.util.Elements;
import com.talsatra.gwt.styles.Resources;
import com.google.gwt.aria.client.Roles;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.AnchorElement;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.Style;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * Panel holding a single widget behind a visually hidden {@link #TARGET_ID}
 * anchor. The first element of the body is turned into a skip link that moves
 * the focus to that anchor.
 * <p>
 * The {@link #TARGET_ID} anchor always stays the first widget of the panel.
 */
public final class SkipLinkPanel extends Composite implements AcceptsOneWidget {
  /**
   * Messages bundle that supplies the target anchor's title text.
   */
  private static final Text TEXT_BUNDLE = GWT.create(Text.class);

  /**
   * @param jumpToContextText
   *          the text of the skip link
   */
  public SkipLinkPanel(final String jumpToContextText) {
    // Runs before initWidget, so the skip link is set up during construction. The body's first
    // child must be an attached anchor element, because Anchor.wrap expects one.
    attachSkipLink(jumpToContextText);

    final FlowPanel container = new FlowPanel();

    container.setHeight("1%");

    Elements.noMarginNoBorderNoPadding(container.getElement());

    // add a main role to the flow panel
    Roles.getMainRole().set(container.getElement());

    // add the skip link target
    container.add(createSkipLinkTarget());

    initWidget(container);
  }

  private void attachSkipLink(final String text) {
    final Anchor skipLink = Anchor.wrap(RootPanel.getBodyElement().getFirstChildElement());
    skipLink.setText(text);
    // "#main-content" points at the target anchor's id.
    skipLink.setHref(TARGET_HREF);
    visuallyHide(AnchorElement.as(skipLink.getElement()));
    skipLink.addClickHandler(skipLinkClickHandler());
  }

  private ClickHandler skipLinkClickHandler() {
    return new ClickHandler() {
      @Override
      public void onClick(final ClickEvent event) {
        giveFocusToSkipLinkTarget();
        // Stops the browser from following the href, so the URL hash stays unchanged and focus is
        // moved by code instead.
        event.preventDefault();
      }
    };
  }

  private void giveFocusToSkipLinkTarget() {
    anchor().setFocus(true);
  }

  private Anchor anchor() {
    // The cast and index 0 both rely on the target anchor always being the first widget.
    return (Anchor) flowPanel().getWidget(0);
  }

  private Anchor createSkipLinkTarget() {
    final Anchor widget = new Anchor();
    final AnchorElement element = AnchorElement.as(widget.getElement());
    element.setId(TARGET_ID);
    // Tab index 0 puts the target in the tab order and lets setFocus land on it.
    element.setTabIndex(0);
    element.setHref("#");
    element.setTitle(TEXT_BUNDLE.startOfContent());
    visuallyHide(element);
    return widget;
  }

  private static void visuallyHide(final Element element) {
    final Style style = element.getStyle();
    // A 1 by 1 pixel box that floats left with overflow hidden keeps the element out of view while
    // it stays focusable.
    style.setWidth(1, Style.Unit.PX);
    style.setHeight(1, Style.Unit.PX);
    style.setFloat(Style.Float.LEFT);
    style.setOverflow(Style.Overflow.HIDDEN);
    element.addClassName(ACCESSIBILITY_HIDDEN);
  }

  private static final String TARGET_ID = "main-content";
  private static final String TARGET_HREF = "#" + TARGET_ID;

  /**
   * Looked up once, when the class is initialized, from the shared styling resources.
   */
  private static final String ACCESSIBILITY_HIDDEN = accessibilityHidden();

  private static String accessibilityHidden() {
    final Resources resources = GWT.create(Resources.class);
    return resources.styling().accessibilityHidden();
  }

  @Override
  public void setWidget(final IsWidget widget) {
    final FlowPanel panel = flowPanel();
    // A count of 1 means only the target is present. Any other count means content sits at index
    // 1, and that content is removed first.
    if (panel.getWidgetCount() != 1)
      panel.getWidget(1).removeFromParent();

    // A null widget maps to null and nothing is added, which is how clear leaves only the target.
    final Widget realWidget = Widget.asWidgetOrNull(widget);
    if (null != realWidget)
      panel.add(realWidget);
  }

  /**
   * Removes the currently displayed widget, leaving the skip link intact
   */
  public void clear() {
    setWidget((IsWidget) null);
  }

  @Override
  public void setVisible(final boolean visible) {
    // Hides the whole panel, target included. The skip link in the body is not affected.
    flowPanel().setVisible(visible);
  }

  private FlowPanel flowPanel() {
    return (FlowPanel) getWidget();
  }

  interface Text extends Messages {
    @DefaultMessage("Start of content")
    String startOfContent();
  }
}
