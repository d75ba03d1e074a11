/*
 * Holds hierarchy node widgets in a flow panel and adds more of them lazily as the user scrolls
 * toward either edge. Callers queue node providers above or below the current nodes. The first
 * provider queued in a direction registers that direction's scroll handler. Each scroll that lands
 * within 200px of that edge moves up to 25 queued providers into the panel. Both directions keep
 * the queue's order on screen, and a direction's handler is removed once its queue is empty, so a
 * later enqueue registers a new one.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy.column;

import com.talsatra.css.sail.HierarchyColumnStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.tempo.client.designer.hierarchy.HierarchyFieldNodeArchetype;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ScrollEvent;
import com.google.gwt.event.dom.client.ScrollHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Provider;

@SailSelectionCompatible
public class ColumnHierarchyLevel extends Composite {
  static final Binder BINDER = GWT.create(Binder.class);
  @UiField
  FlowPanel container;
  @UiField(provided = true)
  final HierarchyColumnStyle columnStyle = SailResources.SAIL_USER_CSS.hierarchyColumn();
  private final List<Provider<HierarchyFieldNodeArchetype>> pendingNodesUp;
  private final List<Provider<HierarchyFieldNodeArchetype>> pendingNodesDown;
  private HandlerRegistration handlerUp;
  private HandlerRegistration handlerDown;
  /**
   * Distance in pixels from the top or bottom edge inside which a scroll event loads the next
   * batch for that edge.
   */
  private static final int NUMBER_OF_PX_TO_TRIGGER_ADD_ELEMENTS = 200;
  /**
   * Upper bound on how many queued providers one scroll event turns into widgets.
   */
  private static final int NUMBER_OF_ELEMENTS_TO_ADD = 25;

  interface Binder extends UiBinder<Widget, ColumnHierarchyLevel> {
  }

  public ColumnHierarchyLevel() {
    initWidget(BINDER.createAndBindUi(this));
    pendingNodesUp = new LinkedList<>();
    pendingNodesDown = new LinkedList<>();
    HighlightHelper.makeSelectable(getElement());
    // A tab index of -1 lets the column take focus from script or a click without putting it in
    // the keyboard tab order.
    getElement().setTabIndex(-1);
  }

  public void addChild(final Provider<HierarchyFieldNodeArchetype> child) {
    // The provided node must also be a widget, since the cast fails otherwise; this path bypasses
    // the pending queues entirely.
    container.add((IsWidget) child.get());
  }

  private enum PendingNodesDirection {
    TOP, BOTTOM
  }

  /**
   * Top inserts at index 0, so the most recently inserted node ends up first in the panel.
   */
  private void addChild(final HierarchyFieldNodeArchetype child, PendingNodesDirection direction) {
    switch (direction) {
      case TOP:
        container.insert(child, 0);
        break;
      case BOTTOM:
        container.add(child);
        break;
      default:
        break;
    }
  }

  public void addPendingNodeTop(final Provider<HierarchyFieldNodeArchetype> provider) {
    // A null registration means no top handler is active, either because nothing was queued yet or
    // because the queue was drained.
    if (handlerUp == null) {
      handlerUp = addDomHandler(new ScrollHandler() {
        @Override
        public void onScroll(ScrollEvent event) {
          if (getElement().getScrollTop() < NUMBER_OF_PX_TO_TRIGGER_ADD_ELEMENTS) {
            addMorePendingElements(PendingNodesDirection.TOP);
          }
        }
      }, ScrollEvent.getType());
    }
    pendingNodesUp.add(provider);
  }

  public void addPendingNodeBottom(final Provider<HierarchyFieldNodeArchetype> provider) {
    if (handlerDown == null) {
      handlerDown = addDomHandler(new ScrollHandler() {
        @Override
        public void onScroll(ScrollEvent event) {
          Element e = getElement();
          int scrollHeight = e.getScrollHeight();
          int offsetHeight = e.getOffsetHeight();
          int scrollTop = e.getScrollTop();
          // Remaining scrollable distance below the viewport; for example scrollHeight 1000,
          // scrollTop 650 and offsetHeight 300 give 50, which is under 200 and triggers a load.
          int pxToMax = scrollHeight - scrollTop - offsetHeight;
          if (pxToMax < NUMBER_OF_PX_TO_TRIGGER_ADD_ELEMENTS) {
            addMorePendingElements(PendingNodesDirection.BOTTOM);
          }
        }
      }, ScrollEvent.getType());
    }
    pendingNodesDown.add(provider);
  }

  protected void addMorePendingElements(PendingNodesDirection direction) {
    List<Provider<HierarchyFieldNodeArchetype>> pendingNodes = Collections.emptyList();
    switch (direction) {
      case TOP:
        pendingNodes = pendingNodesUp;
        break;
      case BOTTOM:
        pendingNodes = pendingNodesDown;
        break;
      default:
        break;
    }
    // For example, 60 queued providers load as 25, 25 and then 10, after which the queue is empty
    // and the handler is removed.
    int elementsToAdd = Math.min(NUMBER_OF_ELEMENTS_TO_ADD, pendingNodes.size());
    // The loop below counts elementsToAdd down to -1, so the original count is kept here for the
    // scroll adjustment.
    int copyOfElementsToAdd = elementsToAdd;
    while (elementsToAdd-- > 0) {
      switch (direction) {
        case TOP:
          // Taking from the tail while inserting at the head keeps the queue order: with [a, b,
          // c], c goes in first, then b above it, then a.
          addChild(pendingNodes.remove(pendingNodes.size() - 1).get(), direction);
          break;
        case BOTTOM:
          addChild(pendingNodes.remove(0).get(), direction);
          break;
        default:
          break;
      }
    }
    if (direction == PendingNodesDirection.TOP) {
      // scroll back a little so that we don't keep hitting the top of the scroll bars
      int scrollTop = getElement().getScrollTop();
      // Treats each inserted node as 30px; for example, 25 nodes at scrollTop 100 move the
      // position to 850.
      int newScrollTop =
          scrollTop + copyOfElementsToAdd * 30;
      getElement().setScrollTop(newScrollTop);
    }
    // Unregistering here stops further scroll events from draining an empty queue, and nulling the
    // field lets the next enqueue register a fresh handler.
    if (pendingNodes.isEmpty()) {
      switch (direction) {
        case TOP:
          handlerUp.removeHandler();
          handlerUp = null;
          break;
        case BOTTOM:
          handlerDown.removeHandler();
          handlerDown = null;
          break;
        default:
          break;

      }
    }
  }
}
