package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.PlaceController;

/**
 * Presenter that embeds the "tempo-settings" component for one settings page, identified by its
 * url stub.
 */
public class ReactTempoSettingsPagePresenter extends SimpleReactPresenter {
 private final ReactEmbeddedComponentModel componentModel;

 /**
 *
 * @param view the view 
 * @param placeController Place controller
 * @param urlstub url stub of the settings page to view
 */
 public ReactTempoSettingsPagePresenter(SimpleReactView view, PlaceController placeController, String urlstub) {
    // Settings pages are opened with no return place.
    super(view, null, placeController);
    componentModel = new ReactEmbeddedComponentModel("tempo-settings",
            Maps.newHashMap(ImmutableMap.of("settingsPageUrlStub", urlstub )));
 }

 @Override
 public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
 }

}
