/*
 * Presents an embedded react "tempo-task" component for one task, passing the task id and, when
 * task attributes are given, whether the task is auto-acceptable. After the superclass adds its
 * listeners, a window-level "taskSubmitted" listener records the task as promised on the return
 * place when that place is a TasksPlace. When task acceptance must be handled, start first
 * registers a handler for the task's feed entry, defers firing the feed request, then runs the
 * normal start. The handler opens acceptance only when the task is neither a SAIL task nor without
 * recipients, as judged below.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.GwtInjector;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryResponse;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.views.SimpleReactView;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

public class ReactTaskPresenter extends SimpleReactPresenter {
 private final ReactEmbeddedComponentModel componentModel;
 private final boolean shouldHandleTaskAcceptance;
 private String taskId;
 private final TempoText tempoText;
 private final Scheduler scheduler;
 /**
  * Static, so one listener slot is shared by all instances; each registration removes the
  * previously stored listener from the window before adding its own.
  */
 private static JavaScriptObject taskSubmittedListener;

 public ReactTaskPresenter(SimpleReactView view, String taskId, Place returnPlace, PlaceController placeController,
        GwtInjector injector, GetTaskAttributesResponse taskAttributes, boolean shouldHandleTaskAcceptance) {
    super(view, returnPlace, placeController);
    this.tempoText = injector.getTempoText();
    this.scheduler = injector.getScheduler();
    this.shouldHandleTaskAcceptance = shouldHandleTaskAcceptance;

    // isAutoAcceptable is sent as the string "true" or "false". Without task attributes the
    // component gets only the task id. ImmutableMap.of rejects null values, so taskId must not be
    // null here.
    ImmutableMap<String, String> attributes = null;
    if (taskAttributes != null) {
      attributes = ImmutableMap.of("taskId", taskId, "isAutoAcceptable",
              Boolean.toString(taskAttributes.isAutoAcceptable()));
    } else {
      attributes = ImmutableMap.of("taskId", taskId);
    }

    componentModel = new ReactEmbeddedComponentModel("tempo-task", attributes);

    this.taskId = taskId;
 }

 @Override
 public ReactEmbeddedComponentModel getInitialComponentModel() {
    return componentModel;
 }

 @Override
 protected void addListeners(Element embeddedTag) {
    super.addListeners(embeddedTag);
    // Runs after the superclass listeners; the native method below replaces any task-submission
    // listener an earlier presenter left on the window.
    addReactTaskSubmissionEventListener(embeddedTag);
 }

 /**
 * Registers a listener that adds the displayed task to the return place's promised tasks
 * when the embedded react task is submitted.
 */
 private native void addReactTaskSubmissionEventListener(final JavaScriptObject embeddedTag) /*-{
 var ReactTaskPresenter = this;
 var previous = @com.torneno.gwt.tempo.client.presenters.ReactTaskPresenter::taskSubmittedListener;
 if (previous) {
 $wnd.removeEventListener("taskSubmitted", previous);
 }
 var listener = function(e) {
 ReactTaskPresenter.@com.torneno.gwt.tempo.client.presenters.ReactTaskPresenter::addTaskToPromiseList()();
 };
 @com.torneno.gwt.tempo.client.presenters.ReactTaskPresenter::taskSubmittedListener = listener;
 $wnd.addEventListener("taskSubmitted", listener);
 }-*/;

    /**
     * Called from the window listener. It does nothing without a task id, or when the return place
     * is not a TasksPlace, so other return places are left unchanged.
     */
    private void addTaskToPromiseList() {
        if (taskId != null && returnPlace instanceof TasksPlace) {
            ((TasksPlace) returnPlace).addPromisedTask(taskId);
        }
    }

    @Override
    public void start(AcceptsOneWidget panel, final EventBus eventBus) {
        if (!shouldHandleTaskAcceptance) {
            super.start(panel, eventBus);
        } else {
            // The feed entry id is the TASK category's id prefix followed by the task id.
            final GetEventFeedEntryCommand getCommand = new GetEventFeedEntryCommand(FeedEntryCategory.TASK
                    .getIdPrefix() + taskId, false, true);

            // The response handler is registered before the command is fired, so the response
            // arrives with a handler already listening; it receives the event bus and this exact
            // command.
            eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.OneTimeGetFeedEntryResponseHandler(eventBus,
                    getCommand, new CommandCallbackAdapter<GetEventFeedEntryResponse>() {
                        @Override
                        public void onSuccess(GetEventFeedEntryResponse result) {

                            TopEventEntry model = result.getFeedEntry();
                            // A task lacking either the attributes link or the status link counts
                            // as SAIL, and one with no recipients counts as not group-assigned.
                            // Either case returns without starting acceptance.
                            boolean isSailTask = model.getTaskAttributesLink() == null
                                    || model.getTaskStatusLink() == null;
                            boolean isNotGroupAssigned = model.getRecipients().isEmpty();

                            if ((isSailTask || isNotGroupAssigned) == true) {
                                return;
                            }
                            TaskAcceptanceSupport taskAcceptanceSupport = new TaskAcceptanceSupport(model, eventBus,
                                    tempoText, placeController, new AlertBoxUtils(), true);

                            taskAcceptanceSupport.openTask(returnPlace);
                        }
                    }));

            // Request feed
            scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
                @Override
                public void execute() {
                    // Deferring the fire lets the current event loop finish, including the
                    // superclass start below, before the request goes out.
                    eventBus.fireEvent(getCommand);
                }
            });

            // The view starts in this call whatever the acceptance outcome; acceptance handling
            // happens later, when the response arrives.
            super.start(panel, eventBus);
        }
    }
}
