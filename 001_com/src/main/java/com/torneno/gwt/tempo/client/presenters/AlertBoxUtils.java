/*
 * Groups alert and window helpers as instance methods, so presenters such as ActionsPresenter
 * receive them as an injected object. showAlertBox can navigate to a return place when the alert's
 * click behaviour runs. showInvalidTaskDialog fires FeedEntryRemovedEvent for the entry first and
 * only then shows the alert.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.torneno.exceptions.TalsatraError;
import com.torneno.gwt.tempo.client.events.FeedEntryRemovedEvent;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.ui.components.AlertBox;
import com.google.common.collect.ImmutableList;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

public class AlertBoxUtils {

  public AlertBox.Builder createAlertBoxBuilder(String title) {
    return new AlertBox.Builder(title);
  }

  public void openWindow(String url, String name, String features) {
    WindowOpener.open(url, name, features);
  }

  public void showAlertBox(String title, String message, final Place returnPlace, final PlaceController placeController) {
    // With a null return place no click behaviour is passed. The alert is always shown with an
    // empty list of custom buttons.
    Runnable onClickBehavior = null;
    if (returnPlace != null) {
      onClickBehavior = new Runnable() {
        @Override
        public void run() {
          placeController.goTo(returnPlace);
        }
      };
    }

    AlertBox.show(title, message, onClickBehavior, ImmutableList.<AlertBox.CustomButton>of());
  }

  public void showInvalidTaskDialog(TalsatraError e, Place returnPlace, EventBus eventBus, PlaceController placeController, TopEventEntry model) {
    // Takes the title and message from the error, then removes the entry and shows the alert.
    showInvalidTaskDialog(e.getTitle(), e.getMessage(), returnPlace, eventBus, placeController, model);
  }

  public void showInvalidTaskDialog(String title, String message, Place returnPlace, EventBus eventBus,
                                    PlaceController placeController, TopEventEntry model) {
    // remove the entry from the list before showing the alert
    eventBus.fireEvent(new FeedEntryRemovedEvent(model));
    showAlertBox(title, message, returnPlace, placeController);
  }
}
