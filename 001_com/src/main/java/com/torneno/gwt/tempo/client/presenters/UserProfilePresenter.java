/*
 * Finds the current user's record and opens its dashboard, with no view of its own. Starting
 * registers a metadata response handler, then fires a metadata command for the records menu item.
 * When the response arrives, the handler takes the user-record link from the feed and navigates
 * there through the place controller.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.views.NoopView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

public class UserProfilePresenter extends PresenterSupport<NoopView>{

   private PlaceController placeController;
   
   public UserProfilePresenter(PlaceController placeController) {
      this.placeController = placeController;
   }
   
   @Override
   public void start(AcceptsOneWidget panel, EventBus eventBus) {
      // A null panel is passed on, so no widget is attached; the panel argument is ignored.
      super.start(null, eventBus);
      
      // The handler is registered before the command is fired, so even a response delivered
      // synchronously is caught.
      eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.GetFeedMetadataResponseHandler() {
         @Override
         public void onSuccess(GetFeedMetadataResponse result) {
            SafeFeedLink userRecordApiLink = result.getFeed().getLink(Constants.LinkRel.USER_RECORD);
            
            RecordViewPlace.goToDashboardPlace(userRecordApiLink, placeController);
         }
         
      });
      eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.RECORDS));
   }
}
