package com.torneno.gwt.global.client.activity;

import com.torneno.gwt.ui.Presenter;
import com.google.gwt.activity.shared.Activity;
import com.google.gwt.activity.shared.ActivityMapper;
import com.google.gwt.place.shared.Place;

import java.util.HashMap;

/**
 * This class can be used to solve the common problem where multiple modules each need to
 * provide places which will be used in a single composite GoogleActivityManager when using
 * Ginjector/Gin/Injectors (multiple Injectors cannot @Inject instances of ActivityMapper
 * - the last module to bind the ActivityMapper will win the injection contest :-)).  This
 * generified reponsibility seems share enough that we'll introduce it into our framework
 * rather than cluttering up your code with this seemingly repetitive need.
 * 
 */
public class CompositeActivityMapper implements ActivityMapper {

  /**
   * Keyed by the exact runtime class of a place, so a subclass of a registered place type finds no
   * mapper unless it is registered itself.
   */
  private final HashMap<Class<? extends Place>, TypedPresenterMapper<?>> lookup = new HashMap<Class<? extends Place>, TypedPresenterMapper<?>>();

  public <P extends Place> void register(Class<? extends P> place, TypedPresenterMapper<P> mapper) {
    // Registering the same place class again replaces the earlier mapper; the last registration
    // wins.
    lookup.put(place, mapper);
  }

  @Override
  public Activity getActivity(Place place) {
    return getTypedActivity(place);

  }

  /**
   * Returns null for a null place or an unregistered place class, which the activity manager
   * treats as no activity.
   */
  private <P extends Place> Activity getTypedActivity(P place) {
    if (place == null) {
      return null;
    }

    // Had to do gymnastics with the typesafe lookup beyond here, see implementation
    // of #register above for details
    @SuppressWarnings("unchecked")
    TypedPresenterMapper<P> mapper = (TypedPresenterMapper<P>) lookup.get(place.getClass());
    // The lookup uses getClass(), so the unchecked cast holds as long as every entry was added
    // through register.
    if (mapper != null) {
      return mapper.getPresenter(place);
    }

    return null;
  }

  public interface TypedPresenterMapper<P extends Place> {

    Presenter getPresenter(P place);

  }
}
