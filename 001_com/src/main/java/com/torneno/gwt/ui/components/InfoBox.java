/*
 * Holds a set of message widgets inside a UiBinder-built panel. The bound message slot holds one
 * inner flow panel, and each HasWidgets method delegates to that flow panel.
 */
package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

/**
 * Information Box is the container for an information field.  I.e.,
 * if/when there is an error to display to the user
 *
 */
public class InfoBox extends Composite implements HasWidgets,
    HasVisibility {
  interface Binder extends UiBinder<HTMLPanel, InfoBox> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  @UiField
  SimplePanel message;

  private final FlowPanel messages = new FlowPanel();

  public InfoBox() {
    HTMLPanel rootElement = binder.createAndBindUi(this);
    initWidget(rootElement);
    // The slot receives the flow panel once, here; later adds go to the flow panel, so messages
    // accumulate instead of replacing each other.
    message.setWidget(messages);
  }

  @Override
  public void add(Widget w) {
    // Each added widget is switched to inline display so messages flow side by side; this changes
    // the caller's widget style.
    w.getElement().getStyle().setDisplay(Style.Display.INLINE);
    messages.add(w);
  }

  @Override
  public void clear() {
    messages.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return messages.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return messages.remove(w);
  }
}
