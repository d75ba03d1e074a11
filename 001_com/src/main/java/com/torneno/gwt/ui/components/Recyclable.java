package com.torneno.gwt.ui.components;

/**
 * An interface which elements that support RecyclerList must implement
 *
 */

public interface Recyclable {
    public void init();
    /**
     * Called to clear an element's state so it can be reused.
     */
    public void reset();
}
