/*
 * Presents a React-embedded tempo action. It gives the shared React presenter a component model
 * named "tempo-action" that carries the opaque action id, along with the place to return to.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;

public class ReactActionPresenter extends SimpleReactPresenter {
  private ReactEmbeddedComponentModel componentModel;

  public ReactActionPresenter(
      SimpleReactView view,
      String opaqueActionId,
      Place returnPlace,
      PlaceController placeController) {
    super(view, returnPlace, placeController);
    // ImmutableMap.of rejects null values, so opaqueActionId must not be null. The copy into a
    // HashMap yields a mutable property map.
    this.componentModel =
        new ReactEmbeddedComponentModel(
            "tempo-action",
            Maps.newHashMap(ImmutableMap.of("opaqueActionId", opaqueActionId)));
  }

  @Override
  public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
  }
}
