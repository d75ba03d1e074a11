package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.event.shared.GwtEvent;

/**
 * An event that indicates that the submit button was clicked by the user.
 */
public class SubmitButtonClicked extends GwtEvent<SubmitButtonClickedHandler> {
	
	/**
	 * Shared type key that handlers register against for submit clicks.
	 */
	public static GwtEvent.Type<SubmitButtonClickedHandler> TYPE = new GwtEvent.Type<SubmitButtonClickedHandler>();
	
	@Override
	public Type<SubmitButtonClickedHandler> getAssociatedType() {
		return TYPE;
	}

	@Override
	protected void dispatch(SubmitButtonClickedHandler handler) {
		handler.onButtonClicked(this);
	}

}
