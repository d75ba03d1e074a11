/*
 * Declares a site menu tab view: a labelled, titled component with an icon, a link target and a
 * page URL stub. It can be marked selected, accepts click and key press handlers, and handles
 * place change events itself.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.torneno.gwt.ui.aui.components.HasTitle;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.KeyPressHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.place.shared.PlaceChangeEvent;

public interface SiteMenuTabView extends Component, HasLabel, HasTitle, PlaceChangeEvent.Handler {

	public void setIcon(String iconUri);
    public void setHref(String href);
    public void setPageUrlStub(String pageUrlStub);
    public void setAsSelected();
    public HandlerRegistration addClickHandler(ClickHandler handler);
    public HandlerRegistration addKeyPressHandler(KeyPressHandler handler);

}
