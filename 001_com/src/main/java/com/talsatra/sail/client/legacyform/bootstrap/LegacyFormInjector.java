/*
 * Declares the Gin injector for the legacy form client, built from the shared application module
 * plus LegacyFormResourceModule. Because it also extends the resource, dialog-manager and
 * command-handler factory interfaces, its generated implementation supplies the services that the
 * bootstrap, LegacyFormPlace and loadForm request.
 */
package com.talsatra.sail.client.legacyform.bootstrap;

import com.talsatra.gwt.components.ui.HasStackedModalDialogManager;
import com.talsatra.sail.client.core.bootstrap.GwtApplicationModule;
import com.talsatra.sail.client.core.bootstrap.SailResourceFactory;
import com.torneno.gwt.tempo.client.commands.FeedCommandEventHandlerFactory;
import com.torneno.gwt.tempo.client.commands.FormCommandEventHandlerFactory;
import com.torneno.gwt.tempo.client.commands.TaskAcceptanceEventHandler;
import com.google.gwt.core.client.GWT;
import com.google.gwt.inject.client.GinModules;
import com.google.gwt.inject.client.Ginjector;

@GinModules({
  GwtApplicationModule.class,
  LegacyFormResourceModule.class
})
public interface LegacyFormInjector extends Ginjector, SailResourceFactory, HasStackedModalDialogManager, 
FormCommandEventHandlerFactory, FeedCommandEventHandlerFactory, TaskAcceptanceEventHandler.Factory{

  // The single generated instance; the bootstrap, place navigation and presenters all reach their
  // services through it.
  LegacyFormInjector INJECTOR = GWT.create(LegacyFormInjector.class);
}
