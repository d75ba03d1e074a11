/*
 * Lets callers fill a labelled field with video widgets and set or remove its help tooltip.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.ui.FieldLayoutComponent;

/**
 * A labelled field showing videos.
 */
public interface VideoFieldArchetype extends FieldLayoutComponent, HasHelpTooltip {
  void setVideos(Widget[] videos);
}
