package com.talsatra.gwt.components.ui.tooltip;

import javax.xml.namespace.QName;

/**
 * The toolkit's tooltip: a text shown beside an element while the mouse is over it.
 */
public interface ToolTipArchetype {
  /** The foreign attribute of a component configuration that holds its tooltip text. */
  QName TOOLTIP_TAG = new QName("tooltip");

  /** Where the tooltip shows, relative to its element. */
  enum Position {
    /**
     * ToolTip matches these rel values on elements. Changing one untags elements in markup that
     * still carry the old value.
     */
    TOP("tooltip_top"),
    BOTTOM("tooltip_bottom"),
    LEFT("tooltip_left"),
    RIGHT("tooltip_right"),
    BELOW_LEFT_EDGE("tooltip_below_left");

    private final String relValue;

    Position(String relValue) {
      this.relValue = relValue;
    }

    /** @return the value of the "rel" attribute that tags an element for this position */
    public String getRelValue() {
      return relValue;
    }

    /** @return the position of that name (any case), or the default when null or unknown */
    public static Position valueOf(String name, Position defaultPosition) {
      // Case and surrounding spaces are ignored. Null, blank or unknown names give
      // defaultPosition, which may itself be null.
      if (name != null) {
        for (Position position : values()) {
          if (position.name().equalsIgnoreCase(name.trim())) {
            return position;
          }
        }
      }
      return defaultPosition;
    }

    /** @return the position whose rel value this is, or null */
    static Position fromRelValue(String relValue) {
      for (Position position : values()) {
        // The match is exact and case-sensitive; a null or unknown value gives null.
        if (position.relValue.equals(relValue)) {
          return position;
        }
      }
      return null;
    }
  }
}
