/*
 * Qualified names, without a namespace, of the attributes that set a hover panel's size, its
 * position, its arrow position and its x and y offsets.
 */
package com.torneno.uidesigner.conf;

import javax.xml.namespace.QName;

public class HoverPanelConstants {
  public static final QName ARROW_POSITION_QNAME = new QName("arrowPosition");
  public static final QName HEIGHT_QNAME = new QName("height");
  public static final QName PANEL_POSITION_QNAME = new QName("panelPosition");
  public static final QName WIDTH_QNAME = new QName("width");
  public static final QName X_POSITION_QNAME = new QName("xPosition");
  public static final QName Y_POSITION_QNAME = new QName("yPosition");
}
