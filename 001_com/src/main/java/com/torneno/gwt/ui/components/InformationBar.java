/*
 * Lays out a message area with an icon, using styles from the shared information-bar CSS bundle,
 * and acts as a container whose children all go into the message panel. Construction binds the
 * template and turns the tempo style on. Font weight and icon visibility can be adjusted
 * afterwards.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.css.shared.InformationBarStyle;
import com.talsatra.css.shared.SharedResources;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Style;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

/**
 * Information Bar is the container for an information field.  I.e.,
 * if/when there is an error to display to the user
 *
 */
public class InformationBar extends Composite implements HasWidgets,
    HasVisibility {

  /**
   * Adds the matching weight style, and other weights add nothing. Earlier weight styles are not
   * removed, so calling NORMAL and then BOLD leaves both applied.
   */
  public void setFontWeight(Style.FontWeight fontWeight) {
    switch (fontWeight) {
      case NORMAL:
        message.addStyleName(informationBarStyle.normal());
        break;
      case BOLD:
        message.addStyleName(informationBarStyle.strong());
        break;
    }
  }

  interface Binder extends UiBinder<Widget, InformationBar> {
  }

  private static final Binder binder = GWT.create(Binder.class);

  @UiField
  FlowPanel message;

  @UiField
  Image icon;

  @UiField
  Widget main;

  /**
   * Provided to the template rather than created by it, so the template and this class share one
   * style instance.
   */
  @UiField(provided = true)
  InformationBarStyle informationBarStyle = SharedResources.SHARED_CSS.informationBar();

  public InformationBar() {
    Widget rootElement = binder.createAndBindUi(this);
    initWidget(rootElement);
    // The tempo style is on by default; calling setTempoStyle(false) removes it.
    setTempoStyle(true);
  }

  public void setIconVisible(boolean visible) {
    icon.setVisible(visible);
  }

  public void setTempoStyle(boolean tempoStyle) {
    if (tempoStyle)
      main.addStyleName(informationBarStyle.tempoStyle());
    else
      main.removeStyleName(informationBarStyle.tempoStyle());
  }

  @Override
  public void add(Widget w) {
    // Children are switched to inline display before they are added to the message panel.
    w.getElement().getStyle().setDisplay(Style.Display.INLINE);
    message.add(w);
  }

  @Override
  public void clear() {
    message.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return message.iterator();
  }

  @Override
  public boolean remove(Widget w) {
    return message.remove(w);
  }
}
