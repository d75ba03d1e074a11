package com.talsatra.gwt.components.ui.toolbar;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * A component that can sit in a toolbar.
 */
public interface ToolbarButton extends IsWidget {
}
