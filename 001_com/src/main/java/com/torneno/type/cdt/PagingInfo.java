/*
 * Wraps a typed value as paging settings: batch size, start index and sort order. Each has a
 * getter, and a setter that writes the field by name.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class PagingInfo extends AbstractCdt {
  public PagingInfo(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public PagingInfo(ExtendedDataTypeProvider provider) {
    super(provider, "PagingInfo");
  }

  /**
   * If the batch size is missing, this returns 0 instead of failing on unboxing. getStartIndex
   * uses the same guard, so reading an empty PagingInfo gives 0 and 0.
   */
  public int getBatchSize() {
    return integer("batchSize") == null ? 0 : integer("batchSize");
  }

  public List<SortInfo> getSort() {
    return this.<SortInfo>list("sort");
  }

  public void setBatchSize(int value) {
    set("batchSize", value);
  }

  public void setSort(List<SortInfo> value) {
    set("sort", value);
  }

  public void setStartIndex(int value) {
    set("startIndex", value);
  }

  public int getStartIndex() {
    return integer("startIndex") == null ? 0 : integer("startIndex");
  }
}
