/*
 * Exposes extra attributes keyed by XML qualified name, with string values.
 */
package com.torneno.type.cdt;

import java.util.Map;
import javax.xml.namespace.QName;

/**
 * Has foreign attributes.
 */
public interface HasForeignAttributes {
  Map<QName, String> getForeignAttributes();
}
