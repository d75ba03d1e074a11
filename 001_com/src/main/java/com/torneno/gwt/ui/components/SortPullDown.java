/*
 * Provides a sort menu: a control button that toggles an open/closed style on its list item, above
 * a list of sort links. Each link runs its command when clicked, closes the menu, and then marks
 * itself as the selected entry through setSelected. setSelected also rewrites the button as the
 * chosen text with a sort icon in front. The visible flag and updateEventHandler come from
 * AbstractPullDown, and updateVisibility keeps them in step with the CSS class.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.ui.ListItem;
import com.talsatra.gwt.components.ui.UnorderedListPanel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

public class SortPullDown extends AbstractPullDown {
  public static final String CONTAINER_DEBUG_ID = "sort-pull-down";
  public static final String CONTROL_BUTTON_DEBUG_ID = "sort-control-button";
  public static final String LINK_PREFIX = "sort-link-";

  @UiField ListItem li;
  @UiField Style style;
  @UiField Anchor controlButton;
  @UiField UnorderedListPanel sortItemContainer;
  @UiField UnorderedListPanel listContainer;
  private static SortPullDownUiBinder uiBinder = GWT.create(SortPullDownUiBinder.class);
  private static Resources images = GWT.create(Resources.class);
  private static Text messages = GWT.create(Text.class);
  interface SortPullDownUiBinder extends UiBinder<Widget, SortPullDown> {
  }

  public SortPullDown() {
    // The UI has to be bound before the style, button and containers are used. ensureInjected adds
    // the CSS resource's rules to the page so that the class names returned by style take effect.
    initWidget(uiBinder.createAndBindUi(this));
    style.ensureInjected();
    controlButton.ensureDebugId(CONTROL_BUTTON_DEBUG_ID);
    listContainer.ensureDebugId(CONTAINER_DEBUG_ID);
    setRightAligned();
  }

  @UiHandler("controlButton")
  public void onClick(ClickEvent event) {
    event.preventDefault();
    // Toggles against the current state, so repeated clicks alternate between open and closed.
    updateVisibility(!visible);
  }

  public void clearSortItems() {
    sortItemContainer.clear();
  }

  @Override
  protected void updateVisibility(boolean newVisibleState) {
    visible = newVisibleState;
    if (visible) {
      li.addStyleName(style.open());
    } else {
      li.removeStyleName(style.open());
    }
    // Called after the flag changes so that the inherited handler sees the new state.
    updateEventHandler();
  }

  @Override
  public void setText(String text) {
    controlButton.setText(text);
  }

  public void setSelected(final String text) {
    Image img = new Image();
    img.setUrl(images.sortIcon().getSafeUri().asString());
    img.setAltText(messages.sortOrder());
    // Removing the attributes stops the image from being fixed at the size the image resource
    // reports.
    img.getElement().removeAttribute("width");
    img.getElement().removeAttribute("height");
    // The order matters: setText replaces the button's content, so the icon is inserted as the
    // first child only afterwards and ends up before the text.
    controlButton.setText(text);
    Element elem = controlButton.getElement();
    elem.insertBefore(img.getElement(), elem.getFirstChild());
    boolean found = false;
    // Only the first item whose inner text equals text gets the selected class. Any later
    // duplicates and all other items lose it, so at most one entry is marked.
    for (int i = 0; i < sortItemContainer.getWidgetCount(); i++) {
      Widget w = sortItemContainer.getWidget(i);
      if (!found && w.getElement().getInnerText().equals(text)) {
        w.addStyleName(style.selected());
        found = true;
      } else {
        w.removeStyleName(style.selected());
      }
    }
  }

  @Override public void setTitle(String title) {
    controlButton.setTitle(title);
  }

  @Override
  public void addItem(final String title, SafeUri href, final Command cmd) {
    Anchor link = new Anchor();
    link.setText(title);
    // A null href falls back to "#". The click handler below prevents the default navigation in
    // either case.
    link.setHref(href != null ? href.asString() : "#");
    final ListItem item = new ListItem(link);
    item.setTitle(title);
    link.addClickHandler(new ClickHandler() {

          @Override
          public void onClick(ClickEvent event) {
            // The class added here is applied again by setSelected(title) further down, after the
            // menu is closed and the command has run.
            item.addStyleName(style.selected());
            updateVisibility(false);
            if (cmd != null) {
              cmd.execute();
            }
            setSelected(title);
            event.preventDefault();
          }
        });
    link.ensureDebugId(LINK_PREFIX + title);
    sortItemContainer.add(item);
  }

  @Override public void addItem(String title, Command c) {
    addItem(title, null, c);
  }

  @Override public void setRightAligned() {
    sortItemContainer.addStyleName(style.rightaligned());
  }

  interface Style extends CssResource {
    String rightaligned();

    String open();

    String selected();

  }

  @Override
  protected void onKeyDown(Event.NativePreviewEvent event) {
    // Every key event that the inherited preview handler passes here has its default browser
    // action cancelled.
    event.getNativeEvent().preventDefault();
  }

  @Override
  protected void close() {
    // Closing is not supported through this method; the menu is shut with updateVisibility(false).
    throw new UnsupportedOperationException();
  }

  interface Resources extends ClientBundle {
    @Source("sort_icon.png")
    ImageResource sortIcon();
  }

  /**
   * An interface for localizable texts.
   */
  interface Text extends Messages {
    /**
     * The text identifying the sort order.
     *
     * @return The given text.
     */
    @Meaning("An icon indicating sorting options")
    @DefaultMessage("Sort Order")
    String sortOrder();
  }
}
