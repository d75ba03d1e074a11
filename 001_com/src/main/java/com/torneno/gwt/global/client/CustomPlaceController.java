package com.torneno.gwt.global.client;

import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.place.shared.PlaceChangeRequestEvent;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.Window;
import com.google.web.bindery.event.shared.EventBus;

import java.util.logging.Logger;

/**
 * A {@link PlaceController} whose bus and current place subclasses can reach, so they can decide
 * how to go to a place.
 */
public class CustomPlaceController extends PlaceController {

  protected static final Logger LOG = Logger.getLogger(CustomPlaceController.class.getName());

  protected final EventBus eventBus;

  /**
   * Starts at NOWHERE; only goTo changes it, and only when the move is accepted.
   */
  protected Place where = Place.NOWHERE;

  public CustomPlaceController(EventBus eventBus) {
    super(eventBus);
    // Kept here too, so subclasses can fire on the same bus.
    this.eventBus = eventBus;
  }

  @Override
  public Place getWhere() {
    return where;
  }

  /**
   * As {@link PlaceController#goTo(Place)}: asks the handlers of {@link PlaceChangeRequestEvent}
   * first and lets the user confirm a warning they set.
   */
  @Override
  public void goTo(Place newPlace) {
    PlaceChangeRequestEvent willChange = new PlaceChangeRequestEvent(newPlace);
    // Handlers such as DirtyFormHandler set their warning during this call, before it is read
    // below.
    eventBus.fireEvent(willChange);
    String warning = willChange.getWarning();
    // With no warning, or when the user confirms, the move goes ahead. Declining leaves where
    // unchanged and fires nothing.
    if (warning == null || Window.confirm(warning)) {
      where = newPlace;
      eventBus.fireEvent(new PlaceChangeEvent(newPlace));
    }
  }
}
