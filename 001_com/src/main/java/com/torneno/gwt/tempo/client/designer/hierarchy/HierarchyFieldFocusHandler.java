/*
 * Lets a focus service save and restore which hierarchy node has focus, identified by node id
 * rather than by element. It keeps a reference to the caller's list of displayed nodes, so nodes
 * added to that list later are seen on each call. getFocusData records the id of the node whose
 * container is the document's active element. restoreFocus finds that id again and focuses that
 * node's container.
 */
package com.torneno.gwt.tempo.client.designer.hierarchy;

import com.talsatra.gwt.components.dui.FocusData;
import com.talsatra.gwt.components.dui.HasRestorableFocus;
import com.torneno.gwt.utils.StringUtils;
import com.google.common.collect.Lists;
import com.google.gwt.dom.client.Element;

import java.util.List;

/**
 * Handles registering the focusable hierarchy elements
 *
 */
public class HierarchyFieldFocusHandler implements HasRestorableFocus {

  private final List<HierarchyFieldNodeArchetype> displayedNodes;

  public HierarchyFieldFocusHandler(List<HierarchyFieldNodeArchetype> displayedNodes) {
    this.displayedNodes = displayedNodes;
  }

    @Override
    public FocusData getFocusData() {
      Element focusedElement = getActiveElement();
      // Stays empty when no displayed node's container is the active element. Elements are
      // compared by identity, and if several matched, the last one would win.
      String focusedNodeId = "";
      for (HierarchyFieldNodeArchetype node : displayedNodes) {
        if (node.getContainer().getElement() == focusedElement) {
          focusedNodeId = node.getId();
        }
      }

      return new HierarchyFocusData(focusedNodeId);
    }

  /**
   * Find the hierarchy node with the given ID, and focus the container
   */
  @Override
  public boolean restoreFocus(FocusData focusData, boolean doubleFocus) {
      if (focusData instanceof HierarchyFocusData) {
        HierarchyFocusData fd = (HierarchyFocusData) focusData;
        String focusedNodeId = fd.getFocusedNodeId();

        // A blank id, as saved when nothing had focus, restores nothing and falls through to
        // false.
        if (StringUtils.isNotBlank(focusedNodeId)) {
          for (HierarchyFieldNodeArchetype node : displayedNodes) {
            if (focusedNodeId.equals(node.getId())) {
              node.getContainer().setFocus(true);
              // With doubleFocus, the container is blurred and then focused again after the first
              // focus call.
              if (doubleFocus) {
                node.getContainer().setFocus(false);
                node.getContainer().setFocus(true);
              }

              return true;
            }
          }
        }
    }

      // Also returned for other FocusData types, and for an id that no displayed node currently
      // has.
      return false;
    }

  @Override
  public List<Element> getElements() {
    List<Element> elements = Lists.newArrayList();

    for (HierarchyFieldNodeArchetype node : displayedNodes) {
      // Returns the container elements in the same order as the displayed node list.
      elements.add(node.getContainer().getElement());
    }

    return elements;
  }

  /**
   * Wrapper for a short JSNI piece:
   * <br/>
   * return $doc.activeElement;
   */
  protected native Element getActiveElement() /*-{
    return $doc.activeElement;
  }-*/;

  /**
   * Holds only the node id. An empty string means no displayed node had focus when it was
   * captured.
   */
  static class HierarchyFocusData implements FocusData {
    private final String focusedNodeId;

    public HierarchyFocusData(String focusedNodeId) {
      this.focusedNodeId = focusedNodeId;
    }

    public String getFocusedNodeId() {
      return focusedNodeId;
    }
  }

}
