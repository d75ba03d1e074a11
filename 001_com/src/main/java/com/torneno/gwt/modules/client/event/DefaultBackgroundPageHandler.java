package com.torneno.gwt.modules.client.event;

import com.torneno.gwt.modules.client.ApplicationModuleLoader;
import com.torneno.gwt.modules.client.ui.NavigationUtils;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.Widget;

/**
 * Bus-side twin of BackgroundPagePlaceActivityMapper, using the global scheduler instead of an
 * injected one.
 */
public class DefaultBackgroundPageHandler implements BackgroundPageHandler {

	@Override
	public void onBackgroundPage(BackgroundPageEvent event) {
		final String page = event.getPage();
		// Called before the blank check, so a blank page still reaches the native call, which
		// ignores it.
		NavigationUtils.backgroundPage(page);
        if (!StringUtils.isBlank(page)) {
	    	final IsView sourceView = event.getSourceView();
	        if (sourceView != null) {
	    		final Widget w = sourceView.asWidget();
		        // Deferred so detaching happens after the place transition already in progress has
		        // been handled.
		        Scheduler.get().scheduleDeferred(new Scheduler.ScheduledCommand() {
		    		public void execute() {
		    			// by this time (you've dispatched the place back to the place controller that transitioned you back to the last module)
		    			// this module may no longer be attached to the dom, as such trying to detach it here may throw exceptions, hence the null
		    			// check below
		    			if (w != null && w.isAttached()) {
		                    ApplicationModuleLoader.detachRootPanelQuietly(w); 
		    			}
		    		}
		    	});
	        }
        }
	}

}
