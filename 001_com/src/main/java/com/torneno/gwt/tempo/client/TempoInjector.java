/*
 * Defines the application's injector, generated from the two Tempo modules, which exposes the main
 * view and several presenter and cache factories through the interfaces it extends.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.presenters.ExternalSystemsListViewPresenter;
import com.torneno.gwt.tempo.client.presenters.MenuPresenter;
import com.torneno.gwt.tempo.client.presenters.TempoSettingsFacetPresenter;
import com.torneno.gwt.tempo.client.presenters.TempoSubscriptionsPresenter;
import com.torneno.gwt.tempo.client.views.TempoView;
import com.google.gwt.core.client.GWT;
import com.google.gwt.inject.client.GinModules;

@GinModules({TempoGinModule.class, TempoGinResourceModule.class})
public interface TempoInjector extends GwtInjector<TempoView>, 
                                       MenuPresenter.Factory, 
                                       TempoSubscriptionsPresenter.Factory, 
                                       TempoSettingsFacetPresenter.Factory,
                                       RecordPickerItemCache.Factory,
                                       ExternalSystemsListViewPresenter.Factory {
    
    // `GWT.create` produces the generated injector implementation; keeping it in a static field
    // gives all code one shared injector, and thus one set of its singletons.
    public static final TempoInjector INJECTOR = GWT.create(TempoInjector.class);
    
    // Returns the singleton `MenuPresenter` bound in `TempoGinModule`.
    public MenuPresenter getMenuPresenter();
}
