package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.resources.client.CssResource;

/**
 * CSS for components palette.
 */
public interface ComponentsPalette extends CssResource
{
}
