package com.torneno.gwt.ui;

import com.google.gwt.core.client.Scheduler;

import java.util.Iterator;

/**
 * Provides an easy way to iterate over a list.
 *
 * ex.)
 * IterableRepeatingCommand<String> rc = new IterableRepeatingCommand<String>(items) {
 *     protected void execute(String item) { ... }
 * };
 *
 * Scheduler.get().scheduleIncremental(rc);
 */
public abstract class IterableRepeatingCommand<T> implements Scheduler.RepeatingCommand
{
    /**
     * Current stop of iterator.
     */
    private Iterator<T> iterator;

    /**
     * Did we call onStart already.
     */
    private boolean started = false;

    /**
     * Did we call onEnd already?
     */
    private boolean ended = false;

    /**
     * Did we cancel the RepeatingCommand?
     */
    private boolean cancel = false;

    /**
     * Current index being iterated over in the Iterator<T>.
     */
    private int index = 0;

    /**
     * Set the list to be iterated over.
     *
     * @param items of T that we will iterate over
     */
    public IterableRepeatingCommand(Iterable<T> items)
    {
        if (items != null) {
            this.iterator = items.iterator();
        } else {
            this.iterator = null;
        }
    }

    /**
     * @return true if the loop has started.
     */
    public boolean isStarted()
    {
        return started;
    }

    /**
     * @return true if a cancel command was called on this.
     */
    public boolean isCanceled()
    {
        return cancel;
    }

    /**
     * @return the current index as the object is being iterated over
     */
    public int getCurrentIndex()
    {
        return index;
    }

    /**
     * Cancel processing on first opportunity.
     */
    public void cancel()
    {
        this.cancel = true;
    }

    /**
     * Each call processes one item. onStart runs once, before the first item. onEnd runs once when
     * items run out or after a cancel is seen. Returning false stops the scheduler.
     */
    @Override
    public final boolean execute()
    {
        try {
            if (ended) return false;
            if (!started) {
                onStart();
                started = true;
            }
            // A cancel takes effect on the next call, not during the current item.
            if (cancel || (iterator == null) || !iterator.hasNext()) {
                invokeOnEnd();
                return false;
            }
            else {
                T item = iterator.next();
                ++index;
                execute(item);
                // Ending here, rather than on the next call, runs onEnd in the same pass as the
                // last item.
                boolean moreWork = iterator.hasNext();
                if (!moreWork) {
                    invokeOnEnd();
                }
                return moreWork;
            }
        } catch (Exception e) {
            // After an exception later calls return false without running onEnd.
            ended = true;
            iterator = null;
            throw new RuntimeException(e);
        }
    }

    /**
     * Marks the iteration as ended and calls onEnd.
     */
    private void invokeOnEnd()
    {
        ended = true;
        iterator = null;
        onEnd();
    }

    /**
     * Method to override for each item.
     *
     * @param item in list
     */
    protected abstract void execute(T item);

    /**
     * Called before iteration begins.
     */
    protected void onStart() {}

    /**
     * Called when iteration is complete.
     */
    protected void onEnd() {}
}
