/*
 * Callback signalling that editing ended and whether it was canceled.
 */
package com.torneno.gwt.ui.components;

public interface EditingHandler
{
	void onEnd(boolean canceled);
}
