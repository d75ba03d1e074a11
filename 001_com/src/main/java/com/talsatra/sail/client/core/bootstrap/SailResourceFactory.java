/*
 * Client resource factory extended with accessors for the GWT system object and the asynchronous
 * Tempo RPC service.
 */
package com.talsatra.sail.client.core.bootstrap;

import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.services.TempoRpcServiceAsync;
import com.torneno.gwt.ui.GWTSystem;

public interface SailResourceFactory extends ClientResourceFactory {
    GWTSystem getGWTSystem();
    TempoRpcServiceAsync getRpcService();
}
