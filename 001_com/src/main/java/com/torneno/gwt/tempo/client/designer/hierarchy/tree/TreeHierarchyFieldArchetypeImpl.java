/*
 * Renders a selected path through a hierarchy as stacked rows, one per path node, each showing
 * that node among its siblings, plus an optional bottom row with the last node's children, and
 * offers a zoom-to-fit toggle. setData rebuilds levels, displayedNodes and the DOM from the node
 * array. layout runs on every attach and after a burst of window resizes, and measures the rows in
 * a finally-scheduled command. It lines up every path node at one left offset, centers the bottom
 * row under the target node, and centers everything when width is spare. isZoomed decides whether
 * layout ends in zoomToFit, which scales the content through ApplyScale, or zoomTo100, which
 * clears that scaling and recenters the scroll.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy.tree;

import com.talsatra.css.sail.HierarchyTreeStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.AUIAnchor;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldArchetype;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldFocusHandler;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.torneno.type.cdt.HierarchyField;
import com.torneno.type.cdt.HierarchyFieldNode;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.DivElement;
import com.google.gwt.dom.client.Document;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.dom.client.Style.Overflow;
import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.logical.shared.ResizeEvent;
import com.google.gwt.event.logical.shared.ResizeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

@SailSelectionCompatible
public class TreeHierarchyFieldArchetypeImpl extends Composite
    implements HierarchyFieldArchetype {
  /**
   * Created through GWT.create, so deferred binding picks the implementation; zoomTo100 and
   * zoomToFit both go through it to undo or apply scaling on hierarchyInner.
   */
  private final static ApplyScale SCALER = GWT.create(ApplyScale.class);
  interface HierarchyFieldBinder extends UiBinder<Widget, TreeHierarchyFieldArchetypeImpl> {
  }

  private static HierarchyFieldBinder UIBINDER = GWT.create(HierarchyFieldBinder.class);

  @UiField(provided = true)
  final HierarchyTreeStyle treeStyle = SailResources.SAIL_USER_CSS.hierarchyTree();

  @UiField(provided = true)
  final FieldLayout fieldLayout;

  @UiField
  HTMLPanel hierarchyContainer;

  @UiField DivElement hierarchyOuter;

  @UiField DivElement scrollableContent;

  @UiField FlowPanel hierarchyInner;

  @UiField AUIAnchor zoomImageAnchor;

  @UiField ImageElement zoomImage;

  /**
   * Supplies the aria-label pieces and the zoom button titles used below.
   */
  private final TreeHierarchyText text = GWT.create(TreeHierarchyText.class);
  /**
   * Holds only the path rows, in path order; the bottom row lives in bottomLevel alone, so layout
   * positions it separately.
   */
  private final List<TreeHierarchyLevel> levels = Lists.newArrayList();
  /**
   * Every node widget built by setData, in build order: path nodes and siblings row by row, then
   * the bottom children.
   */
  protected final List<HierarchyFieldNodeArchetype> displayedNodes = Lists.newArrayList();
  /**
   * The wanted zoom state; layout reads it to choose zoomToFit or zoomTo100.
   */
  private boolean isZoomed = false;
  /**
   * Scale factor: 1 at full size, container width divided by content scroll width after zoomToFit.
   */
  private double ratio = 1.0;
  /**
   * Last scroll position computed by zoomTo100; onAttach restores it when it is positive and the
   * view is not zoomed.
   */
  private int scrollLeft;
  /**
   * Null when the selected node has no children or before any data; otherwise the row of those
   * children.
   */
  private TreeHierarchyLevel bottomLevel;
  /**
   * After setData, the row of the last path node, whose badge is the target that the bottom row is
   * centered under.
   */
  private TreeHierarchyLevel currentLevel;
  private HandlerRegistration resizeHandler;
  private ResizeHandler windowResizeHandler;
  private final ComponentStore store;
  /**
   * Largest measured left offset of any path node; layout resets it and sets it inside its
   * scheduled command.
   */
  private int maxLeftOffset;

  public static final String DEBUG_ID = "hierarchyFieldComponent";
  public static final String ZOOM_FIT_DEBUG_ID = "zoomFitButton";

  public static final String HIERARCHY_NODE_CLASS_NAME = "hierarchy_node_outer";
  public static final String HIERARCHY_LEVEL_CLASS_NAME = "hierarchy_level";
  public static final String HIERARCHY_TARGET_CLASS_NAME = "hierarchy_target";
  public static final String HIERARCHY_ANCESTOR_CLASS_NAME = "hierarchy_ancestor";

  public TreeHierarchyFieldArchetypeImpl(String labelPosition, String instructionsPosition,
      ComponentStore store) {

    this.store = store;

    // fieldLayout and treeStyle are provided UiFields, so both must be assigned before
    // createAndBindUi reads them on the next lines.
    fieldLayout = new FieldLayout(FieldLayout.Type.BASE.name(), labelPosition, instructionsPosition);
    fieldLayout.setDebugId(DEBUG_ID);
    initWidget(UIBINDER.createAndBindUi(this));



    HighlightHelper.makeSelectable(this.getElement());
    HighlightHelper.makeSelectable(this.scrollableContent);

    zoomImageAnchor.ensureDebugId(ZOOM_FIT_DEBUG_ID);
    zoomImage.setSrc(SailResources.SAIL_USER_CSS.zoomToFit().getSafeUri().asString());

    windowResizeHandler = new ResizeHandler() {
      // Replaced on each resize event, so a burst of resizes leaves only the last command able to
      // call layout.
      private Scheduler.ScheduledCommand latestRedraw;

      @Override
      public void onResize(ResizeEvent event) {
        latestRedraw = new Scheduler.ScheduledCommand() {
          @Override
          public void execute() {
            // only the most recent resize triggers a redraw
            if (latestRedraw == this) {
              layout();
            }
          }
        };
        // Earlier commands still run, but they find themselves superseded and do nothing.
        Scheduler.get().scheduleDeferred(latestRedraw);
      }
    };
    // Registered before the widget is ever attached; onAttach only adds it again when onDetach has
    // removed it.
    resizeHandler = Window.addResizeHandler(windowResizeHandler);
  }

  @Override
  protected void onDetach() {
    super.onDetach();
    // Guarded because onDetach may run more than once; the handler is removed only the first time.
    // A detach followed by a new attach registers it again in onAttach.
    if (resizeHandler != null) {
      resizeHandler.removeHandler();
      resizeHandler = null;
    }
  }

  @Override
  protected void onAttach() {
    super.onAttach();
    if (resizeHandler == null) {
      resizeHandler = Window.addResizeHandler(windowResizeHandler);
    }
    // Offset measurements need the element in the document, so the hierarchy is laid out again on
    // every attach.
    layout();

    // restore the previous scroll position
    if (!isZoomed && scrollLeft > 0) {
      // Runs before the finally-scheduled command of layout, which recomputes scrollLeft through
      // zoomTo100.
      getScrollableElement().setScrollLeft(scrollLeft);
    }
  }

  private Element getScrollableElement() {
    return scrollableContent;
  }

  /**
   * Path nodes are built with the store passed in here, while siblings and bottom children go
   * through createAndDisplay, which uses the store given to the constructor.
   */
  @Override
  public void setData(ComponentStore store, HierarchyFieldNode[] hierarchyFieldNodes) {

    // build the hierarchy
    displayedNodes.clear();
    levels.clear();
    hierarchyInner.clear();
    // clear() drops only the widgets; removeAllChildren also removes the line-break elements
    // appended straight to the DOM below.
    hierarchyInner.getElement().removeAllChildren();

    // An empty array returns before any level is built, so currentLevel and bottomLevel
    // keep whatever they held before.
    if (hierarchyFieldNodes.length == 0) {
      // With no path there is nothing to zoom, so the button is hidden and the container stays
      // empty.
      hideZoom();
      return;
    }
    // For a path A, B, C: row 0 holds A alone, row 1 holds A's children with B in its place, row 2
    // holds B's children with C, and the bottom row holds C's children.
    for (int i = 0; i < hierarchyFieldNodes.length; i++) {

      HierarchyFieldNode hierarchyFieldNode = hierarchyFieldNodes[i];
      boolean firstLevel = i == 0;
      boolean lastLevel = i == hierarchyFieldNodes.length - 1;

      TreeHierarchyNodeWidget nodeWithBadge = (TreeHierarchyNodeWidget) store.buildComponent(hierarchyFieldNode,
          HierarchyField.class).asWidget();
      displayedNodes.add(nodeWithBadge);
      // For i = 0 the label starts with the level-1 text; the last node gets the selected-item
      // text, every other the ancestor text.
      String ariaLabel = text.hierarchyLevel(i + 1);
      if (lastLevel) {
        ariaLabel += " " + text.selectedItem();
        nodeWithBadge.getElement().addClassName(this.treeStyle.hierarchy_target());
      } else {
        ariaLabel += " " + text.ancestorOf();
        nodeWithBadge.getElement().addClassName(this.treeStyle.hierarchy_ancestor());
      }
      nodeWithBadge.setAriaLabel(ariaLabel);

      // create a level for this node
      currentLevel = new TreeHierarchyLevel(!firstLevel);
      currentLevel.setNodeWithBadge(nodeWithBadge);
      // levels is cleared at the start of setData, so each call builds its rows afresh.
      levels.add(currentLevel);
      if (firstLevel) {
        // first level is the easy case
        currentLevel.addChild(nodeWithBadge);
      } else {

        // otherwise, update the sibling "badge" in its correct place among all the siblings
        int renderedCount = 0;
        // Siblings keep the parent's child order, and the path node is matched by id with equals,
        // so it lands in its own position among them.
        for (HierarchyFieldNode childNode : getChildArray(hierarchyFieldNodes[i - 1])) {
          if (childNode.getId().equals(hierarchyFieldNode.getId())) {
            currentLevel.addChild(nodeWithBadge);
          } else {
            renderedCount = renderChild(childNode, currentLevel,
                renderedCount, i);
          }
        }
      }
      hierarchyInner.add(currentLevel);

      // enable wrapping
      hierarchyInner.getElement().appendChild(Document.get().createBRElement());
    }

    // children of the selected node
    HierarchyFieldNode[] children = getChildArray(
        hierarchyFieldNodes[hierarchyFieldNodes.length - 1]);

    if (children != null && children.length != 0) {

      // Not added to levels; it gets a brace and the bottom style, and its children are labelled
      // one level below the last path node.
      bottomLevel = new TreeHierarchyLevel(true);
      bottomLevel.setBottom();
      // render children of final node
      int renderedCount = 0;
      for (HierarchyFieldNode childNode : children) {
        renderedCount = renderChild(childNode, bottomLevel, renderedCount,
            hierarchyFieldNodes.length);
      }
      hierarchyInner.add(bottomLevel);
    } else {
      // Without children the target row takes the bottom style; nulling bottomLevel drops a row
      // left from earlier data.
      currentLevel.setBottom();
      bottomLevel = null;
    }
  }

  private int renderChild(HierarchyFieldNode childNode,
      TreeHierarchyLevel currentLevel, int renderedCount, int level) {
    // Returns the count plus one, so callers thread the running total of rendered siblings through
    // the loop.
    currentLevel.addChild(createAndDisplay(childNode, level));
    return renderedCount + 1;
  }

  private TreeHierarchyNodeWidget createAndDisplay(HierarchyFieldNode childNode, int level) {
    TreeHierarchyNodeWidget sibling = (TreeHierarchyNodeWidget) store.buildComponent(childNode,
        HierarchyField.class);
    // level is the row index, so siblings in row i share the level label i + 1 with the path node
    // of that row.
    sibling.setAriaLabel(text.hierarchyLevel(level + 1));
    displayedNodes.add(sibling);
    return sibling;
  }


  /**
   * Copies the node's children collection into an array; getChildren must not return null.
   */
  private HierarchyFieldNode[] getChildArray(HierarchyFieldNode hierarchyFieldNode) {
    //noinspection UnnecessaryLocalVariable
    HierarchyFieldNode[] array = hierarchyFieldNode.getChildren().toArray(new HierarchyFieldNode[0]);
    return array;
  }

  /**
   * Centers the hierarchy and applies the current zoom state. <p/>
   *
   * First, we loop through all render levels to find their left offset.  Then the bottom row is
   * centered under the selected node, the rows are aligned on the selected path, and any spare
   * width is used to center the whole hierarchy.
   */
  private void layout() {
    maxLeftOffset = 0;

    // scheduleFinally runs after the current event code, once the widgets added by setData sit in
    // the DOM and can be measured.
    Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        // Resets any scaling first, so every offset below is measured at full size.
        zoomTo100();

        int maxWidth = hierarchyContainer.getOffsetWidth();
        // figure out how much space we actually have
        int extraSpace = maxWidth;
        // first, find the max left hand offset
        for (TreeHierarchyLevel row : levels) {
          TreeHierarchyNodeWidget node = (TreeHierarchyNodeWidget) row
              .getNodeWithBadge();
          // Offset of the path node within its row; e.g. 0, 120 and 40 for three rows give
          // maxLeftOffset 120.
          int rowOffset = node.getElement().getOffsetLeft();
          row.setRowOffset(rowOffset);
          maxLeftOffset = Math.max(maxLeftOffset, rowOffset);
        }

        int rowOffset = 0;
        int maxRowWidth;
        if (bottomLevel == null) {
          maxRowWidth = 0;
        } else {
          TreeHierarchyNodeWidget targetNode = (TreeHierarchyNodeWidget) currentLevel.getNodeWithBadge();
          // find selected node center
          int parentCenter = maxLeftOffset + targetNode.getOffsetWidth()/2;
          // center bottom row
          int bottomRowCenter = bottomLevel.getOffsetWidth() / 2;
          // Example: maxLeftOffset 120 and target width 100 give parentCenter 170; a 200-wide
          // bottom row gives center 100, so the row moves 70 right, maxRowWidth becomes 270 and
          // rowOffset is reset to 0.
          rowOffset = parentCenter - bottomRowCenter;
          if (rowOffset > 0) {
            bottomLevel.setRowOffset(rowOffset);
            bottomLevel.getElement().getStyle().setLeft(rowOffset, Unit.PX);
            maxRowWidth = bottomLevel.getOffsetWidth() + rowOffset;
            rowOffset = 0;
          } else {
            // A negative rowOffset, e.g. -50, pins the bottom row at 0 and stays in rowOffset, so
            // the loop below moves every path row 50 to the right instead.
            bottomLevel.setRowOffset(0);
            bottomLevel.getElement().getStyle().setLeft(0, Unit.PX);
            maxRowWidth = bottomLevel.getOffsetWidth();
          }
          extraSpace = maxWidth - maxRowWidth;
        }


        // "right-justify (adjusted for maxLeftOffset) all rows
        for (TreeHierarchyLevel row : levels) {
          int rowOffsetLeft = row.getRowOffset();
          // Shifts each row so its path node sits at maxLeftOffset: with offsets 0, 120 and 40 the
          // lefts become 120, 0 and 80.
          int left = maxLeftOffset - rowOffsetLeft - rowOffset;
          row.getElement().getStyle().setLeft(left, Unit.PX);
          // From here rowOffset holds the assigned left, which the centering pass below adds to.
          row.setRowOffset(left);
          int rowRight = left + row.getElement().getScrollWidth();
          // extraSpace ends as the smallest gap left at the right edge of any row, the bottom row
          // included.
          extraSpace = Math.min(extraSpace, maxWidth - rowRight);
        }

        // render zoom to 100 (or zoomTofit, or whatever makes  sense)
        if (isZoomed) {
          showZoom();
          zoomToFit();
        } else {
          zoomTo100();
          if (extraSpace > 0) {
            hideZoom();
          } else {
            showZoom();
          }
        }

        if (extraSpace > 0) {
          // Half of the spare width goes on the left, which centers the widest row.
          extraSpace /= 2;
          // now, shift all rows to center them
          for (TreeHierarchyLevel row : levels) {
            row.getElement().getStyle().setLeft(row.getRowOffset()+ extraSpace, Unit.PX);
          }
          if(bottomLevel != null) {
            bottomLevel.getElement().getStyle().setLeft(bottomLevel.getRowOffset()+ extraSpace, Unit.PX);
          }
        }
      }

    });
  }

  private void showZoom() {
    zoomImageAnchor.removeStyleName(treeStyle.hide_zoom_button());
  }

  private void hideZoom() {
    zoomImageAnchor.addStyleName(treeStyle.hide_zoom_button());
  }

  /**
   * Toggles the scaling at once; layout is not rerun.
   */
  @UiHandler("zoomImageAnchor")
  protected void zoomImage(ClickEvent e) {
    if (isZoomed) {
      zoomTo100();
      isZoomed = false;
    } else {
      zoomToFit();
      isZoomed = true;
    }
  }

  private void zoomTo100() {
    zoomImage.setSrc(SailResources.SAIL_USER_CSS.zoomToFit().getSafeUri().asString());
    zoomImageAnchor.setTitle(text.zoomToFit());

    ratio = 1;

    // clear width, height constraints imposed by Zoom To Fit
    hierarchyOuter.getStyle().setProperty("width", "auto");
    hierarchyOuter.getStyle().setProperty("height", "auto");

      // Clears the plain transform style; SCALER then clears the prefixed transform or the zoom
      // and clip fallback.
      hierarchyInner.getElement().getStyle().clearProperty("transform");
      SCALER.clearScale(hierarchyInner.getElement());

    // allow full size hierarchy to be scrolled to the right
    scrollableContent.getStyle().clearOverflow();

    removeStyleName(treeStyle.zoomed());

    // go back to previous scroll state
    if (levels.size() > 0) {
      // Scroll is centered on the first path row: offset 120, width 500 and a 300-wide container
      // give 120 + 250 - 150 = 220.
      TreeHierarchyLevel centeredItem = levels.get(0);
      int containerWidth = this.scrollableContent.getOffsetWidth();
      scrollLeft = (centeredItem.getRowOffset() + (centeredItem.getOffsetWidth() / 2))
          - (containerWidth / 2);
      // A zero or negative result leaves the current scroll position unchanged, although
      // scrollLeft still keeps the new value.
      if (scrollLeft > 0) {
        getScrollableElement().setScrollLeft(scrollLeft);
      }
    }
  }

  private void zoomToFit() {
    zoomImage.setSrc(SailResources.SAIL_USER_CSS.zoom100().getSafeUri().asString());
    zoomImageAnchor.setTitle(text.zoom100());

    // clear any previous size constraints on the outer div
    hierarchyOuter.getStyle().clearWidth();
    hierarchyOuter.getStyle().clearHeight();

    // The fitted view always starts at the left edge.
    scrollableContent.setScrollLeft(0);

    // measure once the outer div has been resized

    Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        double containerWidth = hierarchyContainer.getOffsetWidth();

        double scrollWidth = scrollableContent.getScrollWidth();
        // Example: container 600 and scroll width 900 give ratio 0.667, a new outer width of 599
        // px, and a 300 px client height becomes 200 px; narrow content gives a ratio above 1 and
        // enlarges it.
        ratio = containerWidth / scrollWidth;

        double newWidth = (scrollWidth * ratio) - 1;
        hierarchyOuter.getStyle().setWidth(newWidth, Unit.PX);

        // hide the horizontal scrollbar
        scrollableContent.getStyle().setOverflow(Overflow.HIDDEN);

        // The zoomed style is added before clientHeight is read, so the height is measured with it
        // in force.
        addStyleName(treeStyle.zoomed());

        double chartHeight = hierarchyOuter.getClientHeight();
        double newHeight = chartHeight * ratio;
        hierarchyOuter.getStyle().setHeight(newHeight, Unit.PX);

        // IE doesn't support scale transform so for that case we utilize a different approach that uses zoom and clip CSS properties
        SCALER.setScale(hierarchyInner.getElement(), ratio, scrollWidth);
      }
    });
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
    // The handler gets the displayedNodes list object itself, which setData clears and refills in
    // place.
    focusService.add(new HierarchyFieldFocusHandler(displayedNodes));
  }

  @Override
  public boolean isZoomed() {
    return isZoomed;
  }

  @Override
  public void setZoomed(boolean zoomed) {
    // Only records the state; it is applied by the next layout run, on attach or after a resize.
    isZoomed = zoomed;
  }

  public void removeHelpTooltip() {
    fieldLayout.removeHelpTooltip();
  }

  @Override
  public void setHelpTooltip(String text) {
    fieldLayout.setHelpTooltip(text);
  }
}
