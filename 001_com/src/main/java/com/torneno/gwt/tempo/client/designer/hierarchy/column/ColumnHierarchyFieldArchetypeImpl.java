package com.torneno.gwt.tempo.client.designer.hierarchy.column;

import com.talsatra.css.sail.HierarchyColumnStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.framework.WindowSpecificAttributeSaver;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.talsatra.gwt.components.util.BrowserVersion;
import com.torneno.core.expr.portable.cdt.HierarchyFieldHeight;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.hierarchy.ColumnHierarchyFieldArchetype;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldFocusHandler;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.torneno.type.cdt.HierarchyFieldNode;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Element;
import com.google.gwt.i18n.client.LocaleInfo;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Column layout: one column per level, each lazily attaching at most 100 nodes around the selected
 * one, with horizontal scroll saved across evaluations.
 */
@SailSelectionCompatible
public class ColumnHierarchyFieldArchetypeImpl
  extends Composite
  implements ColumnHierarchyFieldArchetype {

  public static final String DEBUG_ID = "hierarchyFieldComponent";

  private static final HierarchyFieldBinder UIBINDER = GWT.create(HierarchyFieldBinder.class);
  /**
   * Window of nodes attached at once; the selected node sits about half of this below the window
   * start.
   */
  private static final int MAX_NODES_RENDERED_AT_ONCE = 100;

  @UiField(provided = true)
  final FieldLayout fieldLayout;
  @UiField(provided = true)
  final HierarchyColumnStyle columnStyle = SailResources.SAIL_USER_CSS.hierarchyColumn();
  @UiField
  HTMLPanel hierarchyContainer;
  @UiField
  SimplePanel scrollableContent;
  @UiField
  FlowPanel hierarchyInner;

  protected final List<HierarchyFieldNodeArchetype> displayedNodes = Lists.newArrayList();
  protected final Map<String, Widget> levels = Maps.newHashMap();

  private final ComponentStore store;
  private final String widthKey;
  private final String scrollKey;
  private boolean deselection = false;
  private boolean firstLoad = false;
  private Scheduler.ScheduledCommand firstLoadAttachHandler;

  private static final WindowSpecificAttributeSaver CROSS_EVAL_CACHE = WindowSpecificAttributeSaver.get();
  private static final boolean IS_IE = ((BrowserVersion) GWT.create(BrowserVersion.class)).isIE();
  /**
   * Fixed row height in pixels used to turn a node index into a scrollTop.
   */
  protected static final int NODE_HEIGHT = 30;

  /**
   * There are two states in which we could initialize this column hierarchy. 1) We initialize with the current node
   * closed. 2) We initialize with no node closed, because we just completed a selection.
   *
   * In case 1 we disregard the stored width (because we are just returning from a screen at another location) and set
   * it instead to be the scroll width (which is the deepest level possible). If we were instead to use the cached width
   * we would scroll back to that deepest level before closing any of the deeper levels.
   *
   * In case 2 we're doing stuff so that we correctly cache the new width. We do this because we have no idea how many
   * levels there will be this time around (as the use may have selected something on the fifth level down, and now
   * will be presented with a new set of choices that are on the second level down). In this case we're cleaning up by
   * closing the previous levels we were just at, so we need to cache that new width to prepare for opening the next
   * sub level of the new selection.
   *
   * @param labelPosition
   * @param instructionsPosition
   * @param store
   * @param cachePrefix - Unique string specific to this component - used to save the component's state in
   * CROSS_EVAL_CACHE
   */
  public ColumnHierarchyFieldArchetypeImpl(String labelPosition, String instructionsPosition, ComponentStore store, String cachePrefix) {
    // Keys for the width and scrollLeft saved on unload; each level is also keyed as widthKey plus
    // its index.
    this.widthKey = cachePrefix + "-width";
    this.scrollKey = cachePrefix + "-scrollLeft";
    this.store = store;

    fieldLayout = new FieldLayout(FieldLayout.Type.BASE.name(), labelPosition, instructionsPosition);
    initWidget(UIBINDER.createAndBindUi(this));
    hierarchyInner.ensureDebugId(DEBUG_ID);
    HighlightHelper.makeSelectable(getElement());
    HighlightHelper.makeSelectable(scrollableContent.getElement());
  }

  /**
   * The array provided will contain the different hierarchies level to be rendered. Therefore, each position in the
   * array corresponds to the given level to be switched to.
   */
  @Override
  public void setData(ComponentStore store, final HierarchyFieldNode[] hierarchyFieldNodes) {
    // Nodes are rebuilt lazily by providers, so the displayed list starts empty for each data set.
    displayedNodes.clear();

    // With no levels nothing is rendered and no scroll handling is scheduled.
    if (hierarchyFieldNodes.length == 0) {
      return;
    }

    // cache the provider for all first level nodes to fetch initial children
    // we need to do this because each pane needs to know what a sibling looks like so we write shared clicked logic
    Map<String, Provider<HierarchyFieldNodeArchetype>> parentNodeMap = new HashMap<>(hierarchyFieldNodes.length);
    for (HierarchyFieldNode node : hierarchyFieldNodes) {
      // Providers are keyed by id so a child that is also a level parent reuses the same provider
      // instead of a second one.
      parentNodeMap.put(node.getId(), createAndDisplay(node));
    }

    // The flag must be set before setData, as it picks both the rendering path and the later
    // scroll handling.
    if (firstLoad) {
      renderNodes_FirstLoad(hierarchyFieldNodes, parentNodeMap);
    } else {
      renderNodes_Subsequent(hierarchyFieldNodes, parentNodeMap);
    }

    handleUiState();
  }

  private void renderNodes_FirstLoad(HierarchyFieldNode[] nodes, Map<String, Provider<HierarchyFieldNodeArchetype>> parentsById) {
    // cache which child nodes are initially clicked so we can scroll the child node list into view
    Map<ColumnHierarchyLevel, Integer> columnToNodeMap = Maps.newHashMap();
    // for each level, create a column of the initially clicked level
    for (int i = 0; i < nodes.length; i++) {
      // create a panel for this individual column. Each layer of the hierarchy will be a new column
      ColumnHierarchyLevel column = new ColumnHierarchyLevel();

      // Counts children in order, so it equals the child's index in childArray and providers.
      int renderedCount = 0;
      HierarchyFieldNode[] childArray = getChildArray(nodes[i]);
      List<Provider<HierarchyFieldNodeArchetype>> providers = new ArrayList<>(childArray.length);
      // Defaults to index 0 when no child in this level is cached or selected.
      columnToNodeMap.put(column, 0);

      for (HierarchyFieldNode childNode : childArray) {
        // for all children under a parent, add them to this level
        Provider<HierarchyFieldNodeArchetype> cached = parentsById.get(childNode.getId());
        Provider<HierarchyFieldNodeArchetype> nodeToAdd;
        if (cached != null) {
          // if we have cached the node, just manipulate reference
          nodeToAdd = cached;
          // A later matching child overwrites an earlier one, so the last match in the level wins.
          columnToNodeMap.put(column, renderedCount); // cache the initially loaded node
        } else {
          nodeToAdd = createAndDisplay(childNode);
          if (ColumnHierarchyNodeCreator.isSelected(childNode)) {
            // cache the node that is selected at the end
            columnToNodeMap.put(column, renderedCount);
          }
        }
        // need to keep track of this just in case we need to scroll to an element we don't have references for already
        providers.add(nodeToAdd);
        renderedCount++;
      }
      // normalize node count to be at the beginning of the list
      Integer indexOfSelectedNode = columnToNodeMap.get(column);
      // display the initially selected node in view by starting at a dynamic index
      addNodesToColumn(indexOfSelectedNode, childArray, providers, column);
      // we only want to display slightly above the clicked node, so we need to offset everything
      columnToNodeMap.put(column, indexOfSelectedNode - getStartIndex(indexOfSelectedNode));

      // add column to layout
      hierarchyInner.add(column);
      // add each level widget to the height map using the key
      levels.put(widthKey + i, column);
      // retain the associated column
      setFirstLoadScrollHandling(columnToNodeMap);
    }
  }

  /**
   * Splits a level's providers into pending-above, attached and pending-below ranges around the
   * selected index.
   */
  private void addNodesToColumn(Integer indexOfSelectedNode, HierarchyFieldNode[] childArray,
      List<Provider<HierarchyFieldNodeArchetype>> providers, ColumnHierarchyLevel column) {
    int nodesInColumn = childArray.length;
    int start = getStartIndex(indexOfSelectedNode);
    // E.g. 300 children with selection at 130 attach 80 to 179; 0 to 79 wait above and 180 to 299
    // below.
    int end = Math.min(nodesInColumn, start + MAX_NODES_RENDERED_AT_ONCE);
    // handle nodes we've previously scrolled past
    for (int i = 0; i < start; i++) {
      column.addPendingNodeTop(providers.get(i));
    }
    // when the user scrolls, we lazily add these nodes. We want to attach them when we scroll
    // to minimize the number of attached widgets
    for (int j = start; j < end; j++) {
      column.addChild(providers.get(j));
    }

    // we will add pending nodes for anything other than scrolled-by elements
    for (int k = end; k < nodesInColumn; k++) {
      column.addPendingNodeBottom(providers.get(k));
    }
  }

  /**
   * Half the window before the selection, never below 0; e.g. 30 gives 0, 130 gives 80.
   */
  private int getStartIndex(int indexOfSelectedNode) {
    return Math.max(0, indexOfSelectedNode - (MAX_NODES_RENDERED_AT_ONCE / 2));
  }

  private void renderNodes_Subsequent(HierarchyFieldNode[] nodes, Map<String, Provider<HierarchyFieldNodeArchetype>> parentsById) {
    for (int i = 0; i < nodes.length; i++) {
      ColumnHierarchyLevel column = new ColumnHierarchyLevel();
      HierarchyFieldNode[] childArray = getChildArray(nodes[i]);
      List<Provider<HierarchyFieldNodeArchetype>> providers = new ArrayList<>(childArray.length);
      for (HierarchyFieldNode childNode : childArray) {
        // for all children under a parent, add them to this level
        Provider<HierarchyFieldNodeArchetype> cached = parentsById.get(childNode.getId());
        Provider<HierarchyFieldNodeArchetype> nodeToAdd = cached != null ? cached : createAndDisplay(childNode);
        providers.add(nodeToAdd);
      }

      // Later loads always attach from the top of each column.
      addNodesToColumn(0, childArray, providers, column);

      // add the column into the layout
      hierarchyInner.add(column);
      // add each level widget to the height map using the key
      levels.put(widthKey + i, column);
    }
  }

  private Provider<HierarchyFieldNodeArchetype> createAndDisplay(HierarchyFieldNode childNode) {
    // Building is deferred until the column asks, so pending nodes cost nothing and only built
    // nodes join displayedNodes.
    return () -> {
      ColumnHierarchyNodeWidget sibling = (ColumnHierarchyNodeWidget) store.buildComponent(childNode,
          ColumnHierarchyFieldArchetypeImpl.class);
      displayedNodes.add(sibling);
      return sibling;
    };
  }

  private HierarchyFieldNode[] getChildArray(HierarchyFieldNode hierarchyFieldNode) {
    List<HierarchyFieldNode> children = hierarchyFieldNode.getChildren();
    return children.toArray(new HierarchyFieldNode[0]);
  }

  @Override
  public void setLabel(String label) {
    fieldLayout.setLabel(label);
  }

  @Override
  public void setInstructions(String instructions) {
    fieldLayout.setInstructions(instructions);
  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService focusService) {
    focusService.add(new HierarchyFieldFocusHandler(displayedNodes));
  }

  @Override
  public void setHeight(HierarchyFieldHeight height) {
    // Unlisted heights add no style class and keep the default size.
    switch (height) {
    case SMALL:
      addStyleName(columnStyle.small());
      break;
    case MEDIUM:
      addStyleName(columnStyle.medium());
      break;
    case LARGE:
      addStyleName(columnStyle.large());
      break;
    default:
      // do nothing
      break;
    }
  }

  @Override
  public Map<String, Widget> getScrollWidgets() {
    return levels;
  }

  @Override
  public void setFirstLoad(boolean firstLoad) {
    this.firstLoad = firstLoad;
  }

  @Override
  public void setDeselection(boolean deselection) {
    this.deselection = deselection;
  }

  @Override
  protected void onUnload() {
    super.onUnload();
    // Saved on unload so the next instance with the same prefix can restore width and scroll
    // position.
    CROSS_EVAL_CACHE.put(widthKey, scrollableContent.getElement().getScrollWidth());
    CROSS_EVAL_CACHE.put(scrollKey, scrollableContent.getElement().getScrollLeft());
  }

  private void handleUiState() {
    // adjust the horizontal scroll once the pending layout work has run
    Scheduler.get().scheduleFinally(()-> {
      // Deselection wins over first load and restores the previously saved scrollLeft.
      if (deselection) {
        scrollableContent.getElement().setScrollLeft(CROSS_EVAL_CACHE.getInteger(scrollKey));
      } else if (firstLoad) {
        handleFirstLoad();
      } else{
        handleTransition();
      }
    });
  }

  private void handleFirstLoad() {
    // Because of the way localizations differ between browsers, we have to do some funny compensation
    // here. Chrome will give a negative scrollLeft when reading from an element set to rtl. IE browsers
    // still use the positive.
    int currentWidth = scrollableContent.getElement().getScrollWidth();

    // force auto-scrolling of nested children
    // then set the scroll left coordinate after the children have fully scrolled
    // to the initial selected value
    firstLoadAttachHandler.execute();
    scrollableContent.getElement().setScrollLeft(getScrollLeftAgnosticOfLocale(currentWidth));
  }

  private void handleTransition() {
    // scroll to the very right side because that will correspond to the newly
    // selected elements
    scrollableContent.getElement().setScrollLeft(scrollableContent.getElement().getScrollWidth());
  }

  private int getScrollLeftAgnosticOfLocale(int currentWidth) {
    // Non-IE browsers in right-to-left locales need a negative scrollLeft to reach the far end.
    if (LocaleInfo.getCurrentLocale().isRTL() && !IS_IE) {
      return -currentWidth;
    }
    return currentWidth;
  }

  private void setFirstLoadScrollHandling(Map<ColumnHierarchyLevel, Integer> columnToNodeMap) {
    // centers the element in the column containing it by setting its scrollTop
    firstLoadAttachHandler = ()-> {
      for (Map.Entry<ColumnHierarchyLevel, Integer> entry: columnToNodeMap.entrySet()) {
          Integer index = entry.getValue();
          Element column = entry.getKey().getElement();
          // we subtract the column's height from the element's desired height to determine what the scrollTop needs to be
          column.setScrollTop(Math.max(0, (index * NODE_HEIGHT) - ((column.getOffsetHeight() - NODE_HEIGHT)/2)));
        }
    };
  }

  @Override
  public boolean isZoomed() {
    // NOTE: not implemented
    return false;
  }

  @Override
  public void setZoomed(boolean state) { /* unused */ }

  public void removeHelpTooltip() {
    fieldLayout.removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    fieldLayout.setHelpTooltip(text);
  }

  interface HierarchyFieldBinder extends UiBinder<Widget, ColumnHierarchyFieldArchetypeImpl> {}
}
