/*
 * Base for a card widget showing a record's title label and a follow button inside UiBinder-bound
 * panels. The constructor injects the card stylesheet; init then styles the follow button and
 * gives the title a debug id, so it must run after the subclass has bound the fields or it fails
 * on null fields. reset hides the label, the button and the button panel together. Clicks on the
 * follow button are re-fired from the card, so handlers added through addClickHandler receive
 * them.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.sail.ButtonWidgetArchetypeImplStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.ui.components.HideHandler;
import com.torneno.gwt.ui.components.HoveredComposite;
import com.torneno.gwt.ui.components.NewsHoverPanelText;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;

/**
 * Base implementation for a record card
 */
public abstract class AbstractRecordCard extends HoveredComposite implements HasClickHandlers, com.talsatra.gwt.components.framework.HasLabel {

    /**
     * Debug id given to the title label in init.
     */
    public static final String TITLE_DEBUG_ID = "recordTitle";
    @SuppressWarnings("GwtCssResourceErrors")
    private static final RecordCardResources RESOURCES = GWT.create(RecordCardResources.class);
    protected static final NewsHoverPanelText TEXT = GWT.create(NewsHoverPanelText.class);

    /**
     * Button styles shared by all cards; init adds their common class to the follow button.
     */
    static final ButtonWidgetArchetypeImplStyle buttonStyles = SailResources.SAIL_USER_CSS.buttonWidgetArchetype();

    @UiField FlowPanel container, mainPanel;
    @UiField HTMLPanel label;
    @UiField FlowPanel buttonPanel;
    @UiField Button followButton;

    public AbstractRecordCard() {
        RESOURCES.style().ensureInjected();
    }

    public void init(){
        followButton.addStyleName(buttonStyles.common());
        label.ensureDebugId(TITLE_DEBUG_ID);
    }

    public void reset() {
        label.setVisible(false);
        followButton.setVisible(false);
        buttonPanel.setVisible(false);
    }

    public abstract void setFollowInformation(boolean following);

    @UiHandler("followButton")
    protected void onClick(ClickEvent event) {
        fireEvent(event);
    }

    @Override
    public void setLabel(String label) {
        // Sets plain text, so markup in the label string is shown literally rather than
        // interpreted.
        this.label.getElement().setInnerText(label);
    }

    @Override
    public HandlerRegistration addClickHandler(ClickHandler handler) {
        return addHandler(handler, ClickEvent.getType());
    }

    /**
     * Always reports the card as hideable, and registerHideHandler discards its handler, so this
     * class never notifies hide handlers.
     */
    @Override
    public boolean shouldHide() {
        return true;
    }

    @Override
    public void registerHideHandler(HideHandler handler) {}
}
