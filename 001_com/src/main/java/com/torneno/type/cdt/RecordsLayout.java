/*
 * A layout of records with contents, a search box, user filters and a view. Scalar fields come
 * through the string and integer helpers, and nested parts come through model and list.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class RecordsLayout extends AbstractCdt implements Component, HasContents {
  public RecordsLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public RecordsLayout(ExtendedDataTypeProvider provider) {
    super(provider, "RecordsLayout");
  }

  /**
   * A missing batchSize reads as 0. The helper is called twice, once to test for null and once for
   * the value.
   */
  public int getBatchSize() {
    return integer("batchSize") == null ? 0 : integer("batchSize");
  }

  public List<Object> getContents() {
    return this.<Object>list("contents");
  }

  public Object getLayoutConfig() {
    return model("layoutConfig");
  }

  public SearchBox getSearchBox() {
    return model("searchBox");
  }

  public String getTitle() {
    return string("title");
  }

  /**
   * Follows the same null-to-0 rule as getBatchSize, so a caller cannot tell an absent totalCount
   * from a real zero.
   */
  public int getTotalCount() {
    return integer("totalCount") == null ? 0 : integer("totalCount");
  }

  public List<SectionLayout> getUserFilters() {
    return this.<SectionLayout>list("userFilters");
  }

  public SelectableItemListField getView() {
    return model("view");
  }
}
