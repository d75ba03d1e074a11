/*
 * Renders the heading from its UiBinder template and fills the header element through setLabel.
 * The view stores no presenter, because the presenter interface offers nothing to call.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.HeadingElement;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;

public class SimpleMessageViewImpl extends Composite implements SimpleMessageView {

  @UiField HeadingElement header;

  public SimpleMessageViewImpl() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  @Override
  public void setLabel(String label) {
    // A blank or null label leaves the previous header text unchanged rather than clearing it.
    if (!StringUtils.isBlank(label)) {
      header.setInnerText(label);
    }
  }

  @Override
  public void setPresenter(Presenter presenter) {
    // NO-OP
  }

  /**
   * Static, so it is initialized when the class loads and is ready before the constructor runs,
   * even though it is declared below it.
   */
  private static SimpleMessageViewImplUiBinder uiBinder = (SimpleMessageViewImplUiBinder) GWT
      .create(SimpleMessageViewImplUiBinder.class);

  interface SimpleMessageViewImplUiBinder extends UiBinder<Widget, SimpleMessageViewImpl> {}
}
