/*
 * Supplies a tempo-record-type-list component model with no attributes and no return place; the
 * model is built once and the same instance is returned on each request.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.gwt.place.shared.PlaceController;

import java.util.HashMap;

public class ReactRecordTypeListPresenter extends SimpleReactPresenter {
  private final ReactEmbeddedComponentModel componentModel = new ReactEmbeddedComponentModel(
      "tempo-record-type-list",
      new HashMap<String, String>()
  );

  public ReactRecordTypeListPresenter(SimpleReactView view, PlaceController placeController) {
    super(view, null, placeController);
  }

  @Override
  public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
  }
}
