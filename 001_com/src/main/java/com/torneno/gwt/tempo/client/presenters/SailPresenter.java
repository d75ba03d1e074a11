/*
 * Presents a settings or tasks place whose body is either a server-driven UI tree or an embedded
 * React page. The place is captured once at construction. start fires a feed command chosen by
 * that place's type, and addResponseHandlers registers a feed handler for the same type. That
 * handler either starts a React presenter in the view's body container or fetches a UI config
 * through a one-time GetUiCommand and renders it with a fresh UIManager. addResponseHandlers also
 * stores the event bus that addAndCallUiHandler and its callbacks later use. A place of any other
 * type fires no command and gets no handler.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.HasStackedModalDialogManager;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.bridge.GwtBridgePlaceController;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.commands.FeedResponseHandler;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetSettingsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.GetUiResponse;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.designer.UIManager;
import com.torneno.gwt.tempo.client.model.SettingsAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoPlaceHistoryMapper;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.tempo.client.views.SailView;
import com.torneno.gwt.tempo.client.views.SimpleReactViewImpl;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.GWT;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

/**
 * This presenter is intended to use with the views which has the SAIL UI embedded with the section area.
 * It will show some data like report within the SAIL UI and other view like settings and event with its own
 * UI.
 *
 */
public class SailPresenter extends PresenterSupport<SailView> implements SailView.Presenter, HasFullWidthFlag {
  /**
   * Supplies the view, the text bundle and the stacked modal dialog manager, which the constructor
   * reads once.
   */
  public interface Factory extends ClientResourceFactory, HasStackedModalDialogManager {
    SailView getSailView();
    TempoSailPresenterTextBundle getTempoSailPresenterTextBundle();
  }

  /**
   * A snapshot of placeController.getWhere() taken at construction; every branch in start and in
   * the response handlers tests this value, not the place current when the response arrives.
   */
  private final Place place;
  private final PlaceController placeController;
  /**
   * Absolute form of the constructor's link, built by joining the root context and the given link
   * with one slash, so context R and link L become R/L.
   */
  private final SafeUri linkUrl;
  private final TempoSailPresenterTextBundle textBundle;
  private final TempoPlace previousPlace;
  private final StackedModalDialogManager stackedModalDialogManager;
  private SimpleReactPresenter reactPresenter; // either presenter should have knowledge of the react presenter so react related callbacks can be handled

  public SailPresenter(Factory factory, String linkUrl, PlaceController placeController, TempoPlace previousPlace) {
    super(factory.getSailView());
    // The caller's link is appended as given, so a link that already starts with a slash yields a
    // double slash.
    this.linkUrl = UriUtils.fromString(GWTSystem.get().getRootContext() + "/" + linkUrl);
    this.place = placeController.getWhere();
    this.placeController = placeController;
    this.textBundle = factory.getTempoSailPresenterTextBundle();
    this.previousPlace = previousPlace;
    this.stackedModalDialogManager = factory.getStackedModalDialogManager();
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    // Settings places get the SafeUri itself, while tasks places get its string form; a place of
    // any other type fires nothing.
    if (place instanceof TempoSettingsPlace) {
      eventBus.fireEvent(new GetSettingsFeedCommand(linkUrl));
    } else if (place instanceof TasksPlace) {
      eventBus.fireEvent(new GetEventFeedCommand(linkUrl.asString()));
    }
  }

