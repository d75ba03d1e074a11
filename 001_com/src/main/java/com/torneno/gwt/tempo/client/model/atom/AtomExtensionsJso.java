/*
 * Array overlay of Atom extensions. getFirstExtension scans in order and returns the first entry
 * whose name equals the argument, or null, with an unchecked cast to the caller's type.
 */
package com.torneno.gwt.tempo.client.model.atom;

import com.google.gwt.core.client.JsArray;

public final class AtomExtensionsJso extends JsArray<ExtensionJSO> {

  protected AtomExtensionsJso() { }

  @SuppressWarnings("unchecked")
  public <T extends ExtensionJSO> T getFirstExtension(final String name) {
    for (int i = 0; i < this.length(); i++) {
      ExtensionJSO e = get(i);
      if (name.equals(e.getName())) {
        return (T) e;
      }
    }
    return null;
  }
}
