package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.Recyclable;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.inject.ImplementedBy;

/**
 * Component includes a SimplePanel container to render sail form
 * Container includes a single widget which is a UI component
 *
 */
@ImplementedBy(SailViewImpl.class)
public interface SailView extends IsView, Recyclable {

  /**
   * Replaces whatever widget the container held before.
   */
  void setBody(IsWidget component);

  /**
   * True once a body widget is set and until it is cleared.
   */
  boolean hasBody();

  SimplePanel getBodyContainer();

  interface Presenter {
  }
}
