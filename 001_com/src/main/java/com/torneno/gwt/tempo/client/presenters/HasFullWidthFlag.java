package com.torneno.gwt.tempo.client.presenters;

/**
 * if a presenter implements this interface, a decision can be made by its container/parent about the layout and scrollbar appearance. 
 * 
 */
public interface HasFullWidthFlag {

  /**
   * flag which indicates how the presenter is to be rendered
   */
  public boolean isFullWidth();
}
