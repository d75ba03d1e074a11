/*
 * ReactView that holds an EmbeddedWebComponent and sets string attributes on it by name.
 */
package com.torneno.gwt.tempo.client.views;

public interface SimpleReactView extends ReactView {

	void setComponent(EmbeddedWebComponent component);

	EmbeddedWebComponent getComponent();

	void setComponentAttribute(String attributeName, String attributeValue);
}
