/*
 * Builds a column widget from a ColumnLayoutLike configuration. build0 asks the component store to
 * build each configured child with the column's rendering context and adds the resulting widgets
 * in configuration order. It registers this creator as the parent cell listener of validatable
 * children, then applies fill-parent and content height. The config and column are fixed at
 * construction.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.core.expr.portable.cdt.ContentHeight;
import com.torneno.gwt.ui.aui.components.Column;
import com.torneno.gwt.ui.aui.components.ColumnLayoutArchetype;
import com.torneno.type.cdt.ColumnLayoutLike;
import com.google.common.annotations.VisibleForTesting;

public class ColumnLayoutCreator extends ValidationAwareComponentCreator<ColumnLayoutArchetype, ColumnLayoutLike> {
  private final ColumnLayoutLike config;
  private final ColumnLayoutArchetype component;

  public ColumnLayoutCreator(ComponentStore componentStore, UIManagerEventBus eventBus, ComponentModel<ColumnLayoutArchetype, ColumnLayoutLike> model) {
    // Production path creates a fresh Column, while the package-private constructor lets tests
    // pass their own column.
    this(componentStore, eventBus, model, new Column());
  }

  @VisibleForTesting
  ColumnLayoutCreator(ComponentStore componentStore, UIManagerEventBus eventBus, ComponentModel<ColumnLayoutArchetype, ColumnLayoutLike> model, ColumnLayoutArchetype column) {
    super(componentStore, eventBus, model);
    this.config = model.getConfiguration();
    this.component = column;
  }

  @Override
  public void build0() {
    for (com.torneno.uidesigner.conf.Component compConf : config.getContents()) {
      // TODO this could be more deterministic, we shouldn't have to provide always a ColumnLayoutLike as class to buildComponent
      ColumnRenderingContext context = ColumnRenderingContext.extractColumnRenderingContext(config);
      Component c = store.buildComponent(compConf, ColumnLayoutLike.class, context);
      // Children for which the store returns null are skipped and add no widget.
      if (c != null) {
        component.add(c.asWidget());
        if (c instanceof IsValidatableChild) {
          ((IsValidatableChild) c).setParentCellListener(this);
        }
      }
    }
    if (config.getFillParent()) {
      component.fillParent();
    }
    // An unset height defaults to UNLIMITED, and the null check still guards a config that yields
    // null.
    ContentHeight contentHeight = config.getContentHeight(ContentHeight.UNLIMITED);
    if (contentHeight != null) {
      component.setContentHeight(contentHeight);
    }
  }

  @Override
  public ColumnLayoutArchetype getComponent() {
    return component;
  }
}
