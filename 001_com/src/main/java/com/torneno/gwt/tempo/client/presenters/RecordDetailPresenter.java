/*
 * Drives a record detail page. start fires a request for the dashboard feed at the configured URI
 * and starts the body presenter inside the view's content container. The handler registered in
 * addResponseHandlers applies each successful feed. The header sets the page title and the view
 * header, and the body goes to the body presenter only when it is a RecordDetailBodyPresenter.
 * After that, onFeedReceived lets subclasses react. A failed request runs the shared error
 * handling and then asks for the Records feed metadata again.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.HasStackedModalDialogManager;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.global.client.event.TalsatraErrorEvent;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetRecordDetailFeedCommand;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.RecordDetailFeed;
import com.torneno.gwt.tempo.client.views.ContentMode;
import com.torneno.gwt.tempo.client.views.RecordDetailView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.HasForeignAttributes;
import com.torneno.type.cdt.UiConfigLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import javax.xml.namespace.QName;

/**
 * The {@link RecordDetailPresenter} is the page container presenter for the record detail pages.
 * It is responsible for making the feed request for the specified detail page and passing the
 * record detail specific header and body from the feed to the view and the body presenter.
 */
public class RecordDetailPresenter extends PresenterSupport<RecordDetailView> implements RecordDetailView.Presenter, HasFullWidthFlag {

  /**
   * Path below the root context of the feed fetched on start.
   */
  private final String recordDashboardViewUri;
  private final RecordDetailPresenterTextBundle textBundle;
  /**
   * May be null, in which case start skips starting a body.
   */
  private final PresenterSupport<?> bodyPresenter;
  private final PlaceController placeController;
  /**
   * The same flag also chose the content mode: true gives FORM and false gives LIST.
   */
  private final boolean isFullWidth;
  /**
   * Application name, used as the title when the header supplies none.
   */
  private final String defaultTitle;
  private final StackedModalDialogManager stacked;

  public interface Factory extends ClientResourceFactory, HasStackedModalDialogManager {
    @Named("applicationName")
    String getApplicationName();

    RecordDetailView getRecordDetailView();

    RecordDetailPresenterTextBundle getRecordDetailPresenterTextBundle();
  }

  public RecordDetailPresenter(RecordDetailPresenter.Factory factory,
                               String recordDashboardViewUri,
                               PlaceController placeController,
                               PresenterSupport<?> recordBodyPresenter,
                               boolean showContentFullWidth) {
    super(factory.getRecordDetailView());
    this.placeController = placeController;
    this.textBundle = factory.getRecordDetailPresenterTextBundle();
    this.defaultTitle = factory.getApplicationName();
    // The content mode is fixed on the view at construction, before any feed arrives.
    this.view.setContentMode(showContentFullWidth ? ContentMode.FORM : ContentMode.LIST);
    this.recordDashboardViewUri = recordDashboardViewUri;
    this.bodyPresenter = recordBodyPresenter;
    this.isFullWidth = showContentFullWidth;
    this.stacked = factory.getStackedModalDialogManager();
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);

    // Fire command to request record dashboard feed
    SafeUri safeUri = UriUtils.fromString(GWTSystem.get().getRootContext() + "/" + recordDashboardViewUri);
    // The URI is the root context, a slash, then the configured path. For example, root context
    // /app and path records/x give /app/records/x.
    GetRecordDetailFeedCommand command = new GetRecordDetailFeedCommand(safeUri);
    eventBus.fireEvent(command);

    // Set body in the view
    if(bodyPresenter != null && view != null) {
      // The body presenter is started before the feed arrives. It receives its body configuration
      // later, in onSuccess.
      bodyPresenter.start(view.getContentContainer(), eventBus);
    }
  }

  @Override
  protected void addResponseHandlers(final EventBus eventBus) {
    // Stored because setTitle and the handler below fire events through this field.
    this.eventBus = eventBus;
    eventBus.addHandler(
        ResponseEvent.TYPE,
        new GetRecordDashboardFeedResponseHandler(eventBus, textBundle.genericErrorTitle()) {
          // On failure, request the records feed metadata again
          @Override
          public void onCatch(Class<GetFeedResponse<RecordDetailFeed>> responseClass, ErrorCodeException cause) {
            // The shared error handling runs first, then a metadata request for the Records menu
            // item follows.
            super.onCatch(responseClass, cause);
            eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.RECORDS));
          }

          @Override
          public void onSuccess(GetFeedResponse<RecordDetailFeed> result) {
            // Feeds of any other type are ignored and leave the page unchanged.
            if (!(result.getFeed() instanceof RecordDetailFeed)) {
              return;
            }

            RecordDetailFeed feed = result.getFeed();
            // When the feed carries an error, the error is reported, no header or body is applied
            // and onFeedReceived is not called.
            if (feed.getError() != null) {
              eventBus.fireEvent(new TalsatraErrorEvent(feed.getError()));
            } else {
              UiConfigLike<?> headerConfig = feed.getHeaderConfig();
              UiConfigLike<?> bodyConfig = feed.getBodyConfig();

              // Set header in the view
              if (headerConfig != null) {
                // The title event is fired before the header is passed to the view.
                setTitle(headerConfig);
                view.setHeader(headerConfig, eventBus, placeController, stacked);
              }

              // Set body in the view and perform any on load logic required
              if (bodyPresenter instanceof RecordDetailBodyPresenter && bodyConfig != null) {
                ((RecordDetailBodyPresenter) bodyPresenter).setBodyExpression(eventBus, bodyConfig);
              }

              // This subclass hook runs for every error-free feed, even when the header or body
              // configuration was missing.
              RecordDetailPresenter.this.onFeedReceived(feed);
            }
          }
        });
  }

  /**
   * Empty here; subclasses override it to fire follow-up requests.
   */
  protected void onFeedReceived(RecordDetailFeed feed) {
  }

  /**
   * Fires a title change with the "title" foreign attribute of the header component, or the
   * application name if there is none.
   *
   * @param uiConfig the header configuration
   */
  @VisibleForTesting
  final void setTitle(UiConfigLike<?> uiConfig) {
    // When ui is non-null it must implement HasForeignAttributes, or the cast throws
    // ClassCastException. The QName has no namespace, so only an unqualified title attribute
    // matches.
    String titleText = defaultTitle;
    Object ui = uiConfig.getUi();

    if (ui != null) {
      HasForeignAttributes component = (HasForeignAttributes) ui;
      String title = component.getForeignAttributes().get(new QName("title"));
      if (title != null) {
        titleText = title;
      }
    }
    // Relies on the eventBus field having been set, as addResponseHandlers does.
    eventBus.fireEvent(new TitleChangeEvent(titleText));
  }

  /**
   * Also used by the view tab presenter. Failures go to a CommandCallbackErrorAdapter built with
   * the event bus and the error title, through an empty anonymous subclass.
   */
  public static class GetRecordDashboardFeedResponseHandler
      extends CommandCallbackResponseHandlerAdapter<GetRecordDetailFeedCommand, GetFeedResponse<RecordDetailFeed>> {

    public GetRecordDashboardFeedResponseHandler(EventBus eventBus, String genericErrorTitle) {
      super(GetFeedResponse.class, new CommandCallbackErrorAdapter<GetFeedResponse<RecordDetailFeed>>(eventBus, genericErrorTitle) {});
    }
  }

  /**
   * Returns the constructor flag, the same one that chose FORM or LIST content mode.
   */
  @Override
  public boolean isFullWidth() {
    return this.isFullWidth;
  }
}
