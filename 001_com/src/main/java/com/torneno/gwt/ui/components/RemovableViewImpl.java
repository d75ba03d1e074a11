/*
 * Frames another view in a focusable panel that has a delete button, and reports user actions to a
 * Handler. Clicking the panel or pressing Enter in it calls onClick, and clicking the delete
 * button calls onRemoved. Focus or mouse-over on the panel or button adds a highlight style to the
 * inner panel, and blur or mouse-out removes it. Read-only mode hides the delete button and
 * ignores later setHandler calls, but a handler set earlier keeps receiving events.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.event.dom.client.KeyDownEvent;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.resources.client.CssResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.Focusable;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * The implementation of a view that exposes a Remove button and a rectangular space
 * for another view.
 *
 */
public class RemovableViewImpl extends Composite implements RemovableView, Focusable {

    interface Binder extends UiBinder<FocusPanel, RemovableViewImpl> {}
    private static final Binder BINDER = GWT.create(Binder.class);

    interface Style extends CssResource {
        String insidePanelOnHover();
    }

    @UiField FocusPanel uiPanel;
    @UiField Button uiDelete;
    @UiField SimplePanel uiContainer;
    @UiField FlowPanel uiInsidePanel;

    @UiField Style style;

    private Handler handler;
    /**
     * Views start out editable, so setHandler takes effect until setReadOnly(true) is called.
     */
    private boolean readOnly = false;

    public RemovableViewImpl() {
        initWidget(BINDER.createAndBindUi(this));
    }

    @UiHandler("uiDelete")
    void onRemoved(ClickEvent event) {
        // Without a handler, the event is dropped.
        if (handler != null) {
            handler.onRemoved();
        }
    }

    @UiHandler("uiPanel")
    void onClick(ClickEvent event) {
        if (handler != null) {
            handler.onClick();
        }
    }

    @UiHandler("uiPanel")
    void onKeyDownEvent(KeyDownEvent event) {
        // Enter gives keyboard users the same action as a mouse click on the panel.
        if (KeyCodes.KEY_ENTER == event.getNativeKeyCode()
            && handler != null) {
            handler.onClick();
        }
    }

    /**
     * Focus on either the panel or the delete button shows the highlight.
     */
    @UiHandler({"uiPanel", "uiDelete"})
    void onFocus(FocusEvent event) {
        showBackground(true);
    }

    @UiHandler({"uiPanel", "uiDelete"})
    void onBlur(BlurEvent event) {
        showBackground(false);
    }

    @UiHandler("uiPanel")
    void handleMouseOverPanel(MouseOverEvent moe) {
        showBackground(true);
    }

    @UiHandler("uiPanel")
    void handleMouseOutPanel(MouseOutEvent moe) {
        showBackground(false);
    }

    @Override
    public void setHandler(Handler handler) {
        // In read-only mode the new handler is ignored and any earlier handler stays in place.
        if (!readOnly)
            this.handler = handler;
    }

    @Override
    public void setView(View view) {
        // A null view empties the container; any other view is placed into it as a Widget, which
        // the assertion checks when assertions are enabled.
        if (view == null) {
            uiContainer.clear();
        } else {
            assert (view instanceof Widget) : "View must be a Widget";
            uiContainer.setWidget((Widget) view);
        }
    }

    @Override
    public void setTitle(String title) {
        // The title goes on the outer panel; the delete button's title is set separately through
        // setRemoveTitle.
        uiPanel.setTitle(title);
    }

    private void showBackground(boolean show) {
        if (show) {
            uiInsidePanel.addStyleName(style.insidePanelOnHover());
        } else {
            uiInsidePanel.removeStyleName(style.insidePanelOnHover());
        }
    }

    /**
     * All Focusable methods delegate to uiPanel, so tab order, access key and focus refer to the
     * outer panel and not to the delete button.
     */
    @Override
    public int getTabIndex() {
        return uiPanel.getTabIndex();
    }

    @Override
    public void setAccessKey(char key) {
        uiPanel.setAccessKey(key);
    }

    @Override
    public void setFocus(boolean focused) {
        uiPanel.setFocus(focused);
    }

    @Override
    public void setTabIndex(int index) {
        uiPanel.setTabIndex(index);
    }

    @Override
    public void setRemoveTitle(String title) {
        uiDelete.setTitle(title);
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        // Only the delete button is hidden; panel clicks still reach a handler that was set
        // earlier.
        uiDelete.setVisible(!readOnly);
    }

    @Override
    public boolean getReadOnly() {
        return readOnly;
    }
}
