/*
 * A labelled section whose content box is shown or hidden by clicking its bar, with a tooltip on
 * the bar that follows the state. The expanded state is not stored separately but read back from
 * the collapse label's visibility, which setExpanded keeps in step with the content and the expand
 * label. Widgets added through the HasWidgets methods go straight into the content box.
 */
package com.torneno.gwt.ui.components;

import com.talsatra.gwt.components.ui.BoxWithFloatedElementsPanel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FocusPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Widget;

import java.util.Iterator;

public class CollapsibleSection extends Composite implements HasWidgets {
    interface CollapsibleSectionUiBinder extends UiBinder<Widget, CollapsibleSection> {}

    private static CollapsibleSectionUiBinder uiBinder = GWT.create(CollapsibleSectionUiBinder.class);

    @UiField
    BoxWithFloatedElementsPanel content;

    @UiField
    FocusPanel bar;

    @UiField
    InlineLabel label, expand, collapse;

    /**
     * Null until set; setExpanded copies whichever one matches the new state onto the bar's title.
     */
    private String collapsedTooltip, expandedTooltip;

    public CollapsibleSection() {
        initWidget(uiBinder.createAndBindUi(this));
    }

    public CollapsibleSection(String label) {
        this();
        setLabel(label);
    }

    public void setLabel(String label) {
        this.label.setText(label);
    }

    public void setExpanded(boolean expanded) {
        content.setVisible(expanded);
        expand.setVisible(!expanded);
        collapse.setVisible(expanded);
        bar.setTitle(expanded ? expandedTooltip : collapsedTooltip);
    }

    public boolean isExpanded() {
        // Before setExpanded is first called, this reflects whatever visibility the template gave
        // the collapse label.
        return collapse.isVisible();
    }

    public void setExpandedTooltip(String tooltip) {
        expandedTooltip = tooltip;

        // Only updates the shown title when the section is already in this state; otherwise the
        // tooltip takes effect on the next toggle.
        if (isExpanded()) {
            bar.setTitle(tooltip);
        }
    }

    public void setCollapsedTooltip(String tooltip) {
        collapsedTooltip = tooltip;

        if (!isExpanded()) {
            bar.setTitle(tooltip);
        }
    }

    @UiHandler("bar")
    void clickedOnBar(ClickEvent event) {
        // Flips the state, e.g. a collapsed section becomes expanded and its bar shows
        // expandedTooltip.
        setExpanded(!isExpanded());
    }

    @Override
    public void add(Widget w) {
        content.add(w);
    }

    @Override
    public void clear() {
        content.clear();
    }

    @Override
    public Iterator<Widget> iterator() {
        return content.iterator();
    }

    @Override
    public boolean remove(Widget w) {
        return content.remove(w);
    }
}
