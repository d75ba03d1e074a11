/*
 * Bootstraps the Tempo client for pages whose path matches the Tempo URL pattern.
 * initializeActivities registers one TempoPlaceActivityMapper for each Tempo place class and
 * attaches the command handlers to the shared event bus. It then picks the start place and initial
 * history token from the facet saved in local storage. start schedules the configured link
 * elements for injection into the page head, then continues startup once custom branding has
 * loaded. The resource factory, the event bus and the RPC invoker all come from the static
 * TempoInjector instance, so every handler registered here uses the same services as the rest of
 * the client.
 */
package com.torneno.gwt.tempo.client;

import com.talsatra.gwt.storage.LocalStorage;
import com.talsatra.sail.client.core.bootstrap.GwtApplicationBootstrap;
import com.talsatra.sail.client.core.bootstrap.SailResourceFactory;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.command.client.services.InvokerRPCServiceAsync;
import com.torneno.gwt.core.client.BaseUncaughtExceptionHandler;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.tempo.client.commands.AcceptTaskCommand;
import com.torneno.gwt.tempo.client.commands.AddParticipantsCommand;
import com.torneno.gwt.tempo.client.commands.ApprovalCommand;
import com.torneno.gwt.tempo.client.commands.BroadcastMessageCommand;
import com.torneno.gwt.tempo.client.commands.CloseSocialTaskCommand;
import com.torneno.gwt.tempo.client.commands.DeleteEntryCommand;
import com.torneno.gwt.tempo.client.commands.FollowCommand;
import com.torneno.gwt.tempo.client.commands.GetActionsCommand;
import com.torneno.gwt.tempo.client.commands.GetApplicationActionCommand;
import com.torneno.gwt.tempo.client.commands.GetBrandingCommand;
import com.torneno.gwt.tempo.client.commands.GetBroadcastTargetsCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetEventFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetExternalSystemsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedEventErrorHandler;
import com.torneno.gwt.tempo.client.commands.GetFeedEventHandler;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedsCatalogCommand;
import com.torneno.gwt.tempo.client.commands.GetOlderEntriesCommand;
import com.torneno.gwt.tempo.client.commands.GetPreviousFormCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordDetailFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordFeedEntryCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordTagsPropertiesFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetRecordsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetReportDetailFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetReportsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetSettingsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetStartFormCommand;
import com.torneno.gwt.tempo.client.commands.GetSubscribedFeedsCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskAttributesCommand;
import com.torneno.gwt.tempo.client.commands.GetTaskCountCommand;
import com.torneno.gwt.tempo.client.commands.GetTransparentQuickTaskIdCommand;
import com.torneno.gwt.tempo.client.commands.GetUiCommand;
import com.torneno.gwt.tempo.client.commands.GetUserProfileCommand;
import com.torneno.gwt.tempo.client.commands.GetUsersAtomFeedCommand;
import com.torneno.gwt.tempo.client.commands.PostCommentCommand;
import com.torneno.gwt.tempo.client.commands.PostSocialTaskCommand;
import com.torneno.gwt.tempo.client.commands.SaveMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SilentGetUserProfileCommand;
import com.torneno.gwt.tempo.client.commands.SimpleActionCommand;
import com.torneno.gwt.tempo.client.commands.StarActionCommand;
import com.torneno.gwt.tempo.client.commands.StarEntryCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SubscribeToFeedCommand;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceCommand;
import com.torneno.gwt.tempo.client.commands.UnstarEntryCommand;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedCommand;
import com.torneno.gwt.tempo.client.designer.EvaluateUiCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetFlexDataCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetSuggestItemsCommand;
import com.torneno.gwt.tempo.client.model.ExternalSystemsAtomFeed;
import com.torneno.gwt.tempo.client.model.RecordDetailAtomFeed;
import com.torneno.gwt.tempo.client.model.RecordsAtomFeed;
import com.torneno.gwt.tempo.client.model.ReportDetailAtomFeed;
import com.torneno.gwt.tempo.client.model.ReportsAtomFeed;
import com.torneno.gwt.tempo.client.model.SettingsAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.UsersAtomFeed;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.RecordActionFormPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.StartProcessPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoPlaceActivityMapper;
import com.torneno.gwt.tempo.client.places.TempoPlaceFactory;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.tempo.client.places.UserProfilePlace;
import com.torneno.gwt.ui.commands.LogoutCommand;
import com.torneno.gwt.ui.commands.PingCommand;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.LinkElement;
import com.google.gwt.event.shared.EventBus;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.xml.client.NamedNodeMap;
import com.google.gwt.xml.client.Node;
import com.google.gwt.xml.client.NodeList;
import com.google.gwt.xml.client.XMLParser;

