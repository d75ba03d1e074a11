/*
 * Bundles RecordCard.css as a CssResource; each Style accessor returns the class name GWT assigns
 * to the stylesheet class of the same name.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

public interface RecordCardResources extends ClientBundle {
  @ClientBundle.Source("RecordCard.css")
  Style style();

  public interface Style extends CssResource {
    String record_card();

    String label();

    String inner();

    String breadcrumbs();

    String button_panel();

    String follow_button();

    String unavailable();
  }
}
