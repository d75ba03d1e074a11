/*
 * Maps each command class to a provider of its server-side implementation. On lookup it takes a
 * fresh instance from that provider and has the Spring bean factory autowire it before returning
 * it. A command can be registered with an implementation class, which is created reflectively
 * through its no-argument constructor, or with a custom provider. Registering the same command
 * class again replaces the earlier entry in the plain HashMap that the register methods fill and
 * findCommandImpl reads.
 */
package com.torneno.gwt.command.server;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.Response;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

public class WebCommandClassRegistry implements WebCommandRegistry {

    private final static transient Logger LOG = Logger.getLogger(WebCommandClassRegistry.class);
    
    // Key is the Command class for which this lookup will make sense
    private final Map<Class<? extends Command<? extends Response>>, Provider<WebCommand<?, ?>>>   commandToImpl;
    
    private final AutowireCapableBeanFactory autowireCapableBeanFactory;
    
    public WebCommandClassRegistry(AutowireCapableBeanFactory autowireCapableBeanFactory) {
        this.autowireCapableBeanFactory = Preconditions.checkNotNull(autowireCapableBeanFactory);
        commandToImpl = new HashMap<>();
    }


    @SuppressWarnings({
        "unchecked",
        "rawtypes"})
    @Override
    public <C extends Command<R>, R extends Response> WebCommand<C, R> findCommandImpl(C command) {
        // The lookup uses the exact runtime class of the command, so a subclass of a registered
        // command class finds nothing and null is returned.
        Provider<WebCommand<?, ?>> provider = commandToImpl.get(command.getClass());
        
        if(provider != null) {
            try {
                WebCommand webCommand = provider.get();
                autowireCapableBeanFactory.autowireBean(webCommand);
                return webCommand;
            }
            catch(Exception e) {
                LOG.error("Unable to instantiate Command implementation for command " + command, e);
                return null;
            }
        }
        
        return null;
    }

    
    public <C extends Command<R>, R extends Response> void registerCommandImpl(final Class<C> commandClazz, final Class<? extends WebCommand<C, R>> commandImplClazz) {
        registerCommandImpl(commandClazz, new Provider<WebCommand<C, R>>() {
            @Override public WebCommand<C, R> get() {
                try {
                    return (WebCommand<C, R>) commandImplClazz.newInstance();
                } catch (Exception e) {
                    // A failure in newInstance is rethrown unchecked here, which the catch in
                    // findCommandImpl then logs and turns into null.
                    throw Throwables.propagate(e);
                }
            }
        });
    }
    
    public <C extends Command<R>, R extends Response> void registerCommandImpl(Class<C> commandClazz, Provider<? extends WebCommand<C, R>> provider) {
        commandToImpl.put(commandClazz, (Provider) provider);
    }

}
