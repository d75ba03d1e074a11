/*
 * Adapts the generic presenter mapper to the bridge: it supplies the static bridge injector and
 * wraps each place's content, message, sort and facet presenters and feed model in a
 * GwtBridgePresenter. The base class decides when wrapping happens; this subclass only fixes the
 * top-level presenter type.
 */
package com.torneno.gwt.bridge;

import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.GwtPresenterMapper;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.google.gwt.place.shared.Place;

public class GwtBridgePresenterMapper extends GwtPresenterMapper<GwtBridgeInjector, Place, GwtBridgePresenter, GwtBridgeView> {

    public GwtBridgePresenterMapper() {
        // Passes the static GwtBridgeInjector.INJECTOR to the base class, so every mapper instance
        // works against that one generated injector.
        super(GwtBridgeInjector.INJECTOR);
    }

    @Override
    protected GwtBridgePresenter wrapInTopLevelPresenter(Place place,
                                                         PresenterSupport<?> contentPresenter,
                                                         PresenterSupport<?> messagePresenter,
                                                         PresenterSupport<?> sortPresenter,
                                                         PresenterSupport<?> facetsPresenter,
                                                         TopEventAtomFeed feedModel) {
        // A new top-level presenter is built on each call, reusing the injector held by the base
        // class.
        return new GwtBridgePresenter(injector,
                                      place,
                                      contentPresenter,
                                      messagePresenter,
                                      sortPresenter,
                                      facetsPresenter,
                                      feedModel);
    }
}
