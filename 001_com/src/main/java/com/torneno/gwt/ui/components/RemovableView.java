package com.torneno.gwt.ui.components;

/**
 * A view that exposes a Remove button and a rectangular space
 * for another view.
 *
 */
public interface RemovableView extends DecoratorView {

    /**
     * Callbacks from the view; onClick fires on a panel click or the Enter key, and onRemoved
     * fires when the Remove button is pressed.
     */
    public interface Handler {
        void onClick();
        void onRemoved();
    }

    void setHandler(Handler handler);

    void setRemoveTitle(String title);

    /**
     * In read-only mode the Remove button is hidden.
     */
    void setReadOnly(boolean readOnly);

    boolean getReadOnly();

}
