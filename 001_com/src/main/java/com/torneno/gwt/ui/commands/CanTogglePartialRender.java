package com.torneno.gwt.ui.commands;

/**
 * An interface that commands can optionally implement if they want to enable or disable
 * partial rendering. The default behavior is for commands to support partial rendering
 * whenever the RPC service allows it.
 */
public interface CanTogglePartialRender {
    
    /**
     * Returning false turns partial rendering off even when the RPC service allows it; returning
     * true cannot turn it on when the service forbids it.
     */
    boolean supportsPartialRender();
}
