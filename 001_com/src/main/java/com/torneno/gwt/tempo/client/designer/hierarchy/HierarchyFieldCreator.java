/*
 * Builds the widget for a hierarchy field configuration. It picks a tree or column implementation
 * by layout, then applies the label, instructions, nodes and help tooltip to either one. For
 * columns, the height and two optional foreign attributes are passed on before those shared
 * setters run. The built widget is kept in a field, so getComponent, getState and setState depend
 * on build0 having run first.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy;

import com.talsatra.gwt.components.restorable.HasState;
import com.torneno.core.expr.portable.cdt.HierarchyFieldLayout;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.hierarchy.column.ColumnHierarchyFieldArchetypeImpl;
import com.torneno.gwt.tempo.client.designer.hierarchy.tree.TreeHierarchyFieldArchetypeImpl;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.HierarchyFieldNode;
import com.google.common.annotations.VisibleForTesting;

import java.util.Map;

import javax.xml.namespace.QName;

public class HierarchyFieldCreator
  extends ComponentCreator<HierarchyFieldArchetype, HierarchyField>
  implements HasState<Boolean> {

  static final QName FIRST_LOAD = QName.valueOf("firstLoad");
  static final QName DESELECTION = QName.valueOf("deselection");

  private HierarchyFieldArchetype widget;

  public HierarchyFieldCreator(
    ComponentStore store,
    UIManagerEventBus eventBus,
    ComponentModel<HierarchyFieldArchetype, HierarchyField> model) {
    super(store, eventBus, model);
  }

  @Override
  public void build0() {
    HierarchyField config = model.getConfiguration();
    LabelPosition labelPosition = config.getLabelPosition();
    // A missing label position falls back to ABOVE, so labelPosition.name() below never runs on
    // null.
    labelPosition = labelPosition == null ? LabelPosition.ABOVE : labelPosition;

    HierarchyFieldLayout layout = config.getLayout();

    // The layout must be non-null. Any value other than TREE or COLUMNS reaches the default branch
    // and throws.
    switch (layout) {
    case TREE:
      widget = new TreeHierarchyFieldArchetypeImpl(labelPosition.name(), "TOP", store);
      break;
    case COLUMNS:
      // The component id becomes the column widget's cache prefix, which keys its saved width and
      // horizontal scroll position.
      String id = config.getComponentId();
      ColumnHierarchyFieldArchetype colWidget = new ColumnHierarchyFieldArchetypeImpl(labelPosition.name(), "TOP", store, id);
      widget = configureColumns(colWidget);
      break;
    default:
      throw new RuntimeException("Unknown layout type " + layout);
    }

    widget.setLabel(config.getLabel());
    widget.setInstructions(config.getInstructions());
    // The node list is copied into an array. The column widget returns early on an empty array.
    widget.setData(store, config.getNodes().toArray(new HierarchyFieldNode[0]));
    widget.setHelpTooltip(config.getHelpTooltip());
  }

  @VisibleForTesting
  protected ColumnHierarchyFieldArchetype configureColumns(ColumnHierarchyFieldArchetype widget) {
    widget.setHeight(model.getConfiguration().getHeight());

    Map<QName, String> foreignAttributes = model.getConfiguration().getForeignAttributes();
    // Both attributes are optional, and an absent key leaves the widget's default of false. A
    // present value parses as true only for "true" in any case, so "yes" or "1" gives false.
    String deselectionValue = foreignAttributes.get(DESELECTION);
    String firstLoadValue = foreignAttributes.get(FIRST_LOAD);

    if (deselectionValue != null) {
      boolean deselection = Boolean.parseBoolean(deselectionValue);
      widget.setDeselection(deselection);
    }

    if (firstLoadValue != null) {
      boolean firstLoad = Boolean.parseBoolean(firstLoadValue);
      widget.setFirstLoad(firstLoad);
    }

    return widget;
  }

  @Override
  public HierarchyFieldArchetype getComponent() {
    return widget;
  }

  @Override
  public Boolean getState() {
    // The zoom flag serves as the restorable state. The column widget always reports false and
    // ignores setZoomed.
    return getComponent().isZoomed();
  }

  @Override
  public void setState(Boolean state) {
    getComponent().setZoomed(state);
  }
}
