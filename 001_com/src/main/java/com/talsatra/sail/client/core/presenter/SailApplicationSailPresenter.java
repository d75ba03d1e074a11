/*
 * Requests a SAIL UI definition from the server over the event bus and renders it into the
 * presenter's SailView. start calls ensureWidgetLoaded, which subclasses may override;
 * loadWidgetFromServer records the URI, registers a response handler bound to the GetUiCommand,
 * then fires the command. The inner adapter renders the response on success or shows an error on
 * failure. The optional Runnable runs after success, after a failure with a non-null exception,
 * and after onCatch. The isTopLevelPresenter flag decides whether the browser URL is updated and
 * whether response errors are shown in place or re-fired on the bus.
 */
package com.talsatra.sail.client.core.presenter;

import com.talsatra.gwt.components.ui.HasStackedModalDialogManager;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.core.bootstrap.RedirectingPlaceHistoryMapper;
import com.talsatra.sail.client.core.bootstrap.SailApplicationEntryPoint;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.exceptions.TalsatraResponseError;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.global.client.event.TalsatraResponseErrorEvent;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.GetUiResponse;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SailAppUtil;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.designer.UIManager;
import com.torneno.gwt.tempo.client.events.FullSailApplicationRenderedEvent;
import com.torneno.gwt.tempo.client.events.FullSailApplicationRenderingEvent;
import com.torneno.gwt.tempo.client.presenters.HasFullWidthFlag;
import com.torneno.gwt.tempo.client.views.HTMLErrorView;
import com.torneno.gwt.tempo.client.views.SailView;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.window.UrlWindowTarget;
import com.torneno.type.cdt.UiConfigLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

/**
 * Presenter that loads a SAIL UI from the server, renders it and displays it in its view.
 */
public class SailApplicationSailPresenter extends PresenterSupport<SailView> implements SailView.Presenter, HasFullWidthFlag {

    private final PlaceController placeController;
    /**
     * Not final: each loadWidgetFromServer call overwrites it, so later loads without a URI
     * request the most recently used one.
     */
    private String linkUrl;
    private final SailApplicationSailPresenterTextBundle textBundle;
    /**
     * Top-level presenters update URL history and show server error pages in place; nested ones
     * re-fire response errors as events instead.
     */
    private final Boolean isTopLevelPresenter;
    private final StackedModalDialogManager stacked;

    public SailApplicationSailPresenter(final Factory factory, final String linkUrl, final PlaceController placeController) {
        // Defaults to a top-level presenter.
        this(factory, linkUrl, placeController, true);
    }

    public SailApplicationSailPresenter(final Factory factory, final String linkUrl, final PlaceController placeController, final Boolean isTopLevelPresenter) {
        super(factory.getSailView());
        this.linkUrl = linkUrl;
        this.placeController = placeController;
        this.isTopLevelPresenter = isTopLevelPresenter;
        this.textBundle = factory.getSailApplicationSailPresenterTextBundle();
        this.stacked = factory.getStackedModalDialogManager();
    }

    @Override
    public void start(final AcceptsOneWidget panel, final EventBus eventBus) {
        super.start(panel, eventBus);
        // Every start triggers a load; subclasses can override ensureWidgetLoaded to skip it.
        ensureWidgetLoaded();
    }

    // Can be overridden to be lazy
    protected void ensureWidgetLoaded() {
        loadWidgetFromServer(null, this.linkUrl);
    }

    protected void loadWidgetFromServer(final Runnable callback) {
        loadWidgetFromServer(callback, this.linkUrl);
    }


    public void loadWidgetFromServer(final String applicationUri) {
        loadWidgetFromServer(null, applicationUri);
    }

    public void loadWidgetFromServer(final Runnable callback, final String applicationUri) {
        // Listeners learn that rendering has begun before the request is sent; the matching
        // rendered event is fired only on success.
        eventBus.fireEvent(new FullSailApplicationRenderingEvent());
        this.linkUrl = applicationUri;
        final GetUiCommand cmd = new GetUiCommand(addContext(applicationUri));
        new GetUiResponseCallbackAdapter(eventBus, textBundle.genericErrorTitle(), callback);
        // The handler is added before the command is fired, so it is already in place when the
        // matching response event comes back on the bus.
        eventBus.addHandler(ResponseEvent.TYPE, new OneTimeGetUiResponseHandler(eventBus, cmd,
              new GetUiResponseCallbackAdapter(eventBus, textBundle.genericErrorTitle(), callback)));
        eventBus.fireEvent(cmd);
    }

    protected UIManager createUiManager(final EventBus eventBus) {
        // A new UIManager is built for each response; submissions go to a listener that ignores
        // them, and places are mapped through RedirectingPlaceHistoryMapper.
        return new UIManager(eventBus, placeController, NOOP_SUBMISSION_LISTENER,
                         TalsatraHistorian.get(),
                         (PlaceHistoryMapper) GWT.create(RedirectingPlaceHistoryMapper.class), new SimplePanel(), null,
                         stacked);
    }

