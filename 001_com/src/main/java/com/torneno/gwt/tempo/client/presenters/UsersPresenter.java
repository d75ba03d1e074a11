/*
 * Shows the users feed as a list, using the list presenter base class for rendering and updates.
 * Starting fires a fixed users-feed command, and the registered response handler passes each
 * returned feed to onFeedUpdate. The view calls this presenter back for update and load-more
 * requests, and both are ignored.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetUsersAtomFeedCommand;
import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.tempo.client.model.UsersAtomFeed;
import com.torneno.gwt.tempo.client.ui.UserEntryView;
import com.torneno.gwt.tempo.client.views.UserEntriesView;
import com.torneno.gwt.ui.aui.Renderer;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collections;

public class UsersPresenter extends FeedEntriesListViewPresenter<UserAtomFeedEntry, UserEntryView, UserEntriesView> implements UserEntriesView.Presenter {
   public UsersPresenter(UserEntriesView usersModuleView, PlaceController placeController, Renderer<UserAtomFeedEntry, UserEntryView> userRenderer) {
      // The view gets this presenter after the base constructor has run, so callbacks reach a
      // fully built object.
      super(usersModuleView, placeController, null, userRenderer);
      usersModuleView.setPresenter(this);
   }

   /** {@inheritDoc} */
   @Override
   protected UsersAtomFeed createModel(UserAtomFeedEntry entry) {
      // Wraps a single entry in a one-element, unmodifiable feed.
      return new UsersAtomFeed(Collections.singletonList(entry));
   }

   @Override
   protected void addResponseHandlers(EventBus eventBus) {
      super.addResponseHandlers(eventBus);

      // Update the feed when the users feed response is received
      eventBus.addHandler(ResponseEvent.TYPE, new GetUsersAtomFeedResponseHandler() {
         @Override
         public void onSuccess(GetFeedResponse<UsersAtomFeed> result) {
            onFeedUpdate(result.getFeed());
         }
      });
   }

   public interface Factory extends ClientResourceFactory {
      UserEntriesView getUserEntriesView();

      Renderer<UserAtomFeedEntry, UserEntryView> getUserEntryViewRenderer();
   }   
   
   @Override
   public void onUpdate() {
      // no-op;
   }

   @Override
   public void onLoadMoreEntries() {
      // no-op;
   }
   
   @Override
   public void start(AcceptsOneWidget panel, final EventBus eventBus) {
      super.start(panel, eventBus);
      // Fired after super.start, which handles registering the response handlers, so the response
      // has a listener.
      eventBus.fireEvent(new GetUsersAtomFeedCommand("/ae/api/feed/users"));
   }
   
   private static class GetUsersAtomFeedResponseHandler
   extends CommandCallbackResponseHandlerAdapter<GetUsersAtomFeedCommand, GetFeedResponse<UsersAtomFeed>> {
      /**
       * The raw GetFeedResponse class is passed because the generic response type has no class
       * literal of its own.
       */
      GetUsersAtomFeedResponseHandler() {
         super(GetFeedResponse.class);
      }
   }
}
