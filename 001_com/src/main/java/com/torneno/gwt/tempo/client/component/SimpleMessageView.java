/*
 * Contract for a view showing a single heading; its Presenter declares no methods, so it carries
 * no callbacks.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.ui.IsView;

public interface SimpleMessageView extends IsView {

  /** Debug ID for the header element. */
  String HEADER_DEBUG_ID = "tempoSimpleMessageHeader";

  void setLabel(String s);

  void setPresenter(Presenter presenter);

  interface Presenter {}

}
