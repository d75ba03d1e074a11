/*
 * Copies a NavigationTitleEvent's title to both the toolbar breadcrumb title and the browser
 * window title, through NavigationUtils.
 */
package com.torneno.gwt.modules.client.event;

import com.torneno.gwt.modules.client.ui.NavigationUtils;

public class DefaultNavigationTitleHandler implements NavigationTitleHandler {

    @Override
    public void onNavigationTitle(NavigationTitleEvent event) {
        NavigationUtils.setToolbarTitle(event.getTitle());
        NavigationUtils.setWindowTitle(event.getTitle());
    }
}
