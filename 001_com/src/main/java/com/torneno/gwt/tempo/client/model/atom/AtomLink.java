/*
 * Read access to an Atom link's href, rel, title and MIME type.
 */
package com.torneno.gwt.tempo.client.model.atom;

public interface AtomLink {
  String getHref();
  String getRel();
  String getTitle();
  String getMimeType();
}
