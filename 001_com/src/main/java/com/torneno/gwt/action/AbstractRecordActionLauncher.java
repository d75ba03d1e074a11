package com.torneno.gwt.action;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetStartFormResponse;
import com.torneno.gwt.tempo.client.places.RecordActionFormPlace;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.google.common.base.Strings;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Responsible for launching a start form for the user to fill in.
 *
 * @param <D> The {@link Place} to return to upon cancel.
 */
public abstract class AbstractRecordActionLauncher<D extends Place> extends AbstractActionLauncher<RecordActionFormPlace> {

    /**
     * Place handed to the form place so a cancelled form can return here; it is stored as given,
     * and may be null.
     */
    protected final D dismissalPlace;
    protected final RecordActionsTextBundle textBundle;

    /**
     * Same as the three-argument constructor, then attaches the event bus through setEventBus once
     * the fields are set.
     */
    public AbstractRecordActionLauncher(D dismissalPlace, RecordActionsTextBundle textBundle, PlaceController placeController, EventBus eventBus) {
        this(dismissalPlace, textBundle, placeController);
        setEventBus(eventBus);
    }

    public AbstractRecordActionLauncher(D dismissalPlace, RecordActionsTextBundle textBundle, PlaceController placeController) {
        super(placeController);
        this.dismissalPlace = dismissalPlace;
        this.textBundle = textBundle;
    }

    public D getDismissalPlace() {
        return dismissalPlace;
    }

    /**
     * For Related Actions, starts the action and launches the start form.
     * For Non Related, actions just launches the start form.
     */
    @Override
    public void onStartAction(ApplicationActionPresentationBean action) {
        // A related action carries its own href, so the start form is fetched from that href and
        // the generic launch in the superclass is skipped; a null or empty href falls back to that
        // generic path.
        if (!Strings.isNullOrEmpty(action.getRelatedActionHref())) {
            retrieveStartForm(action, action.getRelatedActionHref());
        } else {
            super.onStartAction(action);
        }
    }

    @Override
    protected void showLegacyForm(ApplicationActionPresentationBean action) {
        // The form is handled first, so the dialog or window below is shown after any pending form
        // state has been dealt with.
        onHandleForm();
        // A related action has no click-through page to open, so the user gets an error dialog
        // instead of a new window.
        if (!Strings.isNullOrEmpty(action.getRelatedActionHref())) {
            showDialog(textBundle.couldNotDisplayTitle(), textBundle.couldNotStartRelatedAction());
        } else {
            // Non-related actions open their click-through href in a window named
            // "relatedActionsClickThrough", so repeated launches reuse the same window.
            windowOpen(action.getClickThroughHref(), "relatedActionsClickThrough", "");
        }
    }

    @Override
    protected void handleStartFormResponseError(final ErrorCode errorCode, final String message, final CommandCallbackAdapter<GetStartFormResponse> callback) {
        // This means we're trying to start a related action in a context where it is no longer valid,
        // so an error is shown
        if (ErrorCode.RELATED_ACTION_INVALID_CONTEXT.equals(errorCode)) {
            // The server message is shown as is under the generic title; the callback is not
            // passed on for this error code.
            showDialog(textBundle.couldNotDisplayTitle(), message);
        } else {
            super.handleStartFormResponseError(errorCode, message, callback);
        }
    }

    /**
     * Goes back to the action form.
     */
    @Override
    protected void goBack() {
        // The cast holds because this launcher is typed on RecordActionFormPlace; if no place is
        // set yet, nothing happens.
        final RecordActionFormPlace returnPlace = (RecordActionFormPlace) this.getPlace();
        if (returnPlace != null) {
            getPlaceController().goTo(returnPlace);
        }
    }

}
