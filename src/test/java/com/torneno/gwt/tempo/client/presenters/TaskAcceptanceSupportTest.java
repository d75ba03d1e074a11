/*
 * Walks a group task through acceptance. openTask asks for the task's attributes, the attributes
 * response brings up a confirmation dialog, Yes fires an accept command, and the accept response
 * opens the task's detail place. Each command is caught by a handler on a real event bus and
 * answered by firing a ResponseEvent for it, as the server would.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.RETURNS_SELF;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

import com.google.gwt.json.client.JSONValue;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.talsatra.uri.UriTemplateFactoryImpl;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesResponse;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceResponse;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.tempo.common.Constants;

/** Opening a group task: its attributes ask for acceptance; Yes accepts it and opens the task. */
@RunWith(GwtMockitoTestRunner.class)
public class TaskAcceptanceSupportTest {

  @Test
  @SuppressWarnings("unchecked")
  public void acceptingAGroupTaskOpensIt() {
    // The host prefix and the accept URI template go into GWTSystem before the run; the accept
    // href checked below is this template expanded with taskId 3.
    GWTSystem.get().setHostPrefix("http://host/suite/");
    GWTSystem.get().addUriTemplateLink(Constants.UriTemplateKeys.TASK_ACCEPT.getKey(),
        new UriTemplateFactoryImpl().build("http://host/suite/api/tempo/task/{taskId}/accept"));
    SimpleEventBus bus = new SimpleEventBus();
    List<GetTaskAttributesCommand> attributes = new ArrayList<>();
    List<TaskAcceptanceCommand> accepts = new ArrayList<>();
    bus.addHandler(GetTaskAttributesCommand.TYPE, (CommandEventHandler<GetTaskAttributesCommand>) attributes::add);
    bus.addHandler(TaskAcceptanceCommand.TYPE, (CommandEventHandler<TaskAcceptanceCommand>) accepts::add);
    TopEventEntry task = mock(TopEventEntry.class);
    when(task.getTaskAttributesLink()).thenReturn(new Link("Attributes", "api/tempo/task/3/attributes"));
    when(task.getTaskStatusLink()).thenReturn(new Link("assigned", "api/tempo/task/3/form"));
    // The opaque id "3" is what ends up both in the accept href and in the opened place.
    when(task.getOpaqueId()).thenReturn("3");
    AlertBoxUtils alerts = mock(AlertBoxUtils.class);
    // RETURNS_SELF makes each chained builder call return the same mock, so the chain ends at
    // build, whose callback is captured below.
    AlertBox.Builder dialog = mock(AlertBox.Builder.class, RETURNS_SELF);
    when(alerts.createAlertBoxBuilder(any())).thenReturn(dialog);
    PlaceController placeController = mock(PlaceController.class);

    // openTask is called with null and fires the GetTaskAttributesCommand that is answered next.
    new TaskAcceptanceSupport(task, bus, mock(TempoText.class), placeController, alerts).openTask(null);
    // attributes with neither isAutoAcceptable nor isSailTask: a group task
    GetTaskAttributesResponse groupTask = new GetTaskAttributesResponse(mock(JSONValue.class));
    bus.fireEvent(new ResponseEvent<>(attributes.get(0), groupTask));
    ArgumentCaptor<AlertBox.ConfirmationCallback> yesNo = ArgumentCaptor.forClass(AlertBox.ConfirmationCallback.class);
    verify(dialog).build(yesNo.capture());

    // onOk is the Yes of the dialog; it fires the TaskAcceptanceCommand that the accepts handler
    // collects.
    yesNo.getValue().onOk();
    assertEquals("http://host/suite/api/tempo/task/3/accept", accepts.get(0).getHref());
    // The acceptance response carries the task and the status "accepted"; after it, the controller
    // is sent to the task's detail place.
    bus.fireEvent(new ResponseEvent<>(accepts.get(0), new TaskAcceptanceResponse(task, "accepted")));
    ArgumentCaptor<Place> opened = ArgumentCaptor.forClass(Place.class);
    verify(placeController).goTo(opened.capture());
    assertEquals("3", ((TaskDetailPlace) opened.getValue()).getId());
  }
}