  @Override
  protected void addResponseHandlers(final EventBus eventBus) {
    // Kept on the instance because addAndCallUiHandler and the UI response callbacks read
    // this.eventBus rather than a parameter.
    this.eventBus = eventBus;
    if (place instanceof TasksPlace) {
      eventBus.addHandler(ResponseEvent.TYPE, new FeedResponseHandler() {

        @Override
        public void onSuccess(GetFeedResponse<TopEventAtomFeed> result) {
          // The cast holds because this handler is only registered when the captured place is a
          // TasksPlace.
          TasksPlace tp = (TasksPlace) place;
          if (tp.shouldUseReact()) {
            String reportUrlStub = TasksPlace.getReportUrlStub(tp);
            // In bridge mode the report is handed to the host through a "ReportLink" place change
            // carrying the report stub and a task-report flag; nothing is rendered in this view
            // and reactPresenter is left unchanged.
            if (AppConfig.create().isGwtBridge()) { // gwt bridge
              JSONObject parameters = new JSONObject();
              parameters.put("taskReportUrlStub", new JSONString(reportUrlStub));
              parameters.put("isTaskReport", JSONBoolean.getInstance(true));
              GwtBridgePlaceController.placeChange("ReportLink", parameters.getJavaScriptObject());
            } else { // normal GWT
              // render the report via react
              reactPresenter = new ReactReportPresenter(new SimpleReactViewImpl(), placeController, reportUrlStub, false, tp.getSourceOfPlaceChange());
              // The React report presenter is started in the view's body container, reusing this
              // presenter's event bus.
              reactPresenter.start((AcceptsOneWidget) view.getBodyContainer(), eventBus);
            }
          } else {
            // The entry-details link of the returned feed is the endpoint for the UI tree that
            // fills the body.
            final SafeUri url = result.getFeed().getLink(Constants.LinkRel.ENTRY_DETAILS);
            addAndCallUiHandler(url);
          }
        }
      });
    }
    if (place instanceof TempoSettingsPlace) {
      // The base settings handler receives the event bus and the generic error title for its own
      // error handling.
      eventBus.addHandler(ResponseEvent.TYPE, new TempoSettingsFacetPresenter.GetSettingsFeedResponseHandler(eventBus, textBundle.genericErrorTitle()) {
        @Override
        public void onSuccess(GetFeedResponse<SettingsAtomFeed> result) {
          // if email notifications, render the React component
          // else if mobile notifications, render the React component
          // else get sail UI tree

          if (((TempoSettingsPlace) place).getFeedUrl().equals(TempoSettingsPlace.EMAIL_NOTIFICATIONS_URL)) {
            // The string argument, "email" here and "mobile" below, selects which settings page
            // the React presenter shows.
            reactPresenter = new ReactTempoSettingsPagePresenter(new SimpleReactViewImpl(), placeController, "email");
            reactPresenter.start((AcceptsOneWidget) view.getBodyContainer(), eventBus);
          } else if (((TempoSettingsPlace) place).getFeedUrl().equals(TempoSettingsPlace.MOBILE_NOTIFICATIONS_URL)) {
            reactPresenter = new ReactTempoSettingsPagePresenter(new SimpleReactViewImpl(), placeController, "mobile");
            reactPresenter.start((AcceptsOneWidget) view.getBodyContainer(), eventBus);
          } else {
            final SafeUri url = result.getFeed().getLink(Constants.LinkRel.SETTINGS_SAIL_UI_ENDPOINT);
            // If the feed carries no settings UI endpoint link, nothing is requested and the body
            // stays as it was.
            if (url != null) {
              addAndCallUiHandler(url);
            }
          }
        }

        @Override
        public void onFailure(Class<GetFeedResponse<SettingsAtomFeed>> r, ErrorCodeException errorCodeEx) {
          // After the base failure handling runs, the default settings command is fired, and its
          // response comes back through this same handler.
          super.onFailure(r, errorCodeEx);
          eventBus.fireEvent(GetSettingsFeedCommand.DEFAULT_SETTINGS_COMMAND);
        }

      });
    }
  }

  /**
   * Returns null until a feed response has chosen React rendering; in the bridge-mode tasks case
   * it stays null.
   */
  public ReactPresenterBase getReactPresenter() {
    return reactPresenter;
  }

  /**
   * The one-time handler is registered before the command is fired, so the response to this
   * command cannot be missed.
   */
  private void addAndCallUiHandler(final SafeUri url) {
    GetUiCommand cmd = new GetUiCommand(url);
    eventBus.addHandler(ResponseEvent.TYPE, new OneTimeGetUiResponseHandler(eventBus, cmd, new CommandCallbackErrorAdapter<GetUiResponse>(eventBus, textBundle.genericErrorTitle()) {
      @Override
      public void onSuccess(GetUiResponse result) {
        // A new UIManager is built for each response, and the widget it renders replaces the
        // view's body.
        final IsWidget widget = createUiManager(SailPresenter.this.eventBus).render(result.getUiConfig());
        view.setBody(widget);
      }

      @Override
      public void onCatch(Class<GetUiResponse> responseClass, ErrorCodeException e) {
        // The base error handling runs first, and tasks places then also request the task feed
        // metadata.
        super.onCatch(responseClass, e);
        // if the UI command fails on the tasks place, fetch the tasks feed metadata
        if (place instanceof TasksPlace) {
          SailPresenter.this.eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.TASKS));
        }
      }
    }));
    eventBus.fireEvent(cmd);
  }

  /**
   * Protected so that subclasses can supply another manager. Each call builds a new UIManager with
   * a no-op submission listener, the place history mapper, a fresh SimplePanel, the previous place
   * and the shared dialog manager.
   */
  protected UIManager createUiManager(EventBus eventBus) {
    return new UIManager(eventBus, placeController, NOOP_SUBMISSION_LISTENER, TalsatraHistorian.get(), GWT.<PlaceHistoryMapper> create(TempoPlaceHistoryMapper.class), new SimplePanel(), previousPlace,
        stackedModalDialogManager);
  }

  /**
   * One shared instance; it never calls the callback, so any submission made from a rendered UI
   * gets no result.
   */
  private static final SubmissionListener NOOP_SUBMISSION_LISTENER = new SubmissionListener() {
    @Override
    public void onSubmit(Map<Parameter, Object> values, SubmissionListener.SubmissionCallback callback) {
      // submissions are ignored
    }
  };

  /**
   * Binds a GetUiCommand to its GetUiResponse; the constructor is private, so only this presenter
   * creates these handlers.
   */
  protected static class OneTimeGetUiResponseHandler extends OneTimeCommandResponseHandler<GetUiCommand, GetUiResponse> {
    private OneTimeGetUiResponseHandler(EventBus eventBus, GetUiCommand command, CommandCallbackErrorAdapter<GetUiResponse> callback) {
      super(eventBus, command, GetUiResponse.class, callback);

    }
  }

  @Override
  public boolean isFullWidth() {
    return true;
  }
}
