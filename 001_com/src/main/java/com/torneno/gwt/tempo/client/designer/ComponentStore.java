package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.torneno.gwt.ui.aui.components.IsColumn;
import com.torneno.type.cdt.GridColumn;

import java.util.List;
import java.util.Set;

/**
 * Builds UI components from designer configurations.
 */
public interface ComponentStore {
  /**
   * Construct a UI component for a value in a column of a row of a Grid/GridField
   * based on the column type.
   */
  IsColumn createColumn(GridColumn column, String parentFormId, boolean enabled);

  /**
   * Same as the three-argument form; the enabled state is decided by the implementation.
   */
  IsColumn createColumn(GridColumn column, String parentFormId);

  /**
   * Construct a UI component.
   */
  Component buildComponent(com.torneno.uidesigner.conf.Component model, Class<?> parentType);
  /**
   * Variant that also receives the rendering context of the enclosing column.
   */
  Component buildComponent(com.torneno.uidesigner.conf.Component model, Class<?> parentType, ColumnRenderingContext context);

  Component buildTopLevelComponent(com.torneno.uidesigner.conf.Component model);

  /**
   * Ids are typed as Object; only components whose ids are listed are expected to be rebuilt.
   */
  void partialRebuild(List<Object> dirtyComponentIds);

  void setComponentsWhoseValueShouldBePreserved(final Set<String> componentIds);

  ComponentCreator<?, ?> getComponentCreator(String classType);
}
