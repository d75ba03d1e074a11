/*
 * Decides what happens when a user opens a task entry. When the entry has both a task attributes
 * link and a status link, it fetches the task attributes over the event bus. It then either
 * continues at once, stops, or asks the user to accept. Continuing either jumps straight to the
 * task detail place or first fires a task acceptance command and navigates when that succeeds.
 * Entries without both links just open their click-through link in a named window and return to
 * the given place. A failure of either command shows an invalid-task dialog through the alert
 * helper.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceResponse;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Optional;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

public class TaskAcceptanceSupport {

  private final TopEventEntry model;
  private final EventBus eventBus;
  private final TempoText text;
  private final PlaceController placeController;
  private final AlertBoxUtils alertBoxUtils;
  /**
   * When true, a sail form task stops after the attribute fetch, with no dialog, no acceptance and
   * no navigation.
   */
  private final boolean fromReactTaskPlace;
  private static final String WINDOW_NAME = "feedClickThrough";

  public TaskAcceptanceSupport(TopEventEntry model, EventBus eventBus, TempoText tempoText, PlaceController placeController, AlertBoxUtils alertBoxUtils) {
    this(model, eventBus, tempoText, placeController, alertBoxUtils, false);
  }

  public TaskAcceptanceSupport(TopEventEntry model, EventBus eventBus, TempoText tempoText, PlaceController placeController, AlertBoxUtils alertBoxUtils, boolean fromReactTaskPlace) {
    this.model = model;
    this.eventBus = eventBus;
    this.text = tempoText;
    this.placeController = placeController;
    this.alertBoxUtils = alertBoxUtils;
    this.fromReactTaskPlace = fromReactTaskPlace;
  }

  /**
   * Both links are needed for the acceptance flow. With either one null, the entry is treated as a
   * plain link. In that case a null returnPlace means no navigation happens.
   */
  public void openTask(final Place returnPlace) {
    if (model.getTaskAttributesLink() != null && model.getTaskStatusLink() != null) {
      final TaskAcceptanceRunnable runnable = acceptTaskRunnable(returnPlace);

      // fetch task attributes before showing accept dialog to see if form task
      showAcceptDialog(runnable, returnPlace);
    } else {
      if (model.getClickThrough() != null) {
        openWindow(model.getClickThrough().getHref(), WINDOW_NAME, "");
      }
      goToPlaceIfNotNull(returnPlace);
    }
  }

  /**
   * Instance wrapper around the static WindowOpener call, package-visible so code in the same
   * package can override it.
   */
  @VisibleForTesting
  void openWindow(String href, String title, String features) {
    WindowOpener.open(href, title, features);
  }

  /**
   * The response handler is added before the command is fired, so the reply has a listener.
   * Outcome by attributes: a sail form from a react task place does nothing. An auto-acceptable
   * task or a sail form runs the callback with the attributes. Anything else shows the yes/no
   * accept dialog.
   */
  public void showAcceptDialog(final TaskAcceptanceRunnable taskAcceptedRunnable, final Place returnPlace) {
    GetTaskAttributesCommand command = new GetTaskAttributesCommand(model.getTaskAttributesLink());
    eventBus.addHandler(ResponseEvent.TYPE, new TaskEntryPresenter.OneTimeTaskAttributesResponseHandler(eventBus, command, new CommandCallbackAdapter<GetTaskAttributesResponse>() {
      @Override
      public void onSuccess(GetTaskAttributesResponse result) {
        if (result.isSailForm() && fromReactTaskPlace) {
          // Don't do anything if it's a react task place
          return;
        }
        if (result.isAutoAcceptable() || result.isSailForm()) {
          // If auto acceptable or a sail form task, just go on, don't prompt the user to accept the task
          taskAcceptedRunnable.run(Optional.of(result));
        } else {
          buildAndShowDialog(taskAcceptedRunnable, returnPlace);
        }
      }

      @Override
      public void onFailure(Class<GetTaskAttributesResponse> responseClass, ErrorCodeException e) {
        alertBoxUtils.showInvalidTaskDialog(e.getError(), returnPlace, eventBus, placeController, model);
      }
    }));
    eventBus.fireEvent(command);
  }

  private void goToPlaceIfNotNull(final Place returnPlace) {
    if (returnPlace != null) {
     placeController.goTo(returnPlace);
    }
  }

  /**
   * Builds the callback that finishes opening the task. An absent response, as after the confirm
   * dialog, counts as not a sail form, so acceptance is fired and success goes to a plain detail
   * place. A sail form that is not auto-acceptable skips acceptance. An auto-acceptable sail form
   * is accepted first and then opened with its attributes.
   */
  private TaskAcceptanceRunnable acceptTaskRunnable(final Place returnPlace) {
    return new TaskAcceptanceRunnable() {
      @Override
      public void run(final Optional<GetTaskAttributesResponse> response) {
        final String taskId = model.getOpaqueId();
        final boolean isSailForm = response.isPresent() && response.get().isSailForm();

        if (isSailForm && !response.get().isAutoAcceptable()) {
          // If sail form, don't make a task acceptance command call, just go to the task detail place
          placeController.goTo(new TaskDetailPlace(taskId, response.get()));
        } else {
          final TaskAcceptanceCommand command = new TaskAcceptanceCommand(model, taskId);
          // The handler is registered before the command is fired. On failure the invalid-task
          // dialog gets returnPlace for its navigation.
          eventBus.addHandler(ResponseEvent.TYPE, new TaskEntryPresenter.TaskAcceptanceResponseHandler(eventBus, command, new CommandCallbackAdapter<TaskAcceptanceResponse>() {
            @Override
            public void onSuccess(TaskAcceptanceResponse result) {
              if (isSailForm) {
                // If sail form, go to the task detail place given the task id and the
                // response to the task attributes command request
                placeController.goTo(new TaskDetailPlace(taskId, response.get()));
              } else {
                placeController.goTo(new TaskDetailPlace(taskId));
              }
            }

            @Override
            public void onFailure(Class<TaskAcceptanceResponse> responseClass, ErrorCodeException e) {
              alertBoxUtils.showInvalidTaskDialog(e.getError(), returnPlace, eventBus, placeController, model);
            }
          }));

          eventBus.fireEvent(command);
        }
      }
    };
  }

  /**
   * Confirming runs the callback without attributes; cancelling returns to returnPlace when one
   * was given.
   */
  private AlertBox buildAndShowDialog(final TaskAcceptanceRunnable runnable, final Place returnPlace) {
    return alertBoxUtils.createAlertBoxBuilder(text.acceptTaskDialogTitle())
        .message(text.acceptTaskDialogMessage())
        .buttons(AlertBox.Builder.Text.YES_NO)
        .build(new AlertBox.ConfirmationCallback() {
          @Override
          public void onOk() {
            runnable.run(Optional.<GetTaskAttributesResponse>absent());
          }
          @Override
          public void onCancel() {
            goToPlaceIfNotNull(returnPlace);
          }
        });
  }

}
