package com.torneno.gwt.action;

import com.torneno.gwt.tempo.client.places.RecordActionFormPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Responsible for launching a start form for the user to fill in.
 *
 */
public class TempoRecordActionLauncher extends AbstractRecordActionLauncher<RecordViewPlace> {

    /**
     * Builds the launcher with a null event bus, which is passed through to setEventBus.
     */
    public TempoRecordActionLauncher(RecordViewPlace dashboardPlace, RecordActionsTextBundle textBundle, PlaceController placeController) {
        this(dashboardPlace, textBundle, placeController, null);
    }

    public TempoRecordActionLauncher(RecordViewPlace dashboardPlace, RecordActionsTextBundle textBundle, PlaceController placeController, EventBus eventBus) {
        super(dashboardPlace, textBundle, placeController, eventBus);
    }

    /**
     * The new place records the current place and the dismissal place, so the form can go back to
     * the view that launched it or to the record view on cancel.
     */
    @Override
    protected void handleMobileForm(final String actionName, final String actionUuid, final FormUi<?> ui) {
        // Build the form place, remembering the place to return to on dismissal
        final RecordActionFormPlace newPlace = new RecordActionFormPlace(actionName, ui, getPlace(), dismissalPlace);

        // Replace the current place with the newPlace
        getPlaceController().goTo(newPlace);
    }

}
