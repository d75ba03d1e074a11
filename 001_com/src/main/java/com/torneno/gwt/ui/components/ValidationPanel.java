package com.torneno.gwt.ui.components;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.user.client.ui.HasWidgets;

public interface ValidationPanel extends HasVisibility, HasWidgets {

  /**
   * There are three states, VALID, INFO and ERROR, which an implementation can reflect through
   * setState.
   */
  static enum State {
    VALID, INFO, ERROR;
  }

  void setState(State state);

  void setLabel(String label);
}
