/*
 * Defines a GWT event with one shared static TYPE; dispatch delivers it to a ButtonClickedHandler
 * by calling onButtonClicked.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.shared.GwtEvent;

public class ButtonClicked extends GwtEvent<ButtonClickedHandler> {

    public static Type<ButtonClickedHandler> TYPE = new Type<ButtonClickedHandler>();

    @Override
    public Type<ButtonClickedHandler> getAssociatedType() {
	return TYPE;
    }

    @Override
    protected void dispatch(ButtonClickedHandler handler) {
	handler.onButtonClicked(this);
    }

}
