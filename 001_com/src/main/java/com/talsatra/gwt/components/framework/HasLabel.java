package com.talsatra.gwt.components.framework;

/**
 * A component that shows a label: the toolkit's name for the first commit's
 * {@link com.torneno.gwt.ui.aui.components.HasLabel}.
 */
public interface HasLabel extends com.torneno.gwt.ui.aui.components.HasLabel {
}
