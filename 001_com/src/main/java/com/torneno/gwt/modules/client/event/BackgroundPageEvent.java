/*
 * GWT event carrying a page string and an optional source view. Every instance reports the one
 * static TYPE, so handlers registered under TYPE get all of them. dispatch passes the event to
 * BackgroundPageHandler.onBackgroundPage.
 */
package com.torneno.gwt.modules.client.event;

import com.torneno.gwt.ui.IsView;
import com.google.gwt.event.shared.GwtEvent;

public class BackgroundPageEvent extends GwtEvent<BackgroundPageHandler> {
	public static final GwtEvent.Type<BackgroundPageHandler> TYPE = new GwtEvent.Type<BackgroundPageHandler>(); 
	
	/**
	 * Flag indicating intended page to background to
	 */
	private final String page;

	private final IsView sourceView;
	
	/**
	 * Leaves the source view null, so DefaultBackgroundPageHandler schedules no deferred detach.
	 */
	public BackgroundPageEvent(final String page) {
	    this(null, page);
	}

	public BackgroundPageEvent(final IsView sourceView, final String page) {
	    this.page = page;
	    this.sourceView = sourceView;
	}

	public String getPage() {
	    return page;
	}
	
	public IsView getSourceView() {
	    return sourceView;
	}
	
	@Override
	public final GwtEvent.Type<BackgroundPageHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(BackgroundPageHandler handler) {
		handler.onBackgroundPage(this);
	}
}