public class TempoApplicationBootstrap extends GwtApplicationBootstrap
{
    /**
     * Requires a non-empty first path segment followed by a segment starting with tempo. For
     * example, /suite/tempo/news matches. /tempo/news does not, because "tempo" is taken as the
     * first segment and must then be followed by /tempo.
     */
    private static final RegExp TEMPO_REGEX = RegExp.compile("^/[^/]+/tempo[/]*.*");

    @Override
    public boolean shouldBeUsed(AppConfig config, String path)
    {
        // Only the path is tested; the config argument plays no part in choosing this bootstrap.
        return TEMPO_REGEX.test(path);
    }

    @Override
    protected Place initializeActivities(CompositeActivityMapper activityMapper, AppConfig config)
    {
        // Every handler, service and the event bus below come from this one injector instance, so
        // all registrations land on the bus that getEventBus returns.
        final TempoInjector injector = TempoInjector.INJECTOR;
        final EventBus eventBus = injector.getEventBus();
        // A single mapper instance is shared by all the place classes registered below, each keyed
        // by its class.
        TempoPlaceActivityMapper mapper = new TempoPlaceActivityMapper(injector);
        activityMapper.register(TempoSettingsPlace.class, mapper);
        activityMapper.register(TasksPlace.class, mapper);
        activityMapper.register(ActionsPlace.class, mapper);
        activityMapper.register(ActionLaunchPlace.class, mapper);
        activityMapper.register(RecordsPlace.class, mapper);
        activityMapper.register(RecordViewPlace.class, mapper);
        activityMapper.register(RecordActionFormPlace.class, mapper);
        activityMapper.register(ReportsDetailPlace.class, mapper);
        activityMapper.register(ReportsPlace.class, mapper);
        activityMapper.register(RecordActionFormPlace.class, mapper);
        activityMapper.register(NewsPlace.class, mapper);
        activityMapper.register(EntryDetailPlace.class, mapper);
        activityMapper.register(TaskDetailPlace.class, mapper);
        activityMapper.register(SearchPlace.class, mapper);
        activityMapper.register(TempoPlace.class, mapper);
        activityMapper.register(UserProfilePlace.class, mapper);
        activityMapper.register(StartProcessPlace.class, mapper);

        addDirtyFormHandling(eventBus);
        eventBus.addHandler(PlaceChangeEvent.TYPE, new PlaceChangeEvent.Handler()
        {
            @Override
            public void onPlaceChange(PlaceChangeEvent event)
            {
                // The cache is cleared unconditionally on each place change, so record picker
                // items cached on one page are never reused on the next.
                injector.getRecordPickerItemCache().clear();
            }
        });

        // News feed handlers.
        eventBus.addHandler(GetEventFeedCommand.TYPE, new GetFeedEventHandler(GetEventFeedCommand.class,
                injector.getEventBus(), injector.getSecurityProvider(), injector.getCurrentLocaleName(), TopEventAtomFeed.FACTORY));

        // Feed handlers are built inline rather than taken from the injector. Each gets its
        // command class, the bus, the security provider, the current locale and the atom feed
        // factory for that feed type.
        eventBus.addHandler(GetUsersAtomFeedCommand.TYPE, new GetFeedEventHandler(GetUsersAtomFeedCommand.class, injector
                .getEventBus(), injector.getSecurityProvider(), injector.getCurrentLocaleName(), UsersAtomFeed.FACTORY));

        // Records feed.
        eventBus.addHandler(GetRecordsFeedCommand.TYPE, new GetFeedEventErrorHandler(GetRecordsFeedCommand.class,
                injector.getEventBus(), injector.getSecurityProvider(), injector.getCurrentLocaleName(), RecordsAtomFeed.FACTORY));

        // Reports Feed.
        eventBus.addHandler(GetReportsFeedCommand.TYPE, new GetFeedEventErrorHandler(GetReportsFeedCommand.class, injector
                .getEventBus(), injector.getSecurityProvider(), injector.getCurrentLocaleName(), ReportsAtomFeed.FACTORY));

        // External Systems Feed.
        eventBus.addHandler(GetExternalSystemsFeedCommand.TYPE, new GetFeedEventErrorHandler(
                GetExternalSystemsFeedCommand.class, injector.getEventBus(), injector.getSecurityProvider(), injector
                        .getCurrentLocaleName(), ExternalSystemsAtomFeed.FACTORY));

        // News feed entry handlers.
        eventBus.addHandler(GetEventFeedEntryCommand.TYPE, injector.getGetFeedEntryEventHandler());
        // Record feed entries get their own handler from the injector, separate from the news
        // entry handler registered just above.
        eventBus.addHandler(GetRecordFeedEntryCommand.TYPE, injector.getGetRecordFeedEntryEventHandler());

        eventBus.addHandler(GetUiCommand.TYPE, injector.getGetUiEventHandler());

        // Report and record detail feeds use the same error-handling feed handler as the list
        // feeds, each with its own detail feed factory.
        eventBus.addHandler(GetReportDetailFeedCommand.TYPE, new GetFeedEventErrorHandler(
                GetReportDetailFeedCommand.class, injector.getEventBus(), injector.getSecurityProvider(), injector
                        .getCurrentLocaleName(), ReportDetailAtomFeed.FACTORY));

        eventBus.addHandler(GetRecordDetailFeedCommand.TYPE, new GetFeedEventErrorHandler(
                GetRecordDetailFeedCommand.class, injector.getEventBus(), injector.getSecurityProvider(), injector
                        .getCurrentLocaleName(), RecordDetailAtomFeed.FACTORY));

        eventBus.addHandler(GetOlderEntriesCommand.TYPE, injector.getGetOlderEntriesEventHandler());
        // PostCommentCommand gets a second handler a few lines below, and the bus delivers each
        // such command to both.
        eventBus.addHandler(PostCommentCommand.TYPE, injector.getPostCommentEventHandler());
        eventBus.addHandler(AddParticipantsCommand.TYPE, injector.getAddParticipantsEventHandler());
        eventBus.addHandler(CloseSocialTaskCommand.TYPE, injector.getCloseSocialTaskEventHandler());
        eventBus.addHandler(PostSocialTaskCommand.TYPE, injector.getPostSocialTaskEventHandler());
        eventBus.addHandler(SimpleActionCommand.TYPE, injector.getSimpleActionEventHandler());
        eventBus.addHandler(ApprovalCommand.TYPE, injector.getApprovalEventHandler());
        // Posting a comment also updates the entry's time.
        eventBus.addHandler(PostCommentCommand.TYPE, injector.getPostCommentUpdateTimeEventHandler());
        eventBus.addHandler(BroadcastMessageCommand.TYPE, injector.getBroadcastMessageEventHandler());
        eventBus.addHandler(GetBroadcastTargetsCommand.TYPE, injector.getGetBroadcastTargetsEventHandler());
        // Ping and logout commands come from the shared UI command package, but their handlers are
        // registered on this Tempo bus like the rest.
        eventBus.addHandler(PingCommand.TYPE, injector.getPingEventHandler());
        eventBus.addHandler(SubscribeToFeedCommand.TYPE, injector.getSubscribeToFeedEventHandler());
        eventBus.addHandler(UnsubscribeFromFeedCommand.TYPE, injector.getUnsubscribeFromFeedEventHandler());
        eventBus.addHandler(LogoutCommand.TYPE, injector.getLogoutEventHandler());

        eventBus.addHandler(StarEntryCommand.TYPE, injector.getStarEntryEventHandler());
        eventBus.addHandler(StarActionCommand.TYPE, injector.getStarActionEventHandler());
        eventBus.addHandler(UnstarEntryCommand.TYPE, injector.getUnstarEntryEventHandler());

        eventBus.addHandler(GetSubscribedFeedsCommand.TYPE, injector.getGetSubscribedFeedsEventHandler());
        eventBus.addHandler(GetFeedsCatalogCommand.TYPE, injector.getGetFeedsCatalogEventHandler());
        eventBus.addHandler(GetFeedMetadataCommand.TYPE, injector.getGetFeedMetadataEventHandler());
        eventBus.addHandler(GetTaskCountCommand.TYPE, injector.getGetTaskCountEventHandler());
        eventBus.addHandler(GetActionsCommand.TYPE, injector.getGetActionsEventHandler());
        eventBus.addHandler(GetApplicationActionCommand.TYPE, injector.getGetApplicationActionEventHandler());
        // AcceptTaskCommand is bound to the task form handler. The acceptance handler is bound
        // separately to TaskAcceptanceCommand on the next line.
        eventBus.addHandler(AcceptTaskCommand.TYPE, injector.getGetTaskFormEventHandler());
        eventBus.addHandler(TaskAcceptanceCommand.TYPE, injector.getTaskAcceptanceEventHandler());
        eventBus.addHandler(GetBrandingCommand.TYPE, injector.getGetBrandingHandler());
        eventBus.addHandler(GetUserProfileCommand.TYPE, injector.getGetUserProfileEventHandler());
        eventBus.addHandler(SilentGetUserProfileCommand.TYPE, injector.getSilentGetUserProfileEventHandler());
        eventBus.addHandler(GetTaskAttributesCommand.TYPE, injector.getGetTaskAttributesEventHandler());
        eventBus.addHandler(GetTransparentQuickTaskIdCommand.TYPE, injector.getTransparentQuickTaskIdEventHandler());
        eventBus.addHandler(GetStartFormCommand.TYPE, injector.getGetStartFormEventHandler());
        eventBus.addHandler(SubmitMobileFormCommand.TYPE, injector.getSubmitMobileFormEventHandler());
        eventBus.addHandler(SaveMobileFormCommand.TYPE, injector.getSaveMobileTaskEventHandler());
        eventBus.addHandler(GetPreviousFormCommand.TYPE, injector.getPreviousFormEventHandler());

        eventBus.addHandler(DeleteEntryCommand.TYPE, injector.getDeleteEntryEventHandler());
        // Designer commands for suggest items, flex data and UI evaluation share this bus with the
        // Tempo commands.
        eventBus.addHandler(GetSuggestItemsCommand.TYPE, injector.getGetSuggestItemsEventHandler());
        eventBus.addHandler(GetFlexDataCommand.TYPE, injector.getGetFlexDataEventHandler());
        eventBus.addHandler(FollowCommand.TYPE, injector.getFollowEventHandler());
        eventBus.addHandler(EvaluateUiCommand.TYPE, injector.getEvaluateUiEventHandler());

        // Settings feed.
        eventBus.addHandler(GetSettingsFeedCommand.TYPE, new GetFeedEventErrorHandler(GetSettingsFeedCommand.class,
                injector.getEventBus(), injector.getSecurityProvider(), injector.getCurrentLocaleName(), SettingsAtomFeed.FACTORY));
        // The record tags and properties feed handler comes from the injector, unlike the settings
        // feed handler above, which is built inline.
        eventBus.addHandler(GetRecordTagsPropertiesFeedCommand.TYPE, injector.getRecordTagsPropertiesFeedEventHandler());

        // Starting Place.
        TempoPlace startPlace = getStartPlace(TempoInjector.INJECTOR.getLocalStorage());
        // Worked example: if the menu item suffix were news and the facet filter suffix starred,
        // the token would be news/starred. Without a filter it stays news/.
        String initialToken = startPlace.getMenuItem().getSuffix() + "/";
        // Both the facet and its filter are null-checked. A place with neither keeps the token
        // ending in the slash.
        if (startPlace.getTempoFacet() != null && startPlace.getTempoFacet().getFilter() != null)
        {
            initialToken += startPlace.getTempoFacet().getFilter().getSuffix();
        }
        // The historian gets a token derived from the same place object that is returned, so the
        // initial history state and the first place agree.
        TalsatraHistorian.setInitialToken(initialToken);
        return startPlace;
    }

