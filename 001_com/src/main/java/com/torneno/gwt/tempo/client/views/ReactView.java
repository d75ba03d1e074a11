package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;

/**
 * View that uses React to render content.
 */
public interface ReactView extends IsView {

  /**
   * Determines if there is a listener registered for this view.
   * 
   * @return true if there are listeners otherwise false
   */
  boolean hasListeners();
  
  /**
   * Call to inform the view that listeners have been added
   */
  void listenersAdded();
  
  
}
