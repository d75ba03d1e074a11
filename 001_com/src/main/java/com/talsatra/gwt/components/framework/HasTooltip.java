package com.talsatra.gwt.components.framework;

import com.google.gwt.user.client.ui.IsWidget;

/**
 * A component that can carry a tooltip (see {@link TooltipStyle}).
 */
public interface HasTooltip extends IsWidget {
}
