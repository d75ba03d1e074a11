/*
 * Extends the hierarchy field contract with column-layout settings: a height size, deselection and
 * first-load flags, and restorable scroll.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy;

import com.talsatra.gwt.components.restorable.HasRestorableScroll;
import com.torneno.core.expr.portable.cdt.HierarchyFieldHeight;

public interface ColumnHierarchyFieldArchetype extends HierarchyFieldArchetype, HasRestorableScroll {

  void setHeight(HierarchyFieldHeight height);

  void setDeselection(boolean deselection);

  void setFirstLoad(boolean firstLoad);
}
