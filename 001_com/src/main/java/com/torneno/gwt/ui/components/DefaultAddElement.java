/*
 * An add control made of an image and a text label inside a focusable panel bound from a UiBinder
 * template. Clicks and key presses are listened for on that panel.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

public class DefaultAddElement extends Composite implements AddElement {
  interface Binder extends UiBinder<Widget, DefaultAddElement> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  @UiField
  FocusPanel panel;

  @UiField
  Image image;

  @UiField
  InlineLabel label;

  public DefaultAddElement() {
    initWidget(binder.createAndBindUi(this));
  }

  /**
   * Adds the style to the inner panel instead of replacing the composite's style names, so
   * repeated calls accumulate styles.
   */
  @Override
  public void setStyleName(String stlyeName) {
    panel.addStyleName(stlyeName);
  }

  public void setResource(ImageResource resource) {
    image.setResource(resource);
  }

  @Override
  public void setText(String text) {
    label.setText(text);
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    // Handlers go on the FocusPanel, so the whole control, image and label alike, reacts to
    // clicks, and key handling works once the panel has keyboard focus.
    return panel.addClickHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return panel.addKeyDownHandler(handler);
  }
}