    @VisibleForTesting
    TempoPlace getStartPlace(LocalStorage localStorage)
    {
        String lastFacet = localStorage.get(LocalStorage.Keys.TEMPO_NEWS_FACET);
        // The default place is built even when a facet is saved, because the saved facet is
        // applied through create on this place.
        TempoPlace defaultPlace = TempoPlaceFactory.getTempoPlace(Constants.DEFAULT_MENU_ITEM.getSuffix());
        if (StringUtils.isBlank(lastFacet))
        {
            // A blank stored value falls back to the default menu item's place with no saved facet
            // applied.
            return defaultPlace;
        }
        // The saved string is passed to create on the default place unchanged, and create's result
        // becomes the start place.
        return defaultPlace.create(lastFacet);
    }

    @Override
    protected void start(SailResourceFactory factory, AppConfig config, Runnable startApp)
    {
        // This only schedules the link injection. startAfterLoadingCustomBranding runs right away,
        // so startup does not wait for the plugin resources to reach the head.
        injectPluginWebResources(factory.getScheduler(), config);
        startAfterLoadingCustomBranding(factory, startApp);
    }

    @Override
    protected SailResourceFactory getFactory()
    {
        // The injector itself is the resource factory, so getFactory and initializeActivities draw
        // on one object graph.
        return TempoInjector.INJECTOR;
    }

