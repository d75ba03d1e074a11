/*
 * Turns designer link values into GWT places and resolves record dashboard names. Place lookup
 * goes from getPlace through a type check to task id resolution, and yields null for a null link,
 * a link that is not a ProcessTaskLink, or a current place that is not a TempoPlace. Focus
 * registration of a link's element is deferred rather than done immediately.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.IdElementHasRestorableFocus;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.type.cdt.LinkKind;
import com.torneno.type.cdt.ProcessTaskLink;
import com.torneno.type.cdt.RecordLink;
import com.torneno.type.refs.TaskRef;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;

public final class TempoDesignerLinks {
	/**
	 * @param focusService - ComponentFocusRegistrationService to register the component and it's focusable child components
	 * @param link - the link whose element is registered as focusable
	 */
	static void registerFocusableElements(final ComponentFocusRegistrationService focusService, final DynamicLinkArchetype link) {
		// The registration runs after the current browser event finishes, not during this call, so
		// the id is not yet registered when the method returns.
		Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
			@Override
			public void execute() {
				focusService.add(new IdElementHasRestorableFocus(link.getId()));
			}
		});
	}

	public static Place getPlace(LinkKind link, PlaceController placeController) {
		return (null != link) ? getPlaceNonNullLink(link, placeController) : null;
	}

	private static Place getPlaceNonNullLink(LinkKind link, PlaceController placeController) {
		// Reached only with a non-null link; a null controller fails here for every link kind,
		// including kinds that would return null.
		Preconditions.checkNotNull(placeController, "placeController is null");
		if (link instanceof ProcessTaskLink) {
			return taskDetailPlace((ProcessTaskLink) link, placeController);
		}
		return null;
	}

	private static Place taskDetailPlace(ProcessTaskLink link, PlaceController placeController) {
		String taskId = getTaskId(link);
		Place place = placeController.getWhere();
		// The task detail place wraps the current Tempo place, so it is built only from inside
		// one.
		if (place instanceof TempoPlace) {
			return new TaskDetailPlace(taskId, (TempoPlace) placeController.getWhere());
		}
		return null;
	}

	private static String getTaskId(ProcessTaskLink link) {
		String opaqueTaskId = link.getOpaqueTaskId();
		TaskRef ref = link.getTask();
		String transparentTaskId = (ref != null) ? String.valueOf(ref.getId()) : "";
		// The opaque id wins whenever present; otherwise the task ref id is used as text (ref id
		// 42 gives "42"); with neither, the result is "".
		return (opaqueTaskId != null) ? opaqueTaskId : transparentTaskId;
	}

	public static String dashboard(RecordLink record) {
		  String dashboard = record.getDashboard();
		  // Both null and "" fall back to the summary tab's dashboard name.
		  return !Strings.isNullOrEmpty(dashboard) ? dashboard : RecordDashboardViewTab.Tabs.SUMMARY.getDashboardName();
	}

	private TempoDesignerLinks() {
		throw new UnsupportedOperationException();
	}

}
