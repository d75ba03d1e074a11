/*
 * Holds embedded web components in an inner panel, with an optional footer widget added after that
 * panel. Positions passed to the component methods index the inner panel. Each removal or unload
 * first asks the page's UiComponents script to unmount React from the element, then detaches the
 * widget. The listener flag starts false, and only listenersAdded sets it.
 */
package com.torneno.gwt.tempo.client.views;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A GWT implementation of a {@link MultipleComponentReactView}.
 */
public class MultipleComponentReactViewImpl extends FlowPanel implements MultipleComponentReactView {

  private FlowPanel componentContainer;
  private Widget footer;
  private boolean hasListeners = false;

  /**
   * Constructor.
   */
  public MultipleComponentReactViewImpl() {
    super();
    
    componentContainer = new FlowPanel();
    add(componentContainer);
  }

  @Override
  public boolean hasListeners() {
    return hasListeners;
  }

  @Override
  public void listenersAdded() {
    this.hasListeners = true;    
  }

  @Override
  public int getComponentCount() {
    return componentContainer.getWidgetCount();
  }

  @Override
  public void insertComponent(int position, EmbeddedWebComponent component) {
    // Inserts when the panel holds more than position components; otherwise the component is
    // appended at the end.
    if (componentContainer.getWidgetCount() > position) {
      componentContainer.insert(component, position + 1);
    } else {
      componentContainer.add(component);
    }
  }

  @Override
  public void removeComponent(int position) {
    Widget component = componentContainer.getWidget(position);
    // React is unmounted from the element before the widget is detached.
    destroy(component.getElement());
    componentContainer.remove(position);
  }

  @Override
  public EmbeddedWebComponent getComponent(int position) {
    return (EmbeddedWebComponent)componentContainer.getWidget(position);
  }
  
  @Override
  public void setComponentAttribute(int position, String attributeName, String attributeValue) {
    EmbeddedWebComponent component = (EmbeddedWebComponent)componentContainer.getWidget(position);
    component.setAttribute(attributeName, attributeValue);
  }
  
  @Override
  public void addFooter(Widget widget) {
    // Any previous footer is removed first, so at most one footer sits below the components.
    removeFooter();
    this.add(widget);
    this.footer = widget;
  }
  
  @Override
  public void removeFooter() {
    if(footer != null){
      remove(footer);
      footer = null;
    }
  }
  
  @Override
  protected void onUnload() {
    // Unmounts every component, then empties both panels, so the view holds nothing after it is
    // detached.
    for (int i = 0; i < componentContainer.getWidgetCount(); i++) {
      destroy(componentContainer.getWidget(i).getElement());
    }
    componentContainer.clear();

    removeFooter();
    clear();
  }
  
  /**
   * Tells React to remove any listeners for this component
   */
  public native void destroy(JavaScriptObject element) /*-{
    $wnd.UiComponents.unmountReact(element);
  }-*/;
}
