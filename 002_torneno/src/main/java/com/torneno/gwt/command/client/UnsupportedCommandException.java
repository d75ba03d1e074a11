/*
 * Signals that no implementation is registered for a command, and keeps the command's class only
 * as its toString text, which getCommandClazz returns.
 */
package com.torneno.gwt.command.client;

/**
 * A Client-form for the exception thrown when no implementation is
 * registered for an executed Command.
 */
@SuppressWarnings("serial")
public class UnsupportedCommandException extends Exception {
    private String commandClazz;
    
    
    protected UnsupportedCommandException() {
        
    }
    
    @SuppressWarnings("unchecked")
    public UnsupportedCommandException(Command<? extends Response> command, String message) {
        // Delegates with the instance's runtime class, so the recorded text names the concrete
        // command subclass.
        this((Class<? extends Command<? extends Response>>) command.getClass(), message);
    }
    
    public UnsupportedCommandException(Class<? extends Command<? extends Response>> commandClazz, String message) {
        super(message);
        this.commandClazz = commandClazz.toString();
    }

    public String getCommandClazz() {
        return this.commandClazz;
    }
}
