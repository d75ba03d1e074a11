/*
 * Gin injector generated from the bridge and resource modules; INJECTOR is created once through
 * GWT.create and also hands out the presenter mapper.
 */
package com.torneno.gwt.bridge;

import com.torneno.gwt.tempo.client.GwtInjector;
import com.google.gwt.core.client.GWT;
import com.google.gwt.inject.client.GinModules;

@GinModules ({GwtBridgeGinModule.class, GwtBridgeResourceModule.class})
public interface GwtBridgeInjector extends GwtInjector<GwtBridgeView> {
    GwtBridgeInjector INJECTOR = GWT.create(GwtBridgeInjector.class);
    GwtBridgePresenterMapper getPresenterMapper();
}
