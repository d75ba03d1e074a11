/*
 * Supplies one tempo-report component model carrying the report URL stub, the header flag as
 * "true" or "false", and the place-change source, and returns true from skipGetFeedMetadata.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.PlaceController;

public class ReactReportPresenter extends SimpleReactPresenter {
  private ReactEmbeddedComponentModel componentModel;

  public ReactReportPresenter(SimpleReactView view, PlaceController placeController, String urlStub,
      boolean showHeader, String sourceOfPlaceChange) {
    super(view, /* returnPlace= */ null, placeController);
    // ImmutableMap.of throws on null values, so urlStub and sourceOfPlaceChange must be non-null;
    // the HashMap copy keeps the attributes mutable.
    this.componentModel =
        new ReactEmbeddedComponentModel("tempo-report",
            Maps.newHashMap(ImmutableMap.of(
                "reportUrlStub", urlStub,
                "showHeader", String.valueOf(showHeader),
                "sourceOfPlaceChange", sourceOfPlaceChange)));
  }

  @Override
  public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
  }

  @Override
  public boolean skipGetFeedMetadata() {
    return true;
  }
}
