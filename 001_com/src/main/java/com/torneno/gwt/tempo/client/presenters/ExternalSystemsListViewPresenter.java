/*
 * Presents the external systems list. The constructor wires in a view, entry renderer and text
 * bundle from the factory and builds an absolute feed URI. start fires one command that fetches
 * the feed from that URI, and the handler registered in addResponseHandlers sends success to
 * onFeedUpdate and failure to onFeedFailure. A successful feed refreshes the inherited list, shows
 * an info box only when the feed has no entries, and publishes the feed title as a
 * TitleChangeEvent. A failed fetch requests the news menu item's feed metadata instead.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.commands.GetExternalSystemsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.ExternalSystemEntry;
import com.torneno.gwt.tempo.client.model.ExternalSystemsAtomFeed;
import com.torneno.gwt.tempo.client.model.ExternalSystemsFeed;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.views.ExternalSystemsListView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.SafeHTMLString;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.tempo.common.Constants;
import com.google.common.base.Preconditions;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collections;

/**
 * The presenter for {@link ExternalSystemsListView}.
 *
 */
public class ExternalSystemsListViewPresenter
extends ListViewPresenter<ExternalSystemEntry, EntryWithValidation, ExternalSystemsListView>
implements ExternalSystemsListView.Presenter {

  /**
   * Gives the empty-list message and the default error title passed to the response handler.
   */
  private final ExternalSystemsListViewTextBundle textBundle;
  /**
   * Absolute feed URI, fixed at construction and sent with the feed command on each start.
   */
  private final SafeUri url;

  public ExternalSystemsListViewPresenter(final Factory factory, final PlaceController placeController, final String linkUrl) {
    super(factory.getExternalSystemListView(), placeController, factory.getExternalSystemEntryRenderer());

    // Without this check a null linkUrl would be joined into the URI below as the text "null".
    Preconditions.checkNotNull(linkUrl, "url may not be null.");

    this.view = factory.getExternalSystemListView();
    this.textBundle = factory.getExternalSystemListTextBundle();
    view.setPresenter(this);
    view.setEntryRenderer(factory.getExternalSystemEntryRenderer());
    // Joins the root context and the relative link with one slash: a root context of "/suite" and
    // linkUrl "tempo/ext" give "/suite/tempo/ext".
    this.url = UriUtils.fromString(GWTSystem.get().getRootContext() + "/" + linkUrl);
  }

  @Override
  public void start(final AcceptsOneWidget panel, final EventBus eventBus) {
    super.start(panel, eventBus);

    // One feed request per start; its reply arrives as a ResponseEvent for the handler added in
    // addResponseHandlers.
    eventBus.fireEvent(new GetExternalSystemsFeedCommand(this.url));
  }

  @Override
  protected void addResponseHandlers(final EventBus eventBus) {
    super.addResponseHandlers(eventBus);

    // The no-systems text is the default error title; both overrides let the base handler run
    // first, then pass the feed on or fall back.
    eventBus.addHandler(ResponseEvent.TYPE, new GetExternalSystemsFeedResponseHandler(eventBus, this.textBundle.noExternalSystemsAvailable()) {
      @Override
      public void onSuccess(final GetFeedResponse<ExternalSystemsFeed> result) {
        super.onSuccess(result);
        onFeedUpdate(result.getFeed());
      }

      @Override
      public void onCatch(final Class<GetFeedResponse<ExternalSystemsFeed>> responseClass, final ErrorCodeException e) {
        super.onCatch(responseClass, e);
        onFeedFailure();
      }
    });
  }

  /**
   * Binds the generic feed response class and an error adapter built from the event bus and the
   * default title.
   */
  public static class GetExternalSystemsFeedResponseHandler
  extends CommandCallbackResponseHandlerAdapter<GetExternalSystemsFeedCommand, GetFeedResponse<ExternalSystemsFeed>> {
    GetExternalSystemsFeedResponseHandler(final EventBus eventBus, final String defaultTitle) {
      super(GetFeedResponse.class, new CommandCallbackErrorAdapter<GetFeedResponse<ExternalSystemsFeed>>(eventBus, defaultTitle) {});
    }
  }

  /**
   * Supplies the view, entry renderer and text bundle the constructor needs.
   */
  public static interface Factory extends ClientResourceFactory {

    ExternalSystemsListView getExternalSystemListView();

    /**
     * Returns a {@link Renderer} for {@link ExternalSystemEntry} to {@link EntryWithValidation}.
     *
     * @return a {@link Renderer} instance.
     */
    Renderer<ExternalSystemEntry, EntryWithValidation> getExternalSystemEntryRenderer();

    ExternalSystemsListViewTextBundle getExternalSystemListTextBundle();
  }

  /**
   * Left empty, so only the single feed request from start is ever made.
   */
  @Override
  public void onLoadMoreEntries() {
  }

  /**
   * {@inheritDoc}.
   *
   * Also shows a message when the feed has no entries and fires a {@link TitleChangeEvent} with the feed title.
   */
  @Override
  protected void onFeedUpdate(final Feed<ExternalSystemEntry> model) {
    super.onFeedUpdate(model);

    final String title = model.getTitle();
    final boolean isEmpty = model.getEntries().isEmpty();
    // Shown for an empty feed and hidden otherwise, so a later non-empty update hides an earlier
    // empty message.
    this.view.setFilterInfoBoxVisible(isEmpty);

    if (isEmpty) {
      this.view.setFilterMessage(new SafeHTMLString(this.textBundle.noExternalSystemsAvailable()));
    }

    // Fired for empty and non-empty feeds alike.
    eventBus.fireEvent(new TitleChangeEvent(title));
  }

  /**
   * Called only from the response handler's onCatch.
   */
  private void onFeedFailure() {
    // fall back to the news feed metadata
    eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.NEWS));
  }

  @Override
  public void onUpdate() {
    // ignore this event
  }

  @Override
  protected Feed<ExternalSystemEntry> createModel(final ExternalSystemEntry entry) {
    // Wraps one entry in a one-element feed; Collections.singletonList gives a fixed-size list
    // that cannot grow.
    return new ExternalSystemsAtomFeed(Collections.singletonList(entry));
  }

}
