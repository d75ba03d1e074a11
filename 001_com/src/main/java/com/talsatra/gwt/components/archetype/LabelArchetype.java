/*
 * Contract of a text label that adds a tooltip, a help tooltip, client alignment and a settable
 * style name to the label text.
 */
package com.talsatra.gwt.components.archetype;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.framework.HasTooltip;
import com.talsatra.gwt.components.ui.HasClientAlign;

/**
 * A text label.
 */
public interface LabelArchetype extends Component, HasLabel, HasTooltip, HasHelpTooltip, HasClientAlign {
  void setStyleName(String styleName);
}
