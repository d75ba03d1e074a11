/*
 * Shows a record's title as an anchor, with its text, href and click handlers all routed to that
 * anchor.
 */
package com.torneno.gwt.tempo.client.component;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

/**
 * A title indicating which record this event is associated with.
 */
public class RecordTitle extends Composite implements HasClickHandlers {

  interface RecordTitleUiBinder extends UiBinder<Widget, RecordTitle> {
  }

  private static RecordTitleUiBinder uiBinder = GWT.create(RecordTitleUiBinder.class);

  @UiField Anchor titleAnchor;

  public RecordTitle() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  public void setText(String text) {
    titleAnchor.setText(text);
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    // Handlers go on the anchor itself, so clicks elsewhere in the composite are not reported.
    return titleAnchor.addClickHandler(handler);
  }

  public void setHref(SafeUri href) {
    // The SafeUri is turned into a string for the anchor; a null href throws here.
    titleAnchor.setHref(href.asString());
  }

}
