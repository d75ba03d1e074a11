/*
 * Feed widget stacked as an information bar, an entry container and a footer inside one FlowPanel,
 * with the bar and footer hidden at first. The entry calls (add, insert, remove, clear,
 * getWidgetIndex) act only on the container, so indexes count entries alone and never the bar,
 * footer or a confirmation label. removeWithEvent fires a CloseEvent carrying the removed widget
 * to handlers added through addCloseHandler. showConfirmationMessage puts a temporary label above
 * the bar, and a Timer takes it away after CONFIRMATION_MS.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.event.logical.shared.HasCloseHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.Label;
import com.google.gwt.user.client.ui.Widget;

/**
 * A list of feed entry widgets between an information bar (empty-feed or filter messages, confirmations) and a
 * footer. Removing an entry with {@link #removeWithEvent} fires a close event.
 */
public class FeedComponent extends Composite implements HasCloseHandlers<Widget> {

  interface Text extends Messages {
    @DefaultMessage("Your entry was posted.")
    String entryPosted();
  }

  /**
   * Generated message bundle; the default message applies when no locale file overrides it.
   */
  private static final Text TEXT = GWT.create(Text.class);
  /**
   * 4000 ms, so each posted confirmation stays for four seconds.
   */
  private static final int CONFIRMATION_MS = 4000;

  private final HTML informationBar = new HTML();
  private final FlowPanel container = new FlowPanel();
  private final Label footer = new Label();

  public FeedComponent() {
    FlowPanel panel = new FlowPanel();
    panel.add(informationBar);
    panel.add(container);
    panel.add(footer);
    initWidget(panel);
    setStyleName("talsatra-feed");
    informationBar.setStyleName("talsatra-feed-info");
    informationBar.setVisible(false);
    container.setStyleName("talsatra-feed-entries");
    footer.setStyleName("talsatra-feed-footer");
    footer.setVisible(false);
  }

  public FlowPanel getContainer() {
    return container;
  }

  public Widget getInformationBar() {
    return informationBar;
  }

  public void add(Widget w) {
    container.add(w);
  }

  public void insert(Widget w, int index) {
    container.insert(w, index);
  }

  public void remove(int index) {
    container.remove(index);
  }

  public int getWidgetIndex(Widget w) {
    return container.getWidgetIndex(w);
  }

  public void clear() {
    container.clear();
  }

  /** Removes the entry and tells the close handlers. */
  public void removeWithEvent(Widget w) {
    // FlowPanel.remove returns false when the widget is not a child, so removing a stranger or
    // removing the same widget twice fires no event.
    if (container.remove(w)) {
      CloseEvent.fire(this, w);
    }
  }

  public void setInformationMessage(String message) {
    // setText shows the string as plain text with markup escaped, while the SafeHtml overload
    // below inserts markup; neither one makes the bar visible.
    informationBar.setText(message);
  }

  public void setInformationMessage(SafeHtml message) {
    informationBar.setHTML(message);
  }

  public void setInformationMessageAndDisplay(String message) {
    setInformationMessage(message);
    informationBar.setVisible(true);
  }

  public void setFooterContents(String contents) {
    footer.setText(contents);
    footer.setVisible(true);
  }

  public void clearFooterContents() {
    footer.setText("");
    footer.setVisible(false);
  }

  /** Shows for a few seconds that the entry was posted. */
  public void showConfirmationMessage(TopEventEntry entry) {
    final Label confirmation = new Label(TEXT.entryPosted());
    confirmation.setStyleName("talsatra-feed-confirmation");
    ((FlowPanel) getWidget()).insert(confirmation, 0);
    new Timer() {
      @Override
      public void run() {
        confirmation.removeFromParent();
      }
    }.schedule(CONFIRMATION_MS);
  }

  @Override
  public HandlerRegistration addCloseHandler(CloseHandler<Widget> handler) {
    return addHandler(handler, CloseEvent.getType());
  }
}
