/*
 * Wraps an Image in a FocusPanel so that the image can take keyboard focus. Every handler method
 * forwards to the panel, so focus, blur, click and mouse-over or mouse-out handlers are registered
 * on the wrapping panel rather than on the image element. The alt text starts empty, and
 * setAltText turns null into empty, so the image always has an alt attribute.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.event.dom.client.BlurHandler;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusHandler;
import com.google.gwt.event.dom.client.HasBlurHandlers;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasFocusHandlers;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Image;

/**
 * An image that can take the keyboard focus and always has a text alternative (empty until set),
 * so screen readers never read its file name.
 */
public class AccessibleImage extends Composite implements HasFocusHandlers, HasBlurHandlers, HasClickHandlers,
    HasMouseOverHandlers, HasMouseOutHandlers {
  /**
   * Both parts are protected so that subclasses can style or extend them.
   */
  protected final FocusPanel panel = new FocusPanel();
  protected final Image image = new Image();

  public AccessibleImage() {
    // The alt text is set before any resource is loaded, so the image has its text alternative
    // from the start.
    image.setAltText("");
    panel.setWidget(image);
    // The panel becomes the composite's root element, and the handlers below are added to it.
    initWidget(panel);
  }

  public void setResource(ImageResource resource) {
    image.setResource(resource);
  }

  public void setAltText(String altText) {
    // Null is stored as an empty string, so the alt attribute is never dropped.
    image.setAltText(altText == null ? "" : altText);
  }

  @Override
  public HandlerRegistration addFocusHandler(FocusHandler handler) {
    // The returned registration removes the handler from the panel, not from the image.
    return panel.addFocusHandler(handler);
  }

  @Override
  public HandlerRegistration addBlurHandler(BlurHandler handler) {
    return panel.addBlurHandler(handler);
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return panel.addClickHandler(handler);
  }

  @Override
  public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
    return panel.addMouseOverHandler(handler);
  }

  @Override
  public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
    return panel.addMouseOutHandler(handler);
  }
}
