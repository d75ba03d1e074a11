package com.torneno.uidesigner.conf;

import com.torneno.type.cdt.HasForeignAttributes;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A configuration of a user interface component. Its foreign attributes are extra attributes keyed by
 * qualified name, such as the id, style and rendering hints.
 */
public interface Component extends HasForeignAttributes {
  /**
   * These keys of the foreign attributes have no namespace; QName equality includes the namespace,
   * so a key with one never matches.
   */
  public static final QName ATTR_ID = new QName("id");
  public static final QName BANNER_TEXT = new QName("bannerText");
  public static final QName DIRTY_FLAG = new QName("dirtyFlag");
  public static final QName DIRTY_MESSAGE = new QName("dirtyMessage");
  public static final QName INTERFACE_DESIGNER_STYLE = new QName("interfaceDesignerStyle");
  public static final QName MODAL_HEIGHT_QNAME = new QName("modalHeight");
  public static final QName MODAL_STYLE_QNAME = new QName("modalStyle");
  public static final QName MODAL_WIDTH_QNAME = new QName("modalWidth");
  public static final QName REFRESH = new QName("refresh");
  public static final QName RENDERED_DIALOG_IDS_QNAME = new QName("renderedDialogIds");
  public static final QName RENDERING_MODE_QNAME = new QName("renderingMode");
  public static final QName STYLE = new QName("style");

  /**
   * Keyed by the QName constants of this interface, among others.
   */
  Map<QName, String> getForeignAttributes();

  String getCustomStyle();
}
