/*
 * Supplies an empty SimplePanel that only takes up space, sized by the headerSpacer rule in the
 * bundled headerSpacer.css.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.SimplePanel;

/**
 * This view just takes up space, styled by the headerSpacer class.
 */
public class HeaderSpacerView extends Composite implements IsView {

  interface Style extends CssResource {
    String headerSpacer();
  }

  interface Resources extends ClientBundle {
    Resources INSTANCE = GWT.create(Resources.class);

    @Source("headerSpacer.css")
    Style css();
  }

  public HeaderSpacerView() {
    SimplePanel panel = new SimplePanel();
    initWidget(panel);
    // ensureInjected adds the CSS to the document, and without it the generated class name would
    // match no rules.
    Resources.INSTANCE.css().ensureInjected();
    panel.setStyleName(Resources.INSTANCE.css().headerSpacer());
  }

}
