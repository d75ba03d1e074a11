/*
 * Turns GWT place changes into calls on the host page's TempoStickTo JavaScript object. Record,
 * task, report and action places become JSON link objects passed to placeChange and never reach
 * the superclass goTo, so the GWT place stays unchanged for them. Other Tempo places are
 * tokenised, reported to the host history, and then applied normally. Bridge places first set the
 * host container and then navigate to their wrapped place.
 */
package com.torneno.gwt.bridge;

import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.action.AbstractActionLauncher;
import com.torneno.gwt.global.client.CustomPlaceController;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.ReportsDetailPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.utils.ProductMetricsLogger;
import com.torneno.tempo.common.TempoUris;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

/**
 * Place controller for the GWT bridge. Record, task, report and action places are handed to SAIL as link
 * objects; other Tempo place changes are reported to the hosting page's history before being applied.
 */
public class GwtBridgePlaceController extends CustomPlaceController {
    /**
     * Metric name logged whenever a task place carries an id that does not parse as a long.
     */
    public static final String OPAQUE_TASK_END_POINT_REQUEST_VALUE = "endpoints.task.opaqueContentId";
    /**
     * Created statically with GWT.create rather than injected, so tokens come from the tokenizers
     * that GwtBridgePlaceMapper declares.
     */
    private static final PlaceHistoryMapper placeMapper = GWT.create(GwtBridgePlaceMapper.class);

    @Inject
    public GwtBridgePlaceController(EventBus eventBus) {
        super(eventBus);
    }

    /**
     * Routes a bridge place to its container, a Tempo place to SAIL or the history, and a null place to
     * {@link Place#NOWHERE}. Other places are ignored.
     *
     * @param newPlace the place to go to
     */
    @Override
    public void goTo(Place newPlace) {
        if (newPlace == null) {
            // A null place is normalised to NOWHERE, so the superclass never receives null.
            super.goTo(Place.NOWHERE);
        } else if (newPlace instanceof GwtBridgePlace) {
            GwtBridgePlace bridgePlace = (GwtBridgePlace) newPlace;
            // The container is set on the host before navigating, so when the place change fires,
            // the presenter's re-attach step finds the new container.
            updateContainer(bridgePlace.getContainerId());
            super.goTo(bridgePlace.getDelegate());
        } else if (newPlace instanceof TempoPlace) {
            goToTempoPlace((TempoPlace) newPlace);
        }
    }

    private void goToTempoPlace(TempoPlace place) {
        if (place instanceof RecordViewPlace) {
            goToSAILRecord((RecordViewPlace) place);
        } else if (place instanceof TaskDetailPlace && !((TaskDetailPlace) place).isSocialTask()) {
            goToSAILTask((TaskDetailPlace) place);
        } else if (place instanceof RecordsPlace) {
            goToSAILRecord((RecordsPlace) place);
        } else if (place instanceof ReportsDetailPlace) {
            goToSAILReport((ReportsDetailPlace) place);
        } else if (place instanceof ActionLaunchPlace) {
            goToSAILAction((ActionLaunchPlace) place);
        } else {
            // The host history is told only when the place actually changes, so re-entering the
            // current place adds no duplicate history entry; super.goTo still runs either way.
            if (!(getWhere().equals(place))) {
                String token = placeMapper.getToken(place);
                String uri = TalsatraHistorian.get().newUri(token);
                // The menu item's suffix goes along with the URI so the host can tell which menu
                // entry is active.
                notifyHistoryOfPlaceChange(uri, place.getMenuItem().getSuffix());
            }
            super.goTo(place);
        }
    }

    private void goToSAILAction(ActionLaunchPlace place) {
        String opaqueActionId = place.getOpaqueActionId();
        JSONObject parameters = new JSONObject();
        parameters.put("opaqueActionId", new JSONString(opaqueActionId));
        // The legacy form URL is sent alongside the opaque id, so SAIL receives both ways of
        // opening the action.
        parameters.put("legacyFormUrl", new JSONString(AbstractActionLauncher.getLegacyActionFormUrl(place.getAction())));
        placeChange("TempoActionLink", parameters.getJavaScriptObject());
    }

    private void goToSAILReport(ReportsDetailPlace place) {
        String reportUrlStub = place.getUrlStub();
        JSONObject link = new JSONObject();
        link.put("reportUrlStub", new JSONString(reportUrlStub));
        // Reports reached this way are never marked as task reports.
        link.put("isTaskReport", JSONBoolean.getInstance(false));
        placeChange("ReportLink", link.getJavaScriptObject());
    }

    private void goToSAILRecord(RecordsPlace place) {
        String urlStub = place.getRecordType();
        JSONObject link = new JSONObject();
        // The record type from the place is sent under the key urlStub.
        link.put("urlStub", new JSONString(urlStub));
        placeChange("TempoRecordTypeLink", link.getJavaScriptObject());
    }

    private void goToSAILTask(TaskDetailPlace task) {
        String taskId = task.getId();
        // Parsing only classifies the id: a non-numeric or null id logs the opaque-id metric, but
        // the id is sent unchanged either way.
        try {
            Long.parseLong(taskId);
        } catch (NumberFormatException e) {
            ProductMetricsLogger.logMetric(OPAQUE_TASK_END_POINT_REQUEST_VALUE);
        }
        JSONObject link = new JSONObject();
        link.put("taskId", new JSONString(taskId));
        link.put("legacyFormUrl", new JSONString(AbstractActionLauncher.getLegacyTaskFormUrl(task.getId())));
        placeChange("ProcessTaskLink", link.getJavaScriptObject());
    }

    private void goToSAILRecord(RecordViewPlace recordViewPlace) {
        Map<String, Object> parameterMap = RecordViewPlace.getDashboardParameterMap(recordViewPlace.getRecordDashboardUrl());
        // When no parameter map can be derived from the dashboard URL, navigation is dropped
        // silently, with no place change and no history update.
        if (parameterMap == null) {
            return;
        }

        JSONObject link = new JSONObject();
        // Both values are taken from the parsed dashboard URL map and cast to String before being
        // wrapped as JSON strings.
        link.put("dashboard", new JSONString((String) parameterMap.get(TempoUris.Key.DASHBOARD_URL_STUB.getKey())));
        link.put("opaqueRecordReference", new JSONString((String) parameterMap.get(TempoUris.Key.OPAQUE_RECORD_REF_ID.getKey())));

        placeChange("RecordLink", link.getJavaScriptObject());
    }

    /**
     * JSNI write of the container id onto the host page's TempoStickTo object.
     */
    protected native void updateContainer(String containerId) /*-{
        $wnd.TempoStickTo.container = containerId;
    }-*/;

    /**
     * Static and public, so SAIL navigation can be triggered without a controller instance.
     */
    public static native void placeChange(String placeName, JavaScriptObject parameters) /*-{
        $wnd.TempoStickTo.placeChange(placeName, parameters);
    }-*/;

    /**
     * The menu item is wrapped in an options object, which is passed to the host's historyChange
     * together with the URI.
     */
    protected native void notifyHistoryOfPlaceChange(String uri, String menuItem) /*-{
        $wnd.TempoStickTo.historyChange(uri, {
            menuItem: menuItem
        });
    }-*/;
}
