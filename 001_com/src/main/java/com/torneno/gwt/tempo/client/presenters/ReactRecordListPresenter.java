/*
 * Drives one tempo-record-list component whose attributes are the record type URL stub and the
 * search term; changeSearchTerm updates that attribute, pushes attributes, then forces a rerender.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.PlaceController;

public class ReactRecordListPresenter extends SimpleReactPresenter {
  private static final String SEARCH_TERM = "searchTerm";

  private final ReactEmbeddedComponentModel componentModel;
  private String searchTerm;

  public ReactRecordListPresenter(SimpleReactView view, String recordTypeUrlStub, String searchTerm, PlaceController placeController) {
    super(view, null, placeController);
    this.searchTerm = searchTerm;
    // ImmutableMap.of rejects null values, so both strings must be non-null here; copying into a
    // HashMap lets attributes be added and removed later.
    this.componentModel = new ReactEmbeddedComponentModel(
        "tempo-record-list",
        Maps.newHashMap(
            ImmutableMap.of(
                "recordTypeUrlStub", recordTypeUrlStub,
                SEARCH_TERM, searchTerm
            )
        )
    );
  }

  @Override
  public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
  }

  public String getSearchTerm() {
    return searchTerm;
  }

  public void changeSearchTerm(String newSearchTerm) {
    changeAttribute(SEARCH_TERM, newSearchTerm);
    searchTerm = newSearchTerm;

    updateAttributes();
    rerenderView();
  }

  private void rerenderView() {
    // The rerender key exists in the model only during the next updateAttributes call; passing
    // null then removes it, because "true" differs from null.
    componentModel.updateAttribute(RERENDER_KEY, "true");
    updateAttributes();
    componentModel.updateAttribute(RERENDER_KEY, null);
  }

}
