/*
 * Loads one report's detail for a URL stub and shows it in a full-width view, using two chained
 * requests over the event bus. start fires a detail-feed command for the stub. The feed response
 * handler sets the window title, then setUiContainer requests the UI configuration found at the
 * feed's entry-details link. A one-time handler for that second command fills the view's label and
 * body. When the feed request fails, the default error handling runs and then a feed-metadata
 * command for the reports menu item is fired.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.HasStackedModalDialogManager;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetReportDetailFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.GetUiResponse;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.ReportDetailFeed;
import com.torneno.gwt.tempo.client.views.ReportDetailView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.uidesigner.conf.Component;
import com.google.common.base.Strings;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

public class ReportDetailPresenter extends PresenterSupport<ReportDetailView> 
                                   implements HasFullWidthFlag, ReportDetailView.Presenter {
    
    public interface Factory extends ClientResourceFactory, HasStackedModalDialogManager {
        ReportDetailView getReportDetailView();
        ReportDetailPresenterTextBundle getReportDetailPresenterTextBundle();
        @Named("applicationName")
        String getApplicationName();
    }
    
    private final ReportDetailPresenterTextBundle textBundle;
    private final PlaceController placeController;
    private final String defaultTitle;
    private final String urlStub;
    private final StackedModalDialogManager stacked;
    
    /**
     * Computed once when the class loads, so every instance shares the root context read at that
     * moment; request URIs are this prefix followed by a relative path from TempoUris.
     */
    private static final String PREFIX = GWTSystem.get().getRootContext() + "/";
    
    public ReportDetailPresenter(Factory factory, String urlStub, PlaceController placeController) {
        super(factory.getReportDetailView());
        this.placeController = placeController;
        this.urlStub = urlStub;
        textBundle = factory.getReportDetailPresenterTextBundle();
        defaultTitle = factory.getApplicationName();
        stacked = factory.getStackedModalDialogManager();
    }

    @Override
    public void start(AcceptsOneWidget panel, EventBus eventBus) {
        super.start(panel, eventBus);
        SafeUri uri = UriUtils.fromString(PREFIX + TempoUris.reportDetailFeed(urlStub));
        GetReportDetailFeedCommand cmd = new GetReportDetailFeedCommand(uri);
        eventBus.fireEvent(cmd);
    }
    
    @Override
    protected void addResponseHandlers(EventBus eventBus) {
        this.eventBus = eventBus;
        eventBus.addHandler(ResponseEvent.TYPE, 
                new GetReportDetailFeedResponseHandler(eventBus, textBundle.genericErrorTitle()) {
            @Override
            public void onSuccess(GetFeedResponse<ReportDetailFeed> result) {
                // Responses whose feed is not a ReportDetailFeed are ignored, which leaves the
                // title and the view untouched.
                if (!(result.getFeed() instanceof ReportDetailFeed)) {
                    return;
                }
                String title = result.getFeed().getTitle();
                SafeUri uiContainerUri = result.getFeed().getLink(Constants.LinkRel.ENTRY_DETAILS);
                // The title event falls back to the application name when the feed title is null
                // or empty, but the view label still gets the raw title: a feed titled "" gives
                // the window the application name and an empty label.
                eventBus.fireEvent(new TitleChangeEvent(!Strings.isNullOrEmpty(title) ? title : defaultTitle));
                setUiContainer(eventBus, uiContainerUri, title);
            }
            
            @Override
            public void onCatch(Class<GetFeedResponse<ReportDetailFeed>> responseClass, ErrorCodeException e) {
                super.onCatch(responseClass, e);
                // After the default error handling, feed metadata for the reports menu item is
                // still requested.
                eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.REPORTS));
            }
        });
    }

    /**
     * Registers a handler bound to this exact GetUiCommand before firing the command, so a handler
     * is in place when the response comes back; each call adds its own handler, and the title is
     * captured for the label.
     */
    private void setUiContainer(final EventBus eventBus, SafeUri uiContainerUri, final String title) {
        final GetUiCommand cmd = new GetUiCommand(uiContainerUri);
        eventBus.addHandler(ResponseEvent.TYPE, 
                            new OneTimeGetUiContainerResponseHandler(eventBus, cmd, textBundle.genericErrorTitle()) {
            @Override
            public void onSuccess(GetUiResponse result) {
                // Base one-time handling runs before the view is touched.
                super.onSuccess(result);
                Component ui = result.getUiConfig();
                view.setLabel(title);
                // The body gets the returned UI component, plus the bus, place controller and
                // stacked dialog manager that this presenter holds.
                view.setBody(ui, eventBus, placeController, stacked);
            }
        });
        
        eventBus.fireEvent(cmd);
    }
    
    /**
     * One-shot handler tied to a single GetUiCommand; its failures go to an error adapter built
     * from the bus and the given error title.
     */
    private static class OneTimeGetUiContainerResponseHandler 
                                extends OneTimeCommandResponseHandler<GetUiCommand, GetUiResponse> {
        OneTimeGetUiContainerResponseHandler(EventBus eventBus, GetUiCommand cmd, String defaultTitle) {
            super(eventBus, cmd, GetUiResponse.class, new CommandCallbackErrorAdapter<GetUiResponse>(eventBus, defaultTitle) {});
        }
    }
    
    /**
     * Detail-feed handler whose errors go to an adapter built from the bus and title; success
     * handling comes from the anonymous subclass in addResponseHandlers.
     */
    private static class GetReportDetailFeedResponseHandler 
                         extends CommandCallbackResponseHandlerAdapter<GetReportDetailFeedCommand,GetFeedResponse<ReportDetailFeed>>{
        GetReportDetailFeedResponseHandler(EventBus eventBus, String defaultTitle){
            super(GetFeedResponse.class, new CommandCallbackErrorAdapter<GetFeedResponse<ReportDetailFeed>>(eventBus, defaultTitle) {});
        }
    }

    /**
     * Always true, so this presenter always asks for full-width layout.
     */
    @Override
    public boolean isFullWidth() {
        return true;
    }
}
