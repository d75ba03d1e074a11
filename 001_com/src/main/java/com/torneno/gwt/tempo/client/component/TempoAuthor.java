/*
 * Displays a user's name as either an anchor or a label, tagged with an author or recipient style
 * class. Mouse-over, mouse-out and click events from the anchor are fired again on this composite,
 * so handlers added to the composite receive them. The two user links are only stored here and
 * read back through the HasUserLinks accessors.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.modules.client.ui.HasUserLinks;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HasText;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

public class TempoAuthor extends Composite implements HasUserLinks, HasMouseOverHandlers, HasMouseOutHandlers, HasText,
    HasClickHandlers {

  /**
   * Selects which style class setDisplayType adds: author or recipient.
   */
  public enum Type {
    AUTHOR, RECIPIENT
  }

  /**
   * Selects which of the two inner widgets setDisplayType makes visible.
   */
  public enum DisplayStyle {
    LINK, LABEL
  }

  private static TempoAuthorUiBinder uiBinder = (TempoAuthorUiBinder) GWT.create(TempoAuthorUiBinder.class);

  private static final String RECIPIENT_STYLE = "talsatra-feed-entry-recipient";

  public static final String AUTHOR_STYLE = "talsatra-feed-entry-author";

  /**
   * Kept separately from the widgets; it is null until setText is called.
   */
  private String text;

  @UiField Anchor authorAnchor;
  @UiField InlineLabel authorLabel;
  private SafeUri userStatsLink;
  private SafeUri userRecordApiLink;

  public TempoAuthor() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  /**
   * Only events from the anchor are forwarded; the label is not wired to any handler.
   */
  @UiHandler("authorAnchor")
  public void onMouseOut(MouseOutEvent e) {
    fireEvent(e);
  }

  @UiHandler("authorAnchor")
  public void onHover(MouseOverEvent e) {
    fireEvent(e);
  }

  @UiHandler("authorAnchor")
  public void onClick(ClickEvent e) {
    fireEvent(e);
  }

  @Override
  public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
    // Handlers are registered on the composite itself, so they run only when the forwarding
    // methods above fire the anchor's events again.
    return addHandler(handler, MouseOutEvent.getType());
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return addHandler(handler, ClickEvent.getType());
  }

  @Override
  public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
    return addHandler(handler, MouseOverEvent.getType());
  }

  @Override
  public String getText() {
    return text;
  }

  @Override
  public void setText(String text) {
    // Both widgets get the text, so changing the display style later needs no new setText.
    this.text = text;
    authorAnchor.setText(text);
    authorLabel.setText(text);
  }

  public void setDisplayType(Type type, DisplayStyle style) {
    // Any style other than LINK or LABEL, including null, hides both widgets.
    authorAnchor.setVisible(style == DisplayStyle.LINK);
    authorLabel.setVisible(style == DisplayStyle.LABEL);
    // Style classes are only ever added, never removed, so calling with AUTHOR and then RECIPIENT
    // leaves both classes on both widgets.
    if (type == Type.AUTHOR) {
      authorAnchor.addStyleName(AUTHOR_STYLE);
      authorLabel.addStyleName(AUTHOR_STYLE);
    } else {
      authorAnchor.addStyleName(RECIPIENT_STYLE);
      authorLabel.addStyleName(RECIPIENT_STYLE);
    }
  }
  
  @Override
  public void setUserStatsLink(SafeUri userStatsLink) {
    this.userStatsLink = userStatsLink;
  }

  @Override
  public SafeUri getUserStatsLink() {
    return userStatsLink;
  }

  @Override
  public void setUserRecordApiLink(SafeUri userRecordApiLink) {
    this.userRecordApiLink = userRecordApiLink;
  }

  @Override
  public SafeUri getUserRecordApiLink() {
    return userRecordApiLink;
  }

  interface TempoAuthorUiBinder extends UiBinder<Widget, TempoAuthor> {
  }
}