    /**
     * Ignores every submission and never invokes the SubmissionCallback.
     */
    private static final SubmissionListener NOOP_SUBMISSION_LISTENER = new SubmissionListener() {
        @Override
        public void onSubmit(final Map<Parameter, Object> values, final SubmissionCallback callback) {
        }
    };

    protected static final class OneTimeGetUiResponseHandler extends OneTimeCommandResponseHandler<GetUiCommand, GetUiResponse> {
        private OneTimeGetUiResponseHandler(final EventBus eventBus, final GetUiCommand cmd,
              final CommandCallbackErrorAdapter<GetUiResponse> callback) {
            // Binds the callback to this particular command, with GetUiResponse as the expected
            // response type.
            super(eventBus, cmd, GetUiResponse.class, callback);
        }
    }

    /**
     * Non-static so it can reach the presenter's view, eventBus and isTopLevelPresenter; the
     * optional Runnable serves as a completion hook.
     */
    protected final class GetUiResponseCallbackAdapter extends CommandCallbackErrorAdapter<GetUiResponse> {

        private final Runnable callback;

        public GetUiResponseCallbackAdapter(final EventBus eventBus, final String genericErrorTitle, final Runnable callback) {
            super(eventBus, genericErrorTitle);
            this.callback = callback;
        }

        @Override
        public void onSuccess(final GetUiResponse result) {
            final UiConfigLike uiConfig = (UiConfigLike) result.getUiConfig();
            final UIManager uiManager = createUiManager(SailApplicationSailPresenter.this.eventBus);
            final IsWidget widget = uiManager.render(uiConfig);

            // Fired after rendering but before the widget is placed in the view.
            SailApplicationSailPresenter.this.eventBus.fireEvent(new FullSailApplicationRenderedEvent());

            view.setBody(widget);
            final PlaceHistoryHandler.Historian talsatraHistorian = getHistorian();
            final SailAppUtil util = getSailAppUtil();

            // Only a top-level presenter rewrites the browser URL from the returned config; nested
            // presenters leave history alone.
            if (isTopLevelPresenter) {
                util.handleNewUrl(uiConfig, talsatraHistorian);
            }

            // Actions run after the body is set, so they act on a UI that is already in the view.
            util.handleActions(uiConfig, uiManager);

            if (callback != null) {
                callback.run();
            }
        }

        @Override
        public void onFailure(final Class<GetUiResponse> responseClass, final ErrorCodeException e) {
            // With no exception there is nothing to report, and the completion Runnable is not run
            // either.
            if (e == null) {
                return;
            }

            if (e.getError() instanceof TalsatraResponseError) {
                final TalsatraResponseError resError = (TalsatraResponseError)e.getError();
                final TalsatraResponseErrorEvent event = new TalsatraResponseErrorEvent(resError);

                // Top-level: the server's response body replaces the view content as HTML. Nested:
                // the error goes to whoever listens for TalsatraResponseErrorEvent.
                if (isTopLevelPresenter) {
                    final HTMLErrorView html = new HTMLErrorView(resError.getResponseBody());
                    view.setBody(html);
                } else {
                    SailApplicationSailPresenter.this.eventBus.fireEvent(event);
                }
            } else {
                // Any other error shows an alert whose Runnable sends the user to the designer in
                // the same window.
                AlertBox.show(e, new Runnable() {
                    @Override
                    public void run() {
                        SailApplicationEntryPoint.goToDesigner(UrlWindowTarget.sameWindow());
                    }
                });
            }

            // The base error handling runs only after the presenter's own error display.
            super.onFailure(responseClass, e);

            if (callback != null) {
                callback.run();
            }
        }

        @Override
        public void onCatch(final Class<GetUiResponse> responseClass, final ErrorCodeException e) {
            // The completion hook runs on this path too, so a caller waiting on it is notified
            // whichever way the request ends.
            super.onCatch(responseClass, e);

            if (callback != null) {
                callback.run();
            }
        }
    }

    /**
     * @return the SailAppUtil created through GWT.create
     */
    @VisibleForTesting
    SailAppUtil getSailAppUtil() {
        // Package-visible so that tests can substitute a stub for the instance made by GWT.create.
        return (SailAppUtil)GWT.create(SailAppUtil.class);
    }

    /**
     * @return the application's Historian
     */
    @VisibleForTesting
    PlaceHistoryHandler.Historian getHistorian() {
        // Package-visible so that tests can supply their own Historian.
        return TalsatraHistorian.get();
    }

    /** {@inheritDoc} */
    @Override
    public boolean isFullWidth() {
        // Reports full width for every UI, whatever content is loaded.
        return true;
    }

    /**
     * Supplies the view and the text bundle, and through HasStackedModalDialogManager the dialog
     * manager that is passed to each UIManager.
     */
    public interface Factory extends ClientResourceFactory, HasStackedModalDialogManager {
        SailView getSailView();

        SailApplicationSailPresenterTextBundle getSailApplicationSailPresenterTextBundle();

    }
}
