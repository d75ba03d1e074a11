/*
 * A plain GWT text box that carries the toolkit's text box style from construction on.
 */
package com.talsatra.gwt.components.ui.textbox;

import com.google.gwt.user.client.ui.TextBox;

/**
 * The toolkit's text box.
 */
public class TalsatraTextBox extends TextBox {
  static final String STYLE = "aui-TextBox";

  public TalsatraTextBox() {
    super();
    addStyleName(STYLE);
  }
}
