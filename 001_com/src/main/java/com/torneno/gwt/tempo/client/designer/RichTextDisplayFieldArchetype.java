/*
 * Contract for a labelled rich text field that can take a help tooltip, a skinny style and
 * tree-style designer styling driven by an attribute map.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabel;

import java.util.Map;

import javax.xml.namespace.QName;

public interface RichTextDisplayFieldArchetype extends Component, HasLabel, HasInstructions, RichTextDisplayArchetype, HasHelpTooltip {
  /**
   * Keys and values read from that map: the indent level and the display marker, such as expanded
   * or noMarker.
   */
  public static final QName INDENT = QName.valueOf("indent");
  public static final QName DISPLAY = QName.valueOf("display");

  public static final String EXPANDED = "expanded";
  public static final String COLLAPSED = "collapsed";
  public static final String CIRCLE = "circle";
  public static final String NO_MARKER = "noMarker";

  void setInterfaceDesignerStyling(Map<QName, String> attrs);
  void setSkinnyStyle();
}
