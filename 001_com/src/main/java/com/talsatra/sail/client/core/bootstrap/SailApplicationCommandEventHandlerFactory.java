/*
 * Accessors for three UI command event handlers; SailApplicationInjector extends this interface,
 * so GIN supplies their implementations.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.torneno.gwt.tempo.client.commands.GetUiEventHandler;
import com.torneno.gwt.tempo.client.commands.SimpleActionEventHandler;
import com.torneno.gwt.tempo.client.designer.EvaluateUiEventHandler;

public interface SailApplicationCommandEventHandlerFactory {
    GetUiEventHandler getGetUiEventHandler();
    SimpleActionEventHandler getSimpleActionEventHandler();
    EvaluateUiEventHandler getEvaluateUiEventHandler();
}
