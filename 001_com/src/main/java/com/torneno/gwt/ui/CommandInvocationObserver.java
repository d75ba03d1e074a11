package com.torneno.gwt.ui;

import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedHandler;
import com.google.web.bindery.event.shared.EventBus;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class that allows a listener to track GwtCommands.
 */
public class CommandInvocationObserver
    implements CommandInvokedHandler, CommandCompletedHandler, HandlerRegistration
{
    /** List of GwtCommand's of interest. */
    private final List<Class<?>> classes;

    /** List of underlying HandlerRegistration's for the GWT event system. */
    private final List<HandlerRegistration> registrations;

    /** Handlers notified when a tracked command is invoked or completed. */
    private final List<CommandInvokedHandler> invoked = new ArrayList<>();
    /**
     * Handlers are called in the order they were added.
     */
    private final List<CommandCompletedHandler> completed = new ArrayList<>();

    /**
     * @param eventBus to register on
     * @param classes specific gwt commands to track
     */
    public CommandInvocationObserver(EventBus eventBus, Class<?>... classes)
    {
        // Holds exactly the two bus registrations made below, one per event type.
        registrations = new ArrayList<>(2);
        this.classes = new ArrayList<>();
        // The classes are copied into a new list, so later changes to the caller's array do not
        // alter what is tracked.
        this.classes.addAll(Arrays.asList(classes));
        // The observer registers itself at once; callers must call removeHandler to stop receiving
        // events.
        registrations.add(eventBus.addHandler(CommandInvokedEvent.TYPE, this));
        registrations.add(eventBus.addHandler(CommandCompletedEvent.TYPE, this));
    }

    /**
     * @param eventBus to register on
     * @param invoke registered to receive callbacks on the command invocation
     * @param classes specific gwt commands to track
     */
    public CommandInvocationObserver(EventBus eventBus, CommandInvokedHandler invoke, Class<?>... classes)
    {
        this(eventBus, classes);
        addCommandInvokedHandler(invoke);
    }

    /**
     * @param eventBus to register on
     * @param completed registered to receive callbacks on the command completion
     * @param classes specific gwt commands to track
     */
    public CommandInvocationObserver(EventBus eventBus, CommandCompletedHandler completed, Class<?>... classes)
    {
        this(eventBus, classes);
        addCommandCompletedHandler(completed);
    }

    /**
     * @param eventBus to register on
     * @param invoke registered to receive callbacks on the command invocation
     * @param completed registered to receive callbacks on the command completion
     * @param classes specific gwt commands to track
     */
    public CommandInvocationObserver(EventBus eventBus, CommandInvokedHandler invoke, CommandCompletedHandler completed, Class<?>... classes)
    {
        this(eventBus, classes);
        addCommandInvokedHandler(invoke);
        addCommandCompletedHandler(completed);
    }

    @Override
    public final void onCommandInvoked(CommandInvokedEvent event)
    {
        // Matching uses the exact runtime class, so subclasses of a tracked command are not
        // matched.
        if (classes.contains(event.getCommandInvoked().getClass())) {
            for (CommandInvokedHandler h : invoked) {
                h.onCommandInvoked(event);
            }
        }
    }

    @Override
    public final void onCommandCompleted(CommandCompletedEvent event)
    {
        // Same exact-class rule as for invocation.
        if (classes.contains(event.getCommandCompleted().getClass())) {
            for (CommandCompletedHandler h : completed) {
                h.onCommandCompleted(event);
            }
        }
    }

    /**
     * @param commandInvokedHandler to add
     * @return same for chaining
     */
    public CommandInvocationObserver addCommandInvokedHandler(CommandInvokedHandler commandInvokedHandler)
    {
        invoked.add(commandInvokedHandler);
        return this;
    }

    /**
     * @param commandCompletedHandler to add
     * @return same for chaining
     */
    public CommandInvocationObserver addCommandCompletedHandler(CommandCompletedHandler commandCompletedHandler)
    {
        completed.add(commandCompletedHandler);
        return this;
    }

    /**
     * Removes only the bus registrations; added handlers stay in the lists but no longer receive
     * events.
     */
    @Override
    public void removeHandler()
    {
        for (HandlerRegistration hr : registrations) {
            hr.removeHandler();
        }
    }
}
