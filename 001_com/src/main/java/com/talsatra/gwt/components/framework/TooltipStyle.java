package com.talsatra.gwt.components.framework;

import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.talsatra.gwt.components.ui.tooltip.ToolTipArchetype;

/**
 * How a component shows its tooltip: the browser's own title, or the toolkit's styled tooltip.
 */
public enum TooltipStyle {
  NATIVE {
    @Override
    public void setupTooltip(String text, HasTooltip component, ToolTipArchetype.Position position) {
      Widget widget = component.asWidget();
      // The styled tooltip is removed first, so only the title shows.
      ToolTip.removeToolTip(widget);
      widget.setTitle(text);
    }
  },
  TALSATRA {
    @Override
    public void setupTooltip(String text, HasTooltip component, ToolTipArchetype.Position position) {
      Widget widget = component.asWidget();
      // The title is cleared so the browser does not show its own tooltip as well.
      widget.setTitle("");
      if (text.isEmpty()) {
        ToolTip.removeToolTip(widget);
      } else {
        ToolTip.tagForToolTip(widget, text, position);
      }
    }
  };

  /** Shows the text (an empty text removes the tooltip) on the component. */
  public abstract void setupTooltip(String text, HasTooltip component, ToolTipArchetype.Position position);

  /** @return the style of that name (any case), or the default when the name is null or unknown */
  public static TooltipStyle valueOfOrDefault(String name, TooltipStyle defaultStyle) {
    // The name is trimmed and matched in any case: " native " gives NATIVE. A null default may be
    // returned.
    if (name != null) {
      for (TooltipStyle style : values()) {
        if (style.name().equalsIgnoreCase(name.trim())) {
          return style;
        }
      }
    }
    return defaultStyle;
  }
}
