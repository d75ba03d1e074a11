/*
 * One row of the hierarchy tree: a FlowPanel that takes node widgets in the order addChild is
 * called, optionally preceded by a brace div. It also stores the row's badge node and a pixel
 * offset, which the tree's layout writes and reads back when aligning rows.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy.tree;

import com.talsatra.css.sail.HierarchyTreeStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class TreeHierarchyLevel extends Composite {
  interface Binder extends UiBinder<Widget, TreeHierarchyLevel> {
  }

  private static final String CONTAINER_DEBUG_ID = "level-container";

  static final Binder BINDER = GWT.create(Binder.class);

  @UiField(provided=true)
  final HierarchyTreeStyle treeStyle = SailResources.SAIL_USER_CSS.hierarchyTree();

  @UiField FlowPanel container;

  /**
   * First the measured left of the badge node, then the left that layout assigns to the row.
   */
  private int rowOffset;
  private HierarchyFieldNodeArchetype nodeWithBadge;

  public TreeHierarchyLevel(boolean addBrace) {
    this.initWidget(BINDER.createAndBindUi(this));
    this.container.ensureDebugId(CONTAINER_DEBUG_ID);


    if (addBrace) {
      // Set before any child is added: setInnerHTML replaces the container's contents, while later
      // addChild calls append after the brace.
      container.getElement().setInnerHTML(TEMPLATE.row(treeStyle.brace()).asString());
    }

    HighlightHelper.makeSelectable(getElement());
  }

  public void addChild(HierarchyFieldNodeArchetype childNode) {
    container.add(childNode);
  }

  public void setBottom() {
    container.addStyleName(treeStyle.hierarchy_bottom());
  }

  public void setRowOffset(int selectedCenter) {
    rowOffset = selectedCenter;
  }

  public int getRowOffset() {
    return rowOffset;
  }

  /**
   * Only remembers the node; putting it into the row is left to addChild.
   */
  public void setNodeWithBadge(HierarchyFieldNodeArchetype nodeWithBadge) {
    this.nodeWithBadge = nodeWithBadge;
  }

  public HierarchyFieldNodeArchetype getNodeWithBadge() {
    return this.nodeWithBadge;
  }

  private static final RowTemplate TEMPLATE = GWT.create(RowTemplate.class);

  public interface RowTemplate extends SafeHtmlTemplates {
    @Template("<div class=\"{0}\"> </div>")
    SafeHtml row(String className);
  }
}
