package com.torneno.gwt.tempo.client.views;

import com.google.gwt.user.client.ui.Widget;

/**
 * A {@link ReactView} that is capable for supporting multiple components.
 */
public interface MultipleComponentReactView extends ReactView {
  
  /**
   * Gets the number of components for this multiple component view.
   * 
   * @return the number of components.
   */
  int getComponentCount();
  
  /**
   * Insert a component at a specified position.
   * 
   * @param component the component to insert.
   * @param position the position to insert at
   */
  void insertComponent(int position, EmbeddedWebComponent component);
  
  /**
   * Remove the component at the specified position.
   * 
   * @param position position of component to remove
   */
  void removeComponent(int position);
  
  /**
   * Gets the component at the specified position.
   * 
   * @param position position of component to get
   */
  EmbeddedWebComponent getComponent(int position);
  
  /**
   * Sets the specified attribute on a component at the specified position.
   * 
   * @param position the position of the component
   * @param attributeName name of attribute to set
   * @param attributeValue value of attribute to set
   */
  void setComponentAttribute(int position, String attributeName, String attributeValue);
  
  /**
   * Adds a footer to the multiple component view.
   */
  void addFooter(final Widget widget);

  /**
   * Removes the footer.
   */
  void removeFooter();
  
}
