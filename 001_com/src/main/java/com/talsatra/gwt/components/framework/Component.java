package com.talsatra.gwt.components.framework;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * A toolkit component: anything that can be shown as a widget.
 */
public interface Component extends IsWidget {
}
