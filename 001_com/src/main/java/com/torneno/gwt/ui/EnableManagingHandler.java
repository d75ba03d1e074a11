package com.torneno.gwt.ui;

import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandCompletedHandler;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;

/**
 * Provides enabling and disabling of components by
 * using a {@link CommandInvocationObserver}
 *
 * Note that removeHandler() needs to be explicitly called for this class.
 */
public class EnableManagingHandler
    implements CommandInvokedHandler, CommandCompletedHandler, HandlerRegistration
{
    /**
     * Items that will change when state has changed
     */
    private HasEnabled[] enableArray = new HasEnabled[0];

    /**
     * Initial state of the HasEnabled[]
     */
    private ArrayList<Boolean> initialState = new ArrayList<>();

    /**
     * Number of tracked commands invoked and not yet completed.
     */
    private int running;

    /**
     * CommandInvocationListener to parse GwtCommands.
     */
    private final CommandInvocationObserver listener;

    /**
     * @param eventBus to register on
     * @param classes specific gwt commands to track
     */
    public EnableManagingHandler(EventBus eventBus, Class<?>... classes)
    {
        // This object serves as both the invoked and the completed handler, so one observer covers
        // both events.
        listener = new CommandInvocationObserver(eventBus, this, this, classes);
    }

    /**
     * Sets the items that are disabled while a tracked command runs
     * and restored to their prior state when it completes.
     *
     * @param enableArray as HasEnabled[]
     * @return this for chaining
     */
    public EnableManagingHandler setItemsToDisable(HasEnabled... enableArray)
    {
        // A null array is treated as empty, so the event handlers never iterate null.
        this.enableArray = (enableArray == null ? new HasEnabled[0] : enableArray);
        this.initialState = new ArrayList<Boolean>(this.enableArray.length);
        return this;
    }

    @Override
    public void onCommandInvoked(CommandInvokedEvent event)
    {
        // The saved states are taken only when no tracked command is already running, so nested or
        // overlapping commands keep the states saved before the first one.
        if (running++ > 0) {
            return;
        }
        initialState.clear();
        for (HasEnabled has : enableArray) {
            initialState.add(Boolean.valueOf(has.isEnabled()));
            has.setEnabled(false);
        }
    }

    @Override
    public void onCommandCompleted(CommandCompletedEvent event)
    {
        // Assumes an invocation ran first; a completion with no saved states would fail with an
        // index error.
        if (running > 0 && --running > 0) {
            return;
        }
        for (int i = 0; i < enableArray.length; i++) {
            enableArray[i].setEnabled(initialState.get(i).booleanValue());
        }
    }

    @Override
    public void removeHandler()
    {
        listener.removeHandler();
    }
}
