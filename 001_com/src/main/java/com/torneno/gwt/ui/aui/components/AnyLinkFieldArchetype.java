/*
 * Contract for a link field that has a label, label position, instructions, client alignment,
 * secondary actions and a help tooltip. Beyond those, it adds one method for supplying the links
 * as widgets.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabelPosition;
import com.talsatra.gwt.components.ui.HasClientAlign;
import com.google.gwt.user.client.ui.IsWidget;

public interface AnyLinkFieldArchetype extends Component,
                                                                  com.talsatra.gwt.components.framework.HasLabel,
                                                                  HasLabelPosition,
                                                                  HasInstructions,
                                                                  HasClientAlign,
                                                                  HasSecondaryActions,
                                                                  HasHelpTooltip {
  /**
   * AnyLinkField treats a null array as no change and keeps any links it already had.
   */
  void setLinks(IsWidget[] links);
}
