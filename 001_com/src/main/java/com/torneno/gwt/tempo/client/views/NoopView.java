package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Label;

/**
 * View that is basically just a blank space for use when no result is to be rendered
 * (e.g. permissions or missing tab configuration)
 */
public class NoopView extends Composite implements IsView {

  
  /**
   * The width is in pixels. The non-breaking space gives the label content, but it starts hidden,
   * so it holds no visible space until shown.
   */
  public NoopView(int width){
    Label label = new Label();
    initWidget(label);
    label.getElement().setInnerHTML("&nbsp;");
    label.setWidth(Integer.toString(width) + "px");  //explicitly set width of noop
    setVisible(false);
  }
}
