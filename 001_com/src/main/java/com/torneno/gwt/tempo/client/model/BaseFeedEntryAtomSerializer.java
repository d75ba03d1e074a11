package com.torneno.gwt.tempo.client.model;

import com.google.gwt.xml.client.Element;
import com.google.gwt.xml.client.XMLParser;

/**
 * Creates the namespaced elements the Atom entry serializers append to their documents.
 */
public final class BaseFeedEntryAtomSerializer {

  private BaseFeedEntryAtomSerializer() {
  }

  /** An element named prefix:name in the namespace ns; appending it to another document moves it there. */
  public static Element createElementNS(String name, String prefix, String ns) {
    // Name, prefix and ns go into the markup unescaped, so each must already be valid XML. For
    // example, name "entry", prefix "a" and ns "urn:x" give <a:entry xmlns:a="urn:x"/>.
    return XMLParser.parse("<" + prefix + ":" + name + " xmlns:" + prefix + "=\"" + ns + "\"/>").getDocumentElement();
  }
}
