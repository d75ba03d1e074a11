/*
 * Presenter with no behavior of its own, wrapping a newly created HeaderSpacerView.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.HeaderSpacerView;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.PresenterSupport;

public class HeaderSpacerPresenter extends PresenterSupport<IsView> {

  public HeaderSpacerPresenter() {
    super(new HeaderSpacerView());
  }

}
