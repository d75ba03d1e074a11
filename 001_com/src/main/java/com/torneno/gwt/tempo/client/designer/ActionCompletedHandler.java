/*
 * Registers an event-bus listener that shows an inline confirmation when a UI transition ends. A
 * message supplied with the event is always shown as given. With no message, the default "Action
 * completed" text appears only when the current place is one of the four action or record places.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.events.UiTransitionEndEvent;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.common.collect.ImmutableSet;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Set;

/**
 * Displays a message to inform the user that the action has completed successfully.
 */
public final class ActionCompletedHandler {

  /**
   * Static helper only; it is never instantiated.
   */
  private ActionCompletedHandler() {}

  public static interface TextBundle extends Messages {
    @DefaultMessage("Action completed")
    @Meaning("Message for the notification that appears when the submit action succeeds.")
    String actionCompleted();
  }
  public static final TextBundle TEXT_BUNDLE = GWT.create(TextBundle.class);

  /**
   * Matching is by exact class through getClass(), so subclasses of these places do not qualify.
   */
  private static final Set<Class<? extends TempoPlace>> PLACES_THAT_CAN_TRIGGER_ACTIONS = ImmutableSet.of(
      ActionsPlace.class,
      ActionLaunchPlace.class,
      RecordsPlace.class,
      RecordViewPlace.class
      );

  public static void addActionCompletedHandler(EventBus eventBus, final PlaceController placeController) {
    eventBus.addHandler(UiTransitionEndEvent.TYPE, new UiTransitionEndEvent.UiTransitionEndEventHandler() {
      @Override
      public void onUiTransitionEnd(String message) {
        // A null message means no custom text was supplied, so the default text is shown only on
        // places that can launch actions.
        if (message == null) {
          if (PLACES_THAT_CAN_TRIGGER_ACTIONS.contains(placeController.getWhere().getClass())) {
            AlertBox.inlineConfirmationMessage(TEXT_BUNDLE.actionCompleted());
          }
        } else {
          AlertBox.inlineConfirmationMessage(message);
        }
      }
    });
  }
}
