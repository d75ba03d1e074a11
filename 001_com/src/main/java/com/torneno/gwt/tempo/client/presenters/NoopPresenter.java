package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.views.NoopView;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.PresenterSupport;

/**
 * Presenter for a NoopView. 
 */
public class NoopPresenter extends PresenterSupport<IsView> {
    public NoopPresenter() {
        // Defaults to a zero-width view.
        this(0);
    }
    
    /**
     * Create a new presenter with a NoopView that has the specified width.
     * 
     * @param width int, the width of the view.
     */
    public NoopPresenter(int width) {
        super(new NoopView(width));
    }
    
}
