/*
 * Array overlay of Atom categories with lookups by scheme alone or by scheme and term, both
 * scanning in array order.
 */
package com.torneno.gwt.tempo.client.model.atom;

import com.torneno.tempo.common.Constants;
import com.google.common.base.Objects;
import com.google.gwt.core.client.JsArray;

public final class AtomFeedCategoriesJso extends JsArray<AtomCategoryJSO> {

  protected AtomFeedCategoriesJso() {}

  /**
   * Objects.equal tolerates a null scheme on a category, which simply never matches. Returns null
   * when no category matches.
   */
  public AtomCategoryJSO getFirstCategoryByScheme(Constants.CategoryScheme scheme) {
    for (int i = 0; i < length(); i++) {
      AtomCategoryJSO category = get(i);
      String categoryScheme = category.getScheme();
      if (Objects.equal(scheme.toString(), categoryScheme)) {
        return category;
      }
    }
    return null;
  }

  /**
   * Checks every category, not only the first one with the scheme. For example, with categories
   * (S, a) and (S, b), looking up (S, b) returns true, while getFirstCategoryByScheme(S) returns
   * (S, a).
   */
  public boolean containsCategory(Constants.CategoryScheme scheme, Constants.CategoryTerm term) {
    for (int i = 0; i < length(); i++) {
      AtomCategoryJSO category = get(i);
      String categoryScheme = category.getScheme();
      if (Objects.equal(scheme.toString(), categoryScheme)
              && Objects.equal(category.getTerm(), term.toString())) {
        return true;
      }
    }
    return false;
  }
}
