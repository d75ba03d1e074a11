/*
 * Turns a navigation link component into a Runnable that, when run, sends the PlaceController to a
 * matching place. getInteractionCallback first checks that navigation starts inside a TempoPlace.
 * It then tests the link against each link type in turn and builds the target place from that
 * link's fields. The first matching branch wins, and any other link falls back to the default news
 * place. cleanSearchQuery normalizes search text for the branches that carry a query, and
 * navigationRunnable wraps the finished place so the goTo happens only when the callback runs.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;
import com.torneno.gwt.tempo.client.places.ReportsPlace;
import com.torneno.gwt.tempo.client.places.SearchPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.cdt.TempoActionLink;
import com.torneno.type.cdt.TempoActionsTabLink;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.TempoNewsTabLink;
import com.torneno.type.cdt.TempoNewsTabView;
import com.torneno.type.cdt.TempoRecordTypeLink;
import com.torneno.type.cdt.TempoRecordsTabLink;
import com.torneno.type.cdt.TempoReportLink;
import com.torneno.type.cdt.TempoReportsTabLink;
import com.torneno.type.cdt.TempoReportsTabView;
import com.torneno.type.cdt.TempoSettingsLink;
import com.torneno.type.cdt.TempoSocialTaskLink;
import com.torneno.type.cdt.TempoTasksTabLink;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

/**
 * A utility class with a method that determines a proper callback Runnable for the link type.
 */
