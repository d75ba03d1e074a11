package com.torneno.gwt.tempo.client.views;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.user.client.ui.SimplePanel;

public class SimpleReactViewImpl extends SimplePanel implements SimpleReactView {

	/**
	 * Set once listeners are added and never reset, so listeners are attached only once for the
	 * life of this view.
	 */
	private boolean hasListeners = false;

	@Override
	public boolean hasListeners() {
		return hasListeners;
	}

	@Override
	public void listenersAdded() {
		hasListeners = true;
	}

	@Override
	public void setComponent(EmbeddedWebComponent component) {
		setWidget(component);
	}

	@Override
	public EmbeddedWebComponent getComponent() {
		// Casts the current child; it is null when no component has been set.
		return (EmbeddedWebComponent) getWidget();
	}

	@Override
	public void setComponentAttribute(String attributeName, String attributeValue) {
		((EmbeddedWebComponent) getWidget()).setAttribute(attributeName, attributeValue);
	}

	@Override
	protected void onUnload() {
		// Tears down the rendered components before the panel detaches its child. The view may be
		// unloaded again after that (the singleton TempoView is detached and re-added to the root
		// panel on every place change), when it no longer holds a child.
		if (getWidget() != null) {
			destroy(getWidget().getElement());
			clear();
		}
	}

	/**
	 * Tears down the components rendered in the given element.
	 */
	public native void destroy(JavaScriptObject el) /*-{
		$wnd.UiComponents.unmountReact(el);
	}-*/;

}
