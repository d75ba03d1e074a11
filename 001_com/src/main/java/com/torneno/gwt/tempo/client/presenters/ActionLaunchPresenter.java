/*
 * Loads an application action by its opaque id and then navigates to launch it. start registers a
 * one-time response handler and then fires GetApplicationActionCommand on the given bus. On
 * success it navigates to a launch place built from the returned action, wrapping the original
 * place. On failure it goes back to the previous place, or to the default actions place, and shows
 * an alert. The inner launcher handles mobile forms, the completion of empty forms and going back,
 * all through the place controller.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.action.AbstractActionLauncher;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.core.client.BaseUncaughtExceptionHandler;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetApplicationActionCommand;
import com.torneno.gwt.tempo.client.commands.GetApplicationActionResponse;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.views.NoopView;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.uidesigner.conf.FormUi;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

public class ActionLaunchPresenter extends PresenterSupport<IsView> {

  private final String opaqueActionId;
  private ActionLaunchPlace place;
  private PlaceController placeController;
  private final ApplicationActionLauncher launcher;

  public ActionLaunchPresenter(ActionLaunchPlace launchPlace, PlaceController placeController) {
    super(new NoopView(0));
    this.launcher = new ApplicationActionLauncher(placeController);
    this.launcher.setPlace(launchPlace);
    this.place = launchPlace;
    this.placeController = placeController;
    this.opaqueActionId = launchPlace.getOpaqueActionId();
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    final GetApplicationActionCommand cmd = new GetApplicationActionCommand(opaqueActionId);
    // The launcher gets the bus before the command fires, so it is ready by the time any response
    // is handled.
    this.launcher.setEventBus(eventBus);
    // The one-time handler built below passes the inherited eventBus field to its superclass, so
    // it is created only after super.start.
    super.start(panel, eventBus);
    // The handler is registered before the command fires, so the response cannot arrive
    // unobserved.
    eventBus.addHandler(ResponseEvent.TYPE, new GetApplicationActionOneTimeResponseHandler(cmd, new CommandCallbackAdapter<GetApplicationActionResponse>() {

      @Override
      public void onSuccess(GetApplicationActionResponse result) {
        ApplicationActionPresentationBean actionBean = result.getAction();
        // The new place carries the loaded action and keeps the original launch place as its
        // previous place.
        ActionLaunchPlace actionLaunchPlace = new ActionLaunchPlace(actionBean, place);
        launcher.onStartAction(actionBean, actionLaunchPlace);
        getView().setVisible(true);
      }

      @Override
      public void onFailure(Class<GetApplicationActionResponse> responseClass, ErrorCodeException e) {
        // The adapter's default failure handling runs first, then this presenter adds navigation
        // and an alert.
        super.onFailure(responseClass, e);
        String title = "";
        String message;
        // Without an exception the title stays empty and the generic error message is used;
        // otherwise both come from the carried error.
        if (e == null) {
          message = BaseUncaughtExceptionHandler.getGenericErrorMessage();
        } else {
          TalsatraError error = e.getError();
          title = error.getTitle();
          message = error.getMessage();
        }

        // Example: a launch place with no previous place returns to ActionsPlace.DEFAULT.
        Place returnPlace = place.getPreviousPlace() == null ? ActionsPlace.DEFAULT : place.getPreviousPlace();
        placeController.goTo(returnPlace);
        AlertBox.show(title, message);
        getView().setVisible(true);
      }
    }));

    // Fired last, after the launcher's bus and the response handler are in place.
    eventBus.fireEvent(cmd);
  }

  /**
   * Handler for the one-time response to a GetApplicationActionCommand.
   */
  class GetApplicationActionOneTimeResponseHandler
          extends OneTimeCommandResponseHandler<GetApplicationActionCommand, GetApplicationActionResponse> {

    /**
     * Binds this handler to this one command and its response class, with callback delivering the
     * outcome.
     */
    public GetApplicationActionOneTimeResponseHandler(GetApplicationActionCommand command, CommandCallback<GetApplicationActionResponse> callback) {
      super(ActionLaunchPresenter.this.eventBus, command, GetApplicationActionResponse.class, callback);
    }
  }

  class ApplicationActionLauncher extends AbstractActionLauncher<ActionsPlace> {

    protected ApplicationActionLauncher(PlaceController placeController) {
      super(placeController);
    }

    @Override
    protected void handleMobileForm(String actionName, String opaqueId, FormUi<?> form) {
      // Opens the form by moving to a launch place that carries it and wraps the launcher's
      // current place.
      getPlaceController().goTo(new ActionLaunchPlace(opaqueId, actionName, form, getPlace()));
    }

    @Override
    protected void onEmptyFormComplete(ApplicationActionPresentationBean actionBean) {
      goBack();
    }

    @Override
    public void setEventBus(EventBus eventBus) {
      this.eventBus = eventBus;
    }

    /**
     * Launching here means navigating through the outer presenter's controller to the given place.
     */
    public void onStartAction(ApplicationActionPresentationBean actionBean, ActionLaunchPlace place) {
      ActionLaunchPresenter.this.placeController.goTo(place);
    }

    @Override
    protected void goBack() {
      // The current place is cast to TempoPlace and serves as the fallback when the launcher's
      // place unwraps to nothing else.
      TempoPlace fallbackPlace = ((TempoPlace) getPlaceController().getWhere());
      Place newPlace = ActionLaunchPlace.unwrap(getPlace(), fallbackPlace);
      getPlaceController().goTo(newPlace);
    }
  }
}
