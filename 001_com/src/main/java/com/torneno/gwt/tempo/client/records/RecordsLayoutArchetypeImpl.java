/*
 * A UiBinder implementation of the records layout with a facets panel, a title, a clickable logo
 * and a feed body. The content setters clear their panel before appending, so each call replaces
 * the earlier widgets. Message setters pass their strings to the FeedComponent. The creator calls
 * these setters again on every rebuild.
 */
package com.torneno.gwt.tempo.client.records;

import com.talsatra.css.sail.LayoutStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.component.SimpleMessageViewImpl;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

public class RecordsLayoutArchetypeImpl extends Composite implements RecordsLayoutArchetype {

    private static UiBinder<Widget, RecordsLayoutArchetypeImpl> uiBinder = GWT.create(RecordsLayoutUiBinder.class);

    interface RecordsLayoutUiBinder extends UiBinder<Widget, RecordsLayoutArchetypeImpl> {
    }

    @UiField FlowPanel facetsPanel;
    @UiField SimpleMessageViewImpl titleContainer;
    @UiField Image logo;
    @UiField FeedComponent feedContents;

    @UiField(provided = true) LayoutStyle layoutStyle = SailResources.SAIL_USER_CSS.layoutStyle();

    private HandlerRegistration logoClickRegistration;

    public RecordsLayoutArchetypeImpl() {
        initWidget(uiBinder.createAndBindUi(this));

        // Removing the width and height attributes leaves the logo's size to its styles instead of
        // fixed attribute values.
        logo.getElement().removeAttribute("width");
        logo.getElement().removeAttribute("height");

        // setStyleName replaces any style names the panel already has with the left-navigation
        // style.
        facetsPanel.setStyleName(layoutStyle.leftNavContents());
    }

    @Override
    public void setContents(List<Widget> widgets) {
        // Clearing first makes each call replace the feed contents rather than add to them.
        feedContents.getContainer().clear();
        appendAll(feedContents.getContainer(), widgets);
    }

    @Override
    public void setInfoMessage(String safeHtml) {
        feedContents.setInformationMessageAndDisplay(safeHtml);
    }

    @Override
    public void setFooterMessage(String footerMessage) {
        feedContents.setFooterContents(footerMessage);
    }

    @Override
    public void setFacetsPanel(List<Widget> widgets) {
        facetsPanel.clear();
        appendAll(facetsPanel, widgets);
    }

    @Override
    public void setTitle(String title) {
        titleContainer.setLabel(title);
        // An empty or null title hides the container, but a non-empty title does not show it
        // again. Otherwise, visibility is decided only by setTitleVisibility.
        if (Strings.isNullOrEmpty(title)) {
            titleContainer.setVisible(false);
        }
    }

    @Override
    public void setLogoClickHandler(ClickHandler handler) {
        // The handler of an earlier call is replaced, so a rebuild does not add a second one.
        if (logoClickRegistration != null) {
            logoClickRegistration.removeHandler();
        }
        // The registration is kept so that the next call can remove this handler.
        logoClickRegistration = logo.addClickHandler(handler);
    }

    @Override
    public void setLogoVisibility(boolean visible) {
        logo.setVisible(visible);
    }

    @Override
    public void setTitleVisibility(boolean visible) {
        titleContainer.setVisible(visible);
    }

    private void appendAll(FlowPanel panel, List<Widget> widgets) {
        // Widgets are added in list order.
        for (Widget widget : widgets) {
            panel.add(widget);
        }
    }

    @Override
    public Widget asWidget() {
        return this;
    }

}
