/*
 * Holds a single content widget for a hover; setWidget replaces whatever the panel held before.
 * shouldHide always returns true, and reset and registerHideHandler do nothing. init binds the
 * template only once, guarded by the initialized flag, so the constructor's call and later
 * Recyclable init calls don't bind it twice.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Singleton;

@Singleton
public class SAILHoverComponent extends HoveredComposite implements Recyclable {

    interface SAILHoverComponentUiBinder extends UiBinder<Widget, SAILHoverComponent> {
    }

    private static SAILHoverComponentUiBinder uiBinder = GWT
            .create(SAILHoverComponentUiBinder.class);

    // z-index for the hover component
    protected static final int HOVER_COMPONENT_Z_INDEX = 10000;

    @UiField
    HTMLPanel hoverPanelContent;

    private boolean initialized;

    public SAILHoverComponent() {
        init();
    }

    public SAILHoverComponent(Widget widget) {
        this();
        setWidget(widget);
    }

    /**
     * Clearing first means the panel holds only the given widget.
     */
    public void setWidget(Widget widget) {
        hoverPanelContent.clear();
        hoverPanelContent.add(widget);
    }

    @Override
    public boolean shouldHide() {
        return true;
    }

    @Override
    public void init() {
        // A Composite accepts initWidget only once, so repeated init calls return here.
        if (initialized) {
            return;
        }
        initWidget(uiBinder.createAndBindUi(this));
        initialized = true;
    }

    @Override
    public void registerHideHandler(HideHandler handler) {
    }

    @Override
    public void reset() {
    }

}
