package com.torneno.type.cdt;

import java.util.Map;

import javax.xml.namespace.QName;

/**
 * A link: relation, target, title and further attributes (such as its method and media type).
 */
public interface LinkLike {

  /**
   * Method, media type and similar properties, keyed by qualified name.
   */
  Map<QName, String> getForeignAttributes();

  String getHref();

  String getRel();

  String getTitle();
}
