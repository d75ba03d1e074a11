/*
 * GIN injector built from the SailApplicationModule and GinResourceModule bindings; by extending
 * several factory interfaces, one generated object serves as resource factory, command handler
 * factory and presenter factory.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.talsatra.sail.client.core.presenter.SailApplicationSailPresenter;
import com.torneno.gwt.global.client.GinResourceModule;
import com.torneno.gwt.ui.commands.UiCommandEventHandlerFactory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;

/**
 * GIN ginjector that contains bindings for all GWT resources e.g. placemanager, eventbus etc.
 */
@GinModules({ SailApplicationModule.class, GinResourceModule.class })
public interface SailApplicationInjector extends Ginjector, SailResourceFactory, UiCommandEventHandlerFactory, SailApplicationCommandEventHandlerFactory, SailApplicationSailPresenter.Factory {
    // Created once through deferred binding, so every user of INJECTOR shares one instance.
    SailApplicationInjector INJECTOR = GWT.create(SailApplicationInjector.class);
}
