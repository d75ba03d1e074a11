package com.torneno.gwt.tempo.client.ui;

import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.UIObject;

/**
 * A panel with an arrow, shown on hover.
 */
public interface HoverPanel extends IsWidget {

    /**
     * Displays this HoverPanel.
     */
    public void show();

    /**
     * Displays this HoverPanel relative to the given UIObject.
     *
     * @param relativeObject                    The UIObject to calculate the position for
     */
    public void showRelativeTo(UIObject relativeObject);

    /**
     * Hides this HoverPanel.
     */
    public void hide();

    /**
     * Fades this HoverPanel out.
     */
    public void fade();


}
