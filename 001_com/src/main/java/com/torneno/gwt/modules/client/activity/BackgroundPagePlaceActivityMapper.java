package com.torneno.gwt.modules.client.activity;

import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.modules.client.ApplicationModuleLoader;
import com.torneno.gwt.modules.client.place.BackgroundPagePlace;
import com.torneno.gwt.modules.client.ui.NavigationUtils;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.utils.StringUtils;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

/**
 * Maps a BackgroundPagePlace to no presenter; it only backgrounds the named page and detaches the
 * source widget's root panel.
 */
public class BackgroundPagePlaceActivityMapper implements
        CompositeActivityMapper.TypedPresenterMapper<BackgroundPagePlace> {

    private final ClientResourceFactory clientFactory;

    public BackgroundPagePlaceActivityMapper(ClientResourceFactory clientFactory) {
        this.clientFactory = clientFactory;
    }
	
	@Override
	public Presenter getPresenter(BackgroundPagePlace place) {
		final String page = place.getPage();
        // Runs even for a null or blank page; the native call returns early for a non-string or
        // empty page.
        NavigationUtils.backgroundPage(page);
        if (!StringUtils.isBlank(page)) {
	    	final IsWidget sourceView = place.getSourceWidget();
	    	if (sourceView != null) {
	    		final Widget w = sourceView.asWidget();
	            // The detach is deferred so it runs after the current event loop turn, once
	            // navigation away from this module has been dispatched.
	            clientFactory.getScheduler().scheduleDeferred(new Scheduler.ScheduledCommand() {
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
		// Null means no presenter is started for this place.
		return null;
	}
}