    @Override
    protected InvokerRPCServiceAsync getAsyncInvoker()
    {
        // RPC calls go through the service held by the same injector.
        return TempoInjector.INJECTOR.getRpcService();
    }

    /**
     * Turns the link tags in the required-resources config text into real link elements appended
     * to the document head.
     */
    private void injectPluginWebResources(Scheduler scheduler, final AppConfig config)
    {
        // Add the configured link elements to the page head in a deferred command.
        scheduler.scheduleDeferred(new Scheduler.ScheduledCommand()
        {
            @Override
            public void execute()
            {
                // The config is read when the deferred command runs, not when it is scheduled.
                String links = config.getRequiredResources();
                if (StringUtils.isBlank(links))
                {
                    // Blank config adds nothing to the head.
                    return;
                }

                // Each newline becomes a closing link tag, and the whole list is wrapped in one
                // root element, so the text parses as a single XML document. For example, two
                // lines "<link a=1>" and "<link b=2>" become "<links><link a=1></link><link
                // b=2></link></links>". A last line that is left unclosed gets a newline added, so
                // it is closed the same way.
                String lastLine = links.substring(links.lastIndexOf('\n') + 1).trim();
                // Text that ends with a newline leaves an empty last line, so nothing more is
                // appended in that case.
                if (!lastLine.isEmpty() && !lastLine.endsWith("</link>") && !lastLine.endsWith("/>"))
                {
                    links += "\n";
                }
                links = "<links>" + links.replaceAll("\\n", "</link>") + "</links>";
                // Only the first head element is used, and appendChild places each new link after
                // the head's existing children.
                Element head = Document.get().getElementsByTagName("head").getItem(0);

                // The parsed XML is used only to read tag and attribute data; none of its nodes
                // are inserted into the page.
                com.google.gwt.xml.client.Document linksDoc = XMLParser.parse(links);
                // Matching tags come back in document order, so links are appended in the order
                // they appear in the config.
                NodeList linksList = linksDoc.getDocumentElement().getElementsByTagName("link");
                for (int j = 0; j < linksList.getLength(); j++)
                {
                    // XML nodes and page DOM nodes are separate types, so each tag is rebuilt as a
                    // new link element in the page document.
                    LinkElement linkElement = Document.get().createLinkElement();

                    NamedNodeMap attribs = linksList.item(j).getAttributes();
                    // Every attribute is copied by name and value unchanged. Any child content of
                    // the tag is not copied.
                    for (int i = 0; i < attribs.getLength(); i++)
                    {
                        Node attrib = attribs.item(i);
                        linkElement.setAttribute(attrib.getNodeName(),
                                attrib.getNodeValue());
                    }
                    head.appendChild(linkElement);
                }
            }
        });
    }

    @Override
    protected GWT.UncaughtExceptionHandler getExceptionHandler()
    {
        // A new handler instance is created on each call.
        return new BaseUncaughtExceptionHandler();
    }

    @Override
    public boolean isApplyDesignerCss()
    {
        // For this application the designer stylesheet is off and the Tempo stylesheet is on.
        return false;
    }

    @Override
    public boolean isApplyTempoCss()
    {
        return true;
    }
}
