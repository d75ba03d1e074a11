package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;

/**
 * <p/>
 * The progress bar widget allows for a visual percentage display ( 1% - 100% ) for the
 * progress of a task . Changing the color of the progress bar is not supported.
 *
 */
public interface ProgressBarArchetype extends Component {
  /**
   * Determines how much the progress bar should be filled to. The value provided should
   * be between 1 and 100.
   *
   * @param value The visual value of the progress bar.
   */
  public void setPercentage(int value);
}
