package com.torneno.gwt.tempo.client.records;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Basic Records Layout archetype to support common functionality across
 * Grid, Feed, and potentially other Record layout archetypes.
 */
public interface RecordsLayoutArchetype extends Component {
    /**
     * Implementations append to what is already there, so repeated calls add widgets and do not
     * replace them.
     */
    void setContents(List<Widget> contents);
    void setInfoMessage(String infoMessage);
    void setFooterMessage(String footerMessage);
    void setFacetsPanel(List<Widget> facetWidgets);
    void setTitle(String title);
    void setLogoClickHandler(ClickHandler clickHandler);
    void setLogoVisibility(boolean b);
    void setTitleVisibility(boolean b);
}
