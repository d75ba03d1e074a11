package com.talsatra.gwt.components.ui;

import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.IndexedPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

/**
 * A box around floated children: they go in an inner content box followed by a clearing element,
 * so the box grows to hold them. The content can be limited to a short, medium or tall height.
 */
public class BoxWithFloatedElementsPanel extends Composite implements HasWidgets, IndexedPanel {
  /** Classes of BoxWithFloatedElementsPanel.css. */
  public interface Style extends CssResource {
    String box();

    String content();

    String clear();

    String fill();

    String limit_height();

    String short_height();

    String medium_height();

    String tall_height();
  }

  interface Resources extends ClientBundle {
    @Source("BoxWithFloatedElementsPanel.css")
    Style style();
  }

  private static Style sharedStyle;

  protected final FlowPanel content = new FlowPanel();
  protected final Style style;

  public BoxWithFloatedElementsPanel() {
    // The CSS bundle is created and injected once, then shared by every panel.
    if (sharedStyle == null) {
      sharedStyle = GWT.<Resources>create(Resources.class).style();
      sharedStyle.ensureInjected();
    }
    style = sharedStyle;
    FlowPanel box = new FlowPanel();
    content.setStyleName(style.content());
    // The content must come before the clearing div so the clear falls after the floats.
    box.add(content);
    Element clear = Document.get().createDivElement();
    clear.setClassName(style.clear());
    // The clearing div is added as a bare element, not a widget. So it is never among the children
    // that are counted, iterated or removed.
    box.getElement().appendChild(clear);
    initWidget(box);
    // Called after initWidget, which must come first for a Composite.
    setStyleName(style.box());
  }

  @Override
  public void add(Widget child) {
    // Every child goes in the content box, never beside the clearing div.
    content.add(child);
  }

  public void add(IsWidget child) {
    content.add(child);
  }

  @Override
  public void clear() {
    content.clear();
  }

  @Override
  public Iterator<Widget> iterator() {
    return content.iterator();
  }

  @Override
  public boolean remove(Widget child) {
    return content.remove(child);
  }

  @Override
  public Widget getWidget(int index) {
    return content.getWidget(index);
  }

  @Override
  public int getWidgetCount() {
    return content.getWidgetCount();
  }

  @Override
  public int getWidgetIndex(Widget child) {
    return content.getWidgetIndex(child);
  }

  @Override
  public boolean remove(int index) {
    return content.remove(index);
  }

  /** Sets the class names of the content box, which holds the children. */
  public void setContentStyleNames(String styleNames) {
    // Replaces every class of the content box, including the one set in the constructor. Pass it
    // again to keep it.
    content.setStyleName(styleNames);
  }

  /** Makes the box as tall as its parent. */
  public void fillParent() {
    // Both the box and the content box get the fill class.
    addStyleName(style.fill());
    content.addStyleName(style.fill());
  }
}
