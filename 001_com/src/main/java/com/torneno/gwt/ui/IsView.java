package com.torneno.gwt.ui;

import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.user.client.ui.IsWidget;

/**
 * Represents an AUI component as an IsWidget.
 */
public interface IsView extends IsWidget, HasVisibility
{
}
