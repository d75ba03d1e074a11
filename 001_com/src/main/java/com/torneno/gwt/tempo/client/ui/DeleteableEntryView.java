package com.torneno.gwt.tempo.client.ui;

/**
 * An activity stream view mixin interface for entries that can be deleted by the current user.
 */
public interface DeleteableEntryView {

    /**
     * Implemented by presenters of entries the current user may delete.
     */
    public interface Presenter {

        /**
         * Called when the delete button has been clicked
         */
        void onDelete();

    }
}
