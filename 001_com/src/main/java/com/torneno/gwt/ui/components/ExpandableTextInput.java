package com.torneno.gwt.ui.components;

/**
 * Text input whose display width can grow.
 */
public interface ExpandableTextInput extends TextInput
{

	/**
	 * Programmatically removes the display width changes.
	 */
	void collapse();
}
