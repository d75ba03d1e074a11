/*
 * Exercises the renderer's request and response cycle with a real UIManager that renders a
 * one-field form in setUp. The bus records each EvaluateUiCommand in sent before dispatching it,
 * so tests can read outgoing requests. Those requests leave through Scheduler.scheduleDeferred,
 * which the tests capture and run by hand. Response handling is tested on a UIReevaluationManager
 * built around a Mockito spy of the manager, so calls to partialRebuild and update can be
 * verified.
 */
package com.torneno.gwt.tempo.client.designer;

import static com.torneno.gwt.tempo.client.designer.SailTestUi.config;
import static com.torneno.gwt.tempo.client.designer.SailTestUi.form;
import static com.torneno.gwt.tempo.client.designer.SailTestUi.ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gwt.core.client.Scheduler;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.Event;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.type.cdt.SaveRequest;
import com.torneno.type.cdt.UiConfig;
import com.torneno.uidesigner.conf.Component;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.mockito.ArgumentCaptor;
import org.junit.Test;
import org.junit.runner.RunWith;

/** The renderer's round trip: a change posts save requests, the answer redraws whole, in part, or fails. */
@RunWith(SailRendererTestRunner.class)
public class UIReevaluationManagerTest {

  /**
   * A form with id "form" holding one text field, id "name", valued Ann and saving into "name".
   */
  private static final String FORM = form(null,
      "{'#t':'TextField','foreignAttributes':{'id':'name'},'label':'Name','value':'Ann','saveInto':['name']}");

  /**
   * JUnit makes a new test instance per test, so this list starts empty each time.
   */
  private final List<EvaluateUiCommand> sent = new ArrayList<EvaluateUiCommand>();
  private UIManager manager;

  @Before
  public void setUp() {
    GWTSystem.get().setDatatypeProvider(SailTestUi.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(SailTestUi.PROVIDER);
    SimpleEventBus bus = new SimpleEventBus() {
      @Override
      public void fireEvent(Event<?> event) {
        // Recording happens before dispatch, so a command is captured even if a handler fails on
        // it.
        if (event instanceof EvaluateUiCommand) {
          sent.add((EvaluateUiCommand) event);
        }
        super.fireEvent(event);
      }
    };
    manager = new UIManager(bus, mock(PlaceController.class), null, mock(PlaceHistoryHandler.Historian.class),
        mock(PlaceHistoryMapper.class), new SimplePanel(), null, mock(StackedModalDialogManager.class));
    // Rendering with ui() gives the manager the update (POST) and self (PUT) links the tests
    // check.
    manager.render((Component) config(ui(FORM)));
  }

  @Test
  public void aChangedValueIsPostedAsASaveRequestToTheUpdateLink() {
    // Sets the name field's value to the string Bob through its model's value setter.
    manager.getComponentStore().getComponentCreator("name").model.getValueSetter()
        .set(new com.torneno.suiteapi.type.TypedValue(com.torneno.type.TalsatraTypeLong.STRING, "Bob"), true);
    // The request leaves in a deferred command: run the last one scheduled.
    ArgumentCaptor<Scheduler.ScheduledCommand> deferred = ArgumentCaptor.forClass(Scheduler.ScheduledCommand.class);
    // Under this runner Scheduler.get() records deferred commands without running them; getValue
    // yields the last one captured.
    verify(Scheduler.get(), atLeastOnce()).scheduleDeferred(deferred.capture());
    deferred.getValue().execute();

    // Exactly one command is sent, whose first save request writes Bob into "name", addressed to
    // the update link.
    assertEquals(1, sent.size());
    SaveRequest request = sent.get(0).getUpdates().get(0);
    assertEquals("name", request.getSaveInto().get(0));
    assertEquals("Bob", request.getValue().getValue());
    assertEquals("http://localhost/suite/rest/a/sail/entry", sent.get(0).getEvaluationUri().asString());
  }

  @Test
  public void aSaveIsSentToTheSelfLinkThatTakesPut() {
    // Asking for values with a mocked callback produces a request to the self link, whose href
    // ends in "?self".
    manager.getValues(mock(UIManager.ValidValuesCallback.class));
    ArgumentCaptor<Scheduler.ScheduledCommand> deferred = ArgumentCaptor.forClass(Scheduler.ScheduledCommand.class);
    verify(Scheduler.get(), atLeastOnce()).scheduleDeferred(deferred.capture());
    deferred.getValue().execute();

    assertEquals(1, sent.size());
    assertEquals("http://localhost/suite/rest/a/sail/entry?self", sent.get(0).getEvaluationUri().asString());
  }

  @Test
  public void aDeltaAnswerRebuildsOnlyTheModifiedComponents() {
    // The spy wraps the already rendered manager, so the response below acts on the drawn form.
    UIManager spy = org.mockito.Mockito.spy(manager);
    EvaluateUiResponse answer = mock(EvaluateUiResponse.class);
    // The answer carries a delta that modifies only the "name" field.
    when(answer.getUiConfig()).thenReturn((UiConfig) config(ui("{'#t':'UiComponentsDelta','modifiedComponents':["
        + "{'#t':'TextField','foreignAttributes':{'id':'name'},'label':'Name','value':'Bob','saveInto':['name']}]}")));
    UIReevaluationManager reevaluation = newReevaluationManager(spy);

    // ResponseHandler is an inner class, so it is created on this reevaluation manager with
    // reevaluation.new.
    reevaluation.new ResponseHandler().onSuccess(answer);

    // A delta answer must lead to partialRebuild rather than a full redraw.
    verify(spy).partialRebuild(any());
  }

  @Test
  public void aFailedAnswerDropsTheRequestWithoutRedrawing() {
    UIManager spy = org.mockito.Mockito.spy(manager);
    UIReevaluationManager reevaluation = newReevaluationManager(spy);

    // A failure answer for EvaluateUiResponse, with a mocked error.
    reevaluation.new ResponseHandler().onFailure(EvaluateUiResponse.class, mock(ErrorCodeException.class));

    // No update reaches the manager, and no command is fired on the recording bus.
    verify(spy, never()).update(any());
    assertTrue(sent.isEmpty());
  }

  private UIReevaluationManager newReevaluationManager(UIManager uiManager) {
    // The queue holds one mocked command when the handler runs.
    java.util.LinkedList<EvaluateUiCommand> queue = new java.util.LinkedList<EvaluateUiCommand>();
    queue.add(mock(EvaluateUiCommand.class));
    // UIManagerEventBus wraps its own new SimpleEventBus, so events fired through it do not reach
    // the recording bus.
    return new UIReevaluationManager(uiManager, new UIManagerEventBus(new SimpleEventBus(), uiManager),
        (UiConfig) config(ui(FORM)), uiManager.getUIDataModel(), queue, new SAILBlockingUIHandler(),
        mock(PlaceHistoryHandler.Historian.class), mock(SailAppUtil.class), mock(StackedModalDialogManager.class));
  }
}
