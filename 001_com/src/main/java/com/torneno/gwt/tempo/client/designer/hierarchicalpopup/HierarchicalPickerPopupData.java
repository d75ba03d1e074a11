/*
 * Builds a tree of popup nodes from nested choices. buildPopupDataTree makes an unlabeled,
 * unselectable root whose children are built recursively. Each node takes its label, id and
 * selectable flag from a NestedChoice. buildChildNodes and the private NestedChoice constructor
 * call each other, so recursion depth follows the choice nesting. The boolean passed to the
 * superclass is true only for the root.
 */
package com.torneno.gwt.tempo.client.designer.hierarchicalpopup;

import com.talsatra.gwt.components.ui.autosuggest.BaseHierarchicalPopupData;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.NestedChoice;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;

import java.util.List;

public final class HierarchicalPickerPopupData // NOPMD
    extends BaseHierarchicalPopupData<HierarchicalPickerPopupData> {

  private final boolean selectable;
  private final TypedValue identifier;

  /**
   * Builds the root node, which has no label and is not selectable.
   *
   * @param childrenList
   *          A list of {@link HierarchicalPickerPopupData}s to be used as children.
   */
  @VisibleForTesting
  HierarchicalPickerPopupData(final List<HierarchicalPickerPopupData> childrenList) {
    super(null, childrenList, true);
    selectable = false;
    identifier = null;
  }

  private HierarchicalPickerPopupData(final NestedChoice value) {
    super(String.valueOf(value.getLabel()), buildChildNodes(value.getNestedChoices()), false);
    selectable = value.isSelectable();
    identifier = value.getId();
  }
  
  @VisibleForTesting
  HierarchicalPickerPopupData(final String label, final TypedValue identifer, final List<HierarchicalPickerPopupData> childrenList, final boolean selectable) {
    super(label, childrenList, false);
    this.selectable = selectable;
    this.identifier = identifer;
  }

  public static HierarchicalPickerPopupData buildPopupDataTree(final List<NestedChoice> choices) {

    // Only the list itself is checked here; null elements are rejected one by one later, in
    // buildChoiceNode.
    Preconditions.checkNotNull(choices, "The list of NestedChoices must not be null.");
    return new HierarchicalPickerPopupData(buildChildNodes(choices));
  }

  private static List<HierarchicalPickerPopupData> buildChildNodes(final List<NestedChoice> childChoices) {

    final List<HierarchicalPickerPopupData> childNodes = Lists.newArrayList();

    // Callers always get a non-null list, which is empty for a leaf.
    if (childChoices != null) { // NULL check so we support leaf nodes...
      for (final NestedChoice childChoice : childChoices) {
        final HierarchicalPickerPopupData childNode = buildChoiceNode(childChoice);
        childNodes.add(childNode);
      }
    }
    return childNodes;
  }

  private static HierarchicalPickerPopupData buildChoiceNode(final NestedChoice choice) {

    // A null element anywhere in the tree, however deep, aborts the whole build with a
    // NullPointerException carrying this message.
    Preconditions.checkNotNull(choice, "Each NestedChoice in the list must be non-null.");

    return new HierarchicalPickerPopupData(choice);
  }
  
  public boolean isSelectable() {
    return selectable;
  }
  
  public TypedValue getIdentifier() {
    return identifier;
  }
}
