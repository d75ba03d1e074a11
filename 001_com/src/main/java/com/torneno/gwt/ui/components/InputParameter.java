/*
 * Wraps any child widgets in a focusable panel with a delete button, and highlights the inner
 * panel while the mouse is over it. Mouse over and mouse out toggle a hover class from the
 * template's CssResource, and a click also removes it. While read-only, showBackground changes
 * nothing. Click handlers, key-down handlers, the title and the HasWidgets calls go to the bound
 * inner widgets rather than to this composite directly.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.framework.HasReadOnly;
import com.torneno.gwt.ui.adapters.ButtonAdapter;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.dom.client.HasKeyDownHandlers;
import com.google.gwt.event.dom.client.KeyDownHandler;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

public class InputParameter extends Composite implements HasWidgets, HasClickHandlers, HasKeyDownHandlers, HasReadOnly {
  interface Binder extends UiBinder<FocusPanel, InputParameter> {
  }
  public interface Style extends CssResource {
    String insidePanelOnHover();
  }

  private static final Binder binder = GWT.create(Binder.class);

  @UiField FocusPanel panel;
  @UiField Button delete;
  @UiField FlowPanel container;
  /**
   * CssResource declared in the UiBinder template; it supplies the hover class name.
   */
  @UiField Style style;
  @UiField FlowPanel insidePanel;

  /**
   * Read-only only blocks the hover styling here; the delete button and the panel's handlers stay
   * active.
   */
  private boolean readOnly;

  public InputParameter() {
    // The root is a FocusPanel, so the whole parameter can take focus and key events.
    FocusPanel panel = binder.createAndBindUi(this);
    initWidget(panel);
    
    // A click removes the highlight even while the mouse is still over the panel.
    addClickHandler(new ClickHandler() {
      @Override public void onClick(ClickEvent event) {
        showBackground(false);
      }
    });

  }
  
  @Override
  public void setTitle(String title) {
    panel.setTitle(title);
  }

  @UiHandler("panel")
  void handleMouseOverPanel(MouseOverEvent event) {
    showBackground(true);
  }

  @UiHandler("panel")
  void handleMouseOutPanel(MouseOutEvent event) {
    showBackground(false);
  }

  /**
   * Wraps the bound delete button in a new ButtonAdapter on each call.
   */
  public com.torneno.gwt.ui.Button getDelete() {
    return new ButtonAdapter(delete);
  }

  @Override
  public Widget asWidget() {
    return this;
  }

  private void showBackground(boolean show) {
    // Checked on each call, so toggling read-only while hovered keeps the current style: set
    // read-only while highlighted, and the highlight stays until read-only is cleared and the
    // mouse leaves.
    if (!isReadOnly()) {
      if (show) {
        insidePanel.addStyleName(style.insidePanelOnHover());
      } else {
        insidePanel.removeStyleName(style.insidePanelOnHover());
      }
    }
  }

  @Override
  public void add(Widget w) {
    container.add(w);
  }

  @Override
  public void clear() {
    container.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return container.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return container.remove(w);
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    return panel.addClickHandler(handler);
  }

  @Override
  public HandlerRegistration addKeyDownHandler(KeyDownHandler handler) {
    return panel.addKeyDownHandler(handler);
  }

  @Override
  public boolean isReadOnly() {
    return readOnly;
  }

  @Override
  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }
}
