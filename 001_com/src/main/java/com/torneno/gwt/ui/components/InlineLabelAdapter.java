/*
 * Forwards each GwtInlineLabel call to the wrapped GWT inline label and holds no state of its own,
 * so a change made through the adapter is the same change as one made directly on the label.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.InlineLabel;

/**
 * A GWT inline label seen as a {@link GwtInlineLabel}.
 */
public class InlineLabelAdapter implements GwtInlineLabel {
  private final InlineLabel label;

  /**
   * The label is kept as given; every later call goes to it.
   */
  public InlineLabelAdapter(InlineLabel label) {
    this.label = label;
  }

  @Override
  public String getText() {
    return label.getText();
  }

  @Override
  public void setText(String text) {
    label.setText(text);
  }

  @Override
  public String getTitle() {
    return label.getTitle();
  }

  @Override
  public void setTitle(String title) {
    label.setTitle(title);
  }

  @Override
  public boolean isVisible() {
    return label.isVisible();
  }

  @Override
  public void setVisible(boolean visible) {
    label.setVisible(visible);
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return label.addClickHandler(handler);
  }

  @Override
  public void fireEvent(GwtEvent<?> event) {
    // Dispatches the event to the handlers registered on the wrapped label, including those added
    // here through addClickHandler.
    label.fireEvent(event);
  }

  @Override
  public void addStyleName(String style) {
    label.addStyleName(style);
  }

  @Override
  public void removeStyleName(String style) {
    label.removeStyleName(style);
  }
}