public class NavigationLinkCallbackCreator {
    /**
     * Creates a Runnable to execute when navigating via a link
     */
    public static Runnable getInteractionCallback(PlaceController placeController, Component link) {
        // The check runs when the callback is created, not when it runs, so a caller outside tempo
        // gets the exception at once.
        Place currentPlace = placeController.getWhere();
        if(!(currentPlace instanceof TempoPlace)) {
            throw new UnsupportedOperationException("Cannot navigate to a tempo place from outside tempo");
        }

        TempoPlace currentTempoPlace = (TempoPlace) currentPlace;
        // A null link matches none of the instanceof tests below and ends at the default news
        // place.
        if (link instanceof ProcessTaskLink) {
            ProcessTaskLink processTaskLink = (ProcessTaskLink)link;
            String opaqueTaskId = processTaskLink.getOpaqueTaskId();
            // The numeric id is read even when an opaque id exists, so getTask() is called for
            // every task link. With no opaque id and a task id of 42, taskId becomes "42".
            String transparentTaskId = String.valueOf(processTaskLink.getTask().getId());
            String taskId = (opaqueTaskId != null) ? opaqueTaskId : transparentTaskId;

            // The current tempo place is passed along with the id, while the social task branch
            // below builds a TaskDetailPlace without it.
            TaskDetailPlace place = new TaskDetailPlace(taskId, currentTempoPlace);
            return navigationRunnable(placeController, place);
        }
        else if(link instanceof RecordLink) {
            RecordLink recordLink = (RecordLink) link;
            // The record reference comes from the link's foreign attributes under the record-link
            // opaque id name, not from a field of the link.
            String opaqueRecordRef = recordLink.getForeignAttributes().get(OpaqueIdAttribute.RECORD_LINK.asQName());
            String dashboard = recordLink.getDashboard();
            RecordViewPlace recordDashboardPlace = new RecordViewPlace(opaqueRecordRef, dashboard, null);
            return navigationRunnable(placeController, recordDashboardPlace);
        }
        else if (link instanceof TempoActionLink) {
            // The action is identified only by its opaque id foreign attribute, and the other
            // place arguments are left null.
            String opaqueActionId = ((TempoActionLink)link).getForeignAttributes().get(OpaqueIdAttribute.ACTIONS.asQName());
            ActionLaunchPlace place = new ActionLaunchPlace(opaqueActionId, null, null, null, null);
            return navigationRunnable(placeController, place);
        }
        else if (link instanceof TempoActionsTabLink){
            TempoActionsTabLink actionsTab = (TempoActionsTabLink)link;
            ActionsPlace actionsPlace = ActionsPlace.Tokenizer.create(actionsTab.getView());
            return navigationRunnable(placeController, actionsPlace);

        }
        else if(link instanceof TempoNewsEntryLink) {
            TempoNewsEntryLink newsEntryLink = (TempoNewsEntryLink)link;
            EntryDetailPlace place = new EntryDetailPlace(newsEntryLink.getEntry());
            return navigationRunnable(placeController, place);
        }
        else if (link instanceof TempoNewsTabLink){
            TempoNewsTabLink newsLink = (TempoNewsTabLink)link;
            String view = newsLink.getView();
            TempoPlace place;
            // The view must equal the lowercase enum name exactly. A view of "SEARCH" or null does
            // not match and goes to the news tokenizer instead.
            if (TempoNewsTabView.SEARCH.toString().toLowerCase().equals(view)) {
                // A missing search query is turned into an empty one by cleanSearchQuery.
                place = SearchPlace.fromQuery(cleanSearchQuery(newsLink.getSearchQuery()));
            }
            else {
                place = NewsPlace.Tokenizer.create(view);
            }
            return navigationRunnable(placeController, place);
        }
        else if (link instanceof TempoRecordsTabLink){
            // No field of the link is used, so every records tab link goes to the same place.
            RecordsPlace recordsPlace = RecordsPlace.Tokenizer.create();
            return navigationRunnable(placeController, recordsPlace);
        }
        else if(link instanceof TempoRecordTypeLink) {
            TempoRecordTypeLink tempoRecordTypeLink = (TempoRecordTypeLink)link;
            String urlStub = tempoRecordTypeLink.getUrlstub();

            // The URL is built by expanding the record type URL template with the stub.
            SafeUri url = UriUtils.fromString(Constants.TempoUrls.RECORD_TYPE.expand(urlStub));
            String query = null;
            String queryFromLink = tempoRecordTypeLink.getSearchQuery();
            // Unlike the tab branches, a missing query stays null here instead of becoming empty.
            // A query of "open+cases" becomes "open cases".
            if (queryFromLink != null) {
                query = cleanSearchQuery(queryFromLink);
            }

            RecordsPlace recordsPlace = new RecordsPlace(urlStub, url, query);
            return navigationRunnable(placeController, recordsPlace);
        }
        else if(link instanceof TempoReportLink) {
            TempoReportLink tempoReportLink = (TempoReportLink)link;
            ReportsDetailPlace reportDetailPlace = new ReportsDetailPlace(tempoReportLink.getUrlstub());
            return navigationRunnable(placeController, reportDetailPlace);
        }
        else if (link instanceof TempoReportsTabLink){
            TempoReportsTabLink tempoReportsTabLink = (TempoReportsTabLink)link;
            String view = tempoReportsTabLink.getView();
            ReportsPlace reportsPlace;
            // The comparison uses value() here rather than toString() as in the news branch, but
            // the same exact lowercase match applies.
            if (TempoReportsTabView.SEARCH.value().toLowerCase().equals(view)) {
                // A search view without a query gets an empty one from cleanSearchQuery.
                reportsPlace = new ReportsPlace(cleanSearchQuery(tempoReportsTabLink.getSearchQuery()));
            }
            else {
                reportsPlace = ReportsPlace.Tokenizer.create(view);
            }
            return navigationRunnable(placeController, reportsPlace);
        }
        else if (link instanceof TempoSettingsLink){
            TempoSettingsLink tempoSettingsLink = (TempoSettingsLink) link;
            // The tab name from the link is mapped to a settings tab, and that tab's rel string
            // becomes the settings token.
            SettingsViewTab.Tabs tab = SettingsViewTab.Tabs.getTabByName(tempoSettingsLink.getTab());
            String rel = "";
            // Each case reads the rel of the very tab it matched, so for these six tabs rel equals
            // tab.getRel().toString(). Any other tab leaves rel as the empty string.
            switch (tab) {
                case NEWS: rel = SettingsViewTab.Tabs.NEWS.getRel().toString();
                    break;
                case PASSWORD: rel = SettingsViewTab.Tabs.PASSWORD.getRel().toString();
                    break;
                case CREDENTIALS: rel = SettingsViewTab.Tabs.CREDENTIALS.getRel().toString();
                    break;
                case REGIONAL: rel = SettingsViewTab.Tabs.REGIONAL.getRel().toString();
                    break;
                case EMAIL_NOTIFICATIONS: rel = SettingsViewTab.Tabs.EMAIL_NOTIFICATIONS.getRel().toString();
                    break;
                case MOBILE_NOTIFICATIONS: rel = SettingsViewTab.Tabs.MOBILE_NOTIFICATIONS.getRel().toString();
                    break;
                default: break;
            }

            TempoSettingsPlace place = TempoSettingsPlace.Tokenizer.create(rel);
            return navigationRunnable(placeController, place);
        }
        else if (link instanceof TempoSocialTaskLink){
            TempoSocialTaskLink socialTaskLink = (TempoSocialTaskLink) link;
            String id = socialTaskLink.getId();
            // Social tasks are addressed by the social task id prefix joined to the raw id, so an
            // id of "7" gives that prefix followed by "7".
            TaskDetailPlace taskDetailPlace = new TaskDetailPlace(FeedEntryCategory.SOCIAL_TASK.getIdPrefix() + id);
            return navigationRunnable(placeController, taskDetailPlace);
        }
        else if (link instanceof TempoTasksTabLink){
            TempoTasksTabLink tasksTab = (TempoTasksTabLink) link;
            // The link's view string is handed to the tasks tokenizer unchanged.
            TasksPlace tasksPlace = TasksPlace.Tokenizer.create(tasksTab.getView());
            return navigationRunnable(placeController, tasksPlace);
        }

        // Reached for any link type not handled above.
        return navigationRunnable(placeController, NewsPlace.DEFAULT);
    }

    /**
     * Turns form-encoded spaces back into real spaces, e.g. "big+report" becomes "big report". A
     * literal plus sign cannot survive this. A null query becomes an empty one.
     */
    protected static String cleanSearchQuery(String query) {
        return query == null ? "" : query.replace("+", " ");
    }

    /**
     * The caller builds the place before this is called, and goTo is deferred until run(). Each
     * call to run() navigates again to the same place instance.
     */
    private static Runnable navigationRunnable(final PlaceController placeController, final Place place) {
        return new Runnable() {
            @Override
            public void run() {
                placeController.goTo(place);
            }
        };
    }
}
