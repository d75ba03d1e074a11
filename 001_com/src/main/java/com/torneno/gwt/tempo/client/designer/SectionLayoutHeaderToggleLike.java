package com.torneno.gwt.tempo.client.designer;

import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.torneno.type.cdt.SectionLayoutLike;

/**
 * A section layout that exposes whether its header is shown.
 */
public interface SectionLayoutHeaderToggleLike<T extends ColumnArrayLayoutLike<S>, S extends ColumnLayoutLike> extends SectionLayoutLike<T, S> {
  /**
   * This is consulted only when the section has a non-blank label.
   */
  public boolean showHeader();
}
