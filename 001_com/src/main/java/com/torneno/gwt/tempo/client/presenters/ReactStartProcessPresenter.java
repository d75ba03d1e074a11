/*
 * Builds the attribute map for an embedded react component tagged "tempo-start-process" from a
 * process model id and cache key, and returns it as the initial component model.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;

import java.util.Map;

public class ReactStartProcessPresenter extends SimpleReactPresenter {
 private ReactEmbeddedComponentModel componentModel;

 public ReactStartProcessPresenter(SimpleReactView view, String processModelOpaqueId, String cacheKey,
        Place returnPlace, PlaceController placeController) {
    super(view, returnPlace, placeController);
    Map<String, String> attributes = Maps.newHashMap();
    attributes.put("processModelOpaqueId", processModelOpaqueId);
    attributes.put("cacheKey", cacheKey);
    // A null return place is signalled to the component by setting "noReturnPlace" to "true";
    // otherwise that key is absent rather than "false".
    if (returnPlace == null) {
     attributes.put("noReturnPlace", "true");
    }
    componentModel = new ReactEmbeddedComponentModel("tempo-start-process", attributes);
    }

 @Override
 public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
 }

}
