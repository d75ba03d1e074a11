package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.HasLabelForId;
import com.talsatra.gwt.components.highlight.ContainerIsSelectable;
import com.google.gwt.user.client.ui.Widget;

/**
 * A small, reusable component that exposes RichTextDisplay-ish behavior to both the Sail
 * RichTextDisplay and the uipreview version
 */
public interface RichTextDisplayArchetype extends HasLabelForId, ContainerIsSelectable {
  /**
   * Places the given widget as the display's content.
   */
  void setMainElement(Widget element);
}
