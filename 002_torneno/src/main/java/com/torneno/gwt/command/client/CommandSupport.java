package com.torneno.gwt.command.client;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;

public abstract class CommandSupport<C extends Command<R>, R extends Response> extends GwtEvent<CommandEventHandler<C>> implements Command<R> {

    /**
     * Transient, so the response class is not sent to the client with the command.
     */
    private final transient Class<? super R> responseClass;
    
    public CommandSupport(Class<? super R> responseClass) {
        this.responseClass = responseClass;
    }
    
    /**
     * Utility method to help instantiating the Type correctly.
     * 
     * The type must be an instance of CommandEventHandler so we need a little 
     * trick to force this. 
     */
    @SuppressWarnings({ "cast", "unchecked", "rawtypes" })
    public static <CC extends Command<?>> Type<CommandEventHandler<CC>> newType() {
        // The raw cast is needed because a generic Type cannot be created with the handler's type
        // parameter directly.
        return (Type<CommandEventHandler<CC>>) ((Type)new Type());
    }
    
    public final Class<? super R> getResponseClass() {
        return this.responseClass;
    }
    
    /**
     * The casts hold as long as a subclass C passes itself as its own type parameter.
     */
    @Override
    protected void dispatch(CommandEventHandler<C> handler) {
        ((CommandEventHandler<C>) handler).onCommand((C) this);
    }
}
