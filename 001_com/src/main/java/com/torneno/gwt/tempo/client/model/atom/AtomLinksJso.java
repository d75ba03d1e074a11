/*
 * Array overlay of Atom links with two lookups. One returns all links whose rel begins with any of
 * several prefixes. The other returns the first link whose rel equals a given relation.
 */
package com.torneno.gwt.tempo.client.model.atom;

import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.google.common.base.Objects;
import com.google.gwt.core.client.JsArray;

import java.util.ArrayList;
import java.util.List;

public final class AtomLinksJso extends JsArray<AtomLinkJSOImpl> {

  protected AtomLinksJso() {
  }

  // A link matches when its rel starts with any of the given prefixes
  public List<AtomLinkJSO> getLinkStartingWithRel(String ...rels) {
    ArrayList<AtomLinkJSO> atomLinks = new ArrayList<AtomLinkJSO>();
    for (int i = 0; i < length(); i++) {
      AtomLinkJSO link = get(i);
      // trimToEmpty turns a missing rel into an empty string, which matches only an empty prefix.
      String linkRel = StringUtils.trimToEmpty(link.getRel());
      for (String rel : rels) {
        // break stops a link from being added twice when it matches several prefixes.
        if (linkRel.startsWith(rel)) {
          atomLinks.add(link);
          break;
        }
      }
    }
    return atomLinks;
  }

  /**
   * Exact match rather than prefix. Returns null when no link has that rel.
   */
  public AtomLinkJSOImpl getFirstLinkByRel(Constants.LinkRel rel) {
    for (int i = 0; i < length(); i++) {
      AtomLinkJSOImpl link = get(i);
      String linkRel = link.getRel();
      if (Objects.equal(rel.toString(), linkRel)) {
        return link;
      }
    }
    return null;
  }
}
