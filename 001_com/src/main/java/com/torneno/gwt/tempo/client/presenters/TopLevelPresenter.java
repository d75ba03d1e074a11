/*
 * Lays out the top-level page and coordinates its message, sort, facet and content presenters,
 * each shown in its own view container. The constructor picks the content layout and records the
 * place and initial model. start wires the shared event bus and starts the child presenters, then
 * starts the content on a wrapping bus. If the content neither skips metadata nor fires a get-feed
 * command while starting, and no model is set, the feed metadata is requested. Feed and metadata
 * responses replace the model, error events blank the page, and setContent swaps in new content at
 * runtime.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.sail.client.core.presenter.SailApplicationSailPresenter;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.event.TalsatraErrorEvent;
import com.torneno.gwt.modules.client.SafeResettableEventBus;
import com.torneno.gwt.tempo.client.GwtInjector;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedCommandSupport;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.SimpleActionCommand;
import com.torneno.gwt.tempo.client.commands.SimpleActionResponse;
import com.torneno.gwt.tempo.client.commands.SubscribeToFeedCommand;
import com.torneno.gwt.tempo.client.commands.SubscribeToFeedResponse;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedCommand;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedResponse;
import com.torneno.gwt.tempo.client.designer.ActionCompletedHandler;
import com.torneno.gwt.tempo.client.events.FullSailApplicationRenderedEvent;
import com.torneno.gwt.tempo.client.events.FullSailApplicationRenderingEvent;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.FeedEntriesFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.DefaultLandingPageNavigator;
import com.torneno.gwt.tempo.client.places.NoMetaData;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.views.ContentMode;
import com.torneno.gwt.tempo.client.views.TopLevelView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.base.Preconditions;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.Event;
import com.google.web.bindery.event.shared.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;
import java.util.logging.Logger;

public class TopLevelPresenter<I extends GwtInjector<V>, P extends Place,V extends TopLevelView>
      extends PresenterSupport<V> {

   /**
    * Command response handler used to handle get feed metadata responses.
    */
   public static class GetFeedMetadataResponseHandler
         extends CommandCallbackResponseHandlerAdapter<GetFeedMetadataCommand, GetFeedMetadataResponse> {
      /**
       * Package-private, but reachable from subclasses in this package, such as the anonymous one
       * in UserProfilePresenter; it passes the response class the adapter is typed for.
       */
      GetFeedMetadataResponseHandler() {
         super(GetFeedMetadataResponse.class);
      }
   }
   
   /**
    * Each one-time handler below passes its bus, command, response class and callback to
    * OneTimeCommandResponseHandler, fixing the command and response types for one kind of request.
    */
   public static class OneTimeGetFeedEntryResponseHandler extends OneTimeCommandResponseHandler<GetEventFeedEntryCommand, GetEventFeedEntryResponse> {
      public OneTimeGetFeedEntryResponseHandler(EventBus eventBus, GetEventFeedEntryCommand cmd, CommandCallback<GetEventFeedEntryResponse> callback) {
         super(eventBus, cmd, GetEventFeedEntryResponse.class, callback);
      }
   }

   public static class SubscribeOneTimeResponseHandler extends
         OneTimeCommandResponseHandler<SubscribeToFeedCommand, SubscribeToFeedResponse> {
      public SubscribeOneTimeResponseHandler(EventBus eventBus, SubscribeToFeedCommand cmd,
            CommandCallback<SubscribeToFeedResponse> callback) {
         super(eventBus, cmd, SubscribeToFeedResponse.class, callback);
      }
   }

   public static class UnsubscribeOneTimeResponseHandler extends
         OneTimeCommandResponseHandler<UnsubscribeFromFeedCommand, UnsubscribeFromFeedResponse> {
      public UnsubscribeOneTimeResponseHandler(EventBus eventBus, UnsubscribeFromFeedCommand cmd,
            CommandCallback<UnsubscribeFromFeedResponse> callback) {
         super(eventBus, cmd, UnsubscribeFromFeedResponse.class, callback);
      }
   }
   public static class SimpleActionOneTimeResponseHandler extends
         OneTimeCommandResponseHandler<SimpleActionCommand, SimpleActionResponse> {
      public SimpleActionOneTimeResponseHandler(EventBus eventBus, SimpleActionCommand cmd,
            CommandCallback<SimpleActionResponse> callback) {
         super(eventBus, cmd, SimpleActionResponse.class, callback);
      }
   }
   private static final Logger LOG = Logger.getLogger(TempoPresenter.class.getName());
   
   /**
    * Set by the constructor and by setContent; getFeedMetadata decides from its type whether to
    * request metadata.
    */
   protected Place place;
   /**
    * Starts as the constructor argument and is replaced by each feed or metadata response handled
    * in addHandlers.
    */
   protected FeedEntriesFeed<?> model;
   protected PresenterSupport<?> content;
   /**
    * Created anew by every startContent call, so it always wraps the handlers of the current
    * content only.
    */
   protected SafeResettableEventBus contentEventBus;
   /**
    * Only created in start, so onLogoClick depends on start having run.
    */
   private DefaultLandingPageNavigator navigator;
   protected final PresenterSupport<?> message;
   protected final PresenterSupport<?> sort;
   protected final PresenterSupport<?> facets;
   protected final PlaceController placeController;

   /**
    * message must be non-null, because start and onStop call it without a check; facets and sort
    * may be null.
    */
   public TopLevelPresenter(I injector, P place, PresenterSupport<?> content, PresenterSupport<?> message, 
         PresenterSupport<?> sort, PresenterSupport<?> facets, FeedEntriesFeed<?> model) {
      super(injector.getTopLevelView());
      
      this.content = content;
      this.message = message;
      this.sort = sort;
      this.facets = facets;
      this.placeController = injector.getPlaceController();
      this.model = model;
      
      boolean showFullWidth = false;
      // Only content that implements HasFullWidthFlag and reports full width gets FORM mode; any
      // other content gets LIST.
      if (content instanceof HasFullWidthFlag) {
         showFullWidth = ((HasFullWidthFlag) content).isFullWidth();
      }
      boolean isLegacyContent = !(content instanceof SailApplicationSailPresenter);
      view.setWrappingLegacyContent(isLegacyContent);
      view.setContentMode(showFullWidth ? ContentMode.FORM : ContentMode.LIST);
      // setPlace and setModel must run before the bus exists, because start reads model to decide
      // whether metadata is needed.
      setPlace(place);
      setModel(model);
      view.setPresenter(this);
   }
   
   protected void setWidget(AcceptsOneWidget parentPanel) {
      parentPanel.setWidget(getView().asWidget());
   }

   /**
    * The steps run in order: the bus and navigator are set first, because the handlers and child
    * presenters use them. Content starts last, so the children and handlers are in place before it
    * fires its first commands.
    */
   @Override
   public void start(AcceptsOneWidget panel, EventBus eventBus) {
      this.eventBus = eventBus;
      navigator = new DefaultLandingPageNavigator(eventBus, placeController);
      
      addResponseHandlers(eventBus);
      if (panel != null) {
         setWidget(panel);
      }
      addHandlers();
      if (facets != null) {
         facets.start(view.getFacetsContainer(), eventBus);
      }
      // A null sort removes the sort header entirely instead of leaving it empty.
      if (sort==null) {
         view.removeSortHeader();
      } else {
         view.setSortHeader(sort, eventBus);
      }
      message.start(view.getBroadcastContainer(), eventBus);
      
      // Metadata is requested only when the content did not load its own feed and no model was
      // passed in. A presenter built with a non-null model therefore never requests it at start.
      if(startContent() == false && model == null) {
         getFeedMetadata();
      }
   }

   protected void addHandlers() {
      eventBus.addHandler(TitleChangeEvent.TYPE, new TitleChangeEvent.Handler() {
         @Override
         public void onTitleChange(TitleChangeEvent event) {
            setWindowTitle(event.getTitle());
         }
      });
      // The feed and metadata handlers both listen on ResponseEvent.TYPE, and each is built with
      // its own response class. Both write into the same model, so the last response to arrive
      // wins.
      eventBus.addHandler(ResponseEvent.TYPE, new GetFeedResponseHandler() {
         @Override
         public void onSuccess(GetFeedResponse<TopEventAtomFeed> result) {
            setModel(result.getFeed());
         }

      });
      
      eventBus.addHandler(ResponseEvent.TYPE, new GetFeedMetadataResponseHandler() {
         @Override
         public void onSuccess(GetFeedMetadataResponse result) {
            setModel(result.getFeed());
         }
      });

      eventBus.addHandler(TalsatraErrorEvent.TYPE, new TalsatraErrorEvent.TalsatraErrorHandler() {
         @Override
         public void onError(TalsatraErrorEvent event) {
            showError(event.getTitle(), event.getMessage());
         }
      });

      // The rendered event hides the left navigation and the rendering event shows it again.
      eventBus.addHandler(FullSailApplicationRenderedEvent.TYPE, new FullSailApplicationRenderedEvent.FullSailApplicationRenderedEventHandler() {

         @Override
         public void execute() {
            view.setLeftNavVisible(false);
         }
      });

      eventBus.addHandler(FullSailApplicationRenderingEvent.TYPE, new FullSailApplicationRenderingEvent.FullSailApplicationRenderingEventHandler() {

         @Override
         public void execute() {
            view.setLeftNavVisible(true);
         }
      });
      
      ActionCompletedHandler.addActionCompletedHandler(eventBus, placeController);
   }

   /**
    * Starts the content presenter on its own event bus.
    * 
    * @return true if the content skips the feed metadata request or fired a get feed command while
    *         starting
    */
   private boolean startContent() {
      // An AtomicBoolean serves as a mutable flag the anonymous bus subclass can set, since a
      // local boolean captured by the inner class must stay effectively final.
      final AtomicBoolean getFeedFired = new AtomicBoolean(false);
      // Using a custom event bus here to know when the content component has fired a get feed command.
      
      contentEventBus = new SafeResettableEventBus(eventBus) {
         
         @Override
         public void fireEvent(Event<?> event) {
            // Only events sent through fireEvent(Event) are inspected. The flag is read right
            // after content.start returns, so only commands fired during start count; for example,
            // content that fires a GetFeedCommandSupport command while starting makes this method
            // return true.
            if (event instanceof GetFeedCommandSupport) {
               getFeedFired.set(true);
            }
            super.fireEvent(event);
         }
      };
      
      // Setup the view
      content.start(view.getContentContainer(), contentEventBus);
      
      return content.skipGetFeedMetadata() || getFeedFired.get();
   }

   private void setModel(FeedEntriesFeed<?> model) {
      this.model = model;
   }

   public FeedEntriesFeed<?> getModel() {
      return model;
   }

   public PresenterSupport<?> getContent() {
      return content;
   }

   /**
    * Children stop in the order facets, message, sort, content, and then the presenter itself; the
    * optional facets and sort are skipped when null.
    */
   @Override
   public void onStop() {
      if (facets != null) {
         facets.onStop();
      }
      message.onStop();
      if (sort!=null) {
         sort.onStop();
      }
      content.onStop();
      super.onStop();
   }
   
   /**
    * A null content fails before any state changes. Otherwise the error display is cleared, the
    * old content is stopped and every handler registered through its bus is removed, so old
    * listeners get no further events. Unlike start, metadata is requested whenever the new content
    * does not load its own feed, even if a model already exists.
    */
   public void setContent(TempoPlace place, PresenterSupport<?> content) {
      Preconditions.checkNotNull(content);
      
      setPlace(place);
      clearError();
      
      this.content.onStop();
      contentEventBus.removeHandlers();
      
      this.content = content;
      boolean showFullWidth = content instanceof HasFullWidthFlag && ((HasFullWidthFlag) content).isFullWidth();
      view.setContentMode(showFullWidth ? ContentMode.FORM : ContentMode.LIST);

      if(!startContent()) {
         getFeedMetadata();
      }
   }
   
   public void onLogoClick() {
      navigator.navigate();
   }

   /**
    * A title that StringUtils counts as blank is ignored, so the window keeps its previous title.
    */
   public static void setWindowTitle(String title) {
      if(StringUtils.isNotBlank(title)) {
         Window.setTitle(title);
      }
   }

   /**
    * Hides the broadcast, header and content containers so that only the error is visible;
    * clearError restores all three.
    */
   private void showError(String title, String message) {
      view.setBroadcastContainerVisibility(false);
      view.setHeaderContainerVisibility(false);
      view.setContentContainerVisibility(false);
      view.setError(title, message);
   }

   private void clearError() {
      view.setBroadcastContainerVisibility(true);
      view.setHeaderContainerVisibility(true);
      view.setContentContainerVisibility(true);
      view.clearError();
   }

   public void setPlace(Place place) {
       this.place = place;
   }
   
   public Place getPlace() {
      return place;
   }

   private void getFeedMetadata() {
      // The Throwable records the stack trace of the caller, and is built only when FINE logging
      // is on.
      if (LOG.isLoggable(Level.FINE)) {
         LOG.log(Level.FINE, "Getting feed metadata", new Throwable());
      }
      // Metadata is requested only for an ActionLaunchPlace, or for a TempoPlace that is not
      // marked NoMetaData; any other place fires nothing and leaves the model unchanged.
      if (this.place instanceof ActionLaunchPlace || (this.place instanceof TempoPlace && !(this.place instanceof NoMetaData))) {
         eventBus.fireEvent(new GetFeedMetadataCommand(((TempoPlace) this.place).getMenuItem()));
      }
   }
   
   /**
    * Passes the raw GetFeedResponse class, since no class literal exists for the generic
    * GetFeedResponse<TopEventAtomFeed>.
    */
   private static class GetFeedResponseHandler
   extends CommandCallbackResponseHandlerAdapter<GetEventFeedCommand, GetFeedResponse<TopEventAtomFeed>> {
      GetFeedResponseHandler() {
         super(GetFeedResponse.class);   
      }
   }
}
