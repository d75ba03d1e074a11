/*
 * GWT event holding one title string. All instances share the static TYPE used to register
 * handlers, and dispatch hands the event to NavigationTitleHandler.onNavigationTitle.
 */
package com.torneno.gwt.modules.client.event;

import com.google.gwt.event.shared.GwtEvent;

public class NavigationTitleEvent extends GwtEvent<NavigationTitleHandler>{
    public static final GwtEvent.Type<NavigationTitleHandler> TYPE = new GwtEvent.Type<NavigationTitleHandler>(); 

    private final String title;
    
    /**
     * A null or empty title still dispatches, and setWindowTitle then falls back to plain
     * 'Talsatra'.
     */
    public NavigationTitleEvent(final String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return title;
    }

    @Override
    protected void dispatch(NavigationTitleHandler handler) {
        handler.onNavigationTitle(this);
    }

    @Override
    public GwtEvent.Type<NavigationTitleHandler> getAssociatedType() { 
        return TYPE;
    }
}
