package com.torneno.gwt.command.client;

/**
 * Marks a command that should be invoked silently.
 * 
 */
public interface IsSilentCommand {
}
