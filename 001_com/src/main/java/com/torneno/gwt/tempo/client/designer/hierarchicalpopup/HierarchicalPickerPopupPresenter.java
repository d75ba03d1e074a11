/*
 * Supplies the hierarchical popup presenter with picker-specific submenu levels, passing a pixel
 * offset height into each new level.
 */
package com.torneno.gwt.tempo.client.designer.hierarchicalpopup;

import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPickerPopupLevel;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupLevel;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupPresenter;
import com.google.web.bindery.event.shared.EventBus;

public class HierarchicalPickerPopupPresenter extends
    HierarchicalPopupPresenter<HierarchicalPickerPopupData, HierarchicalPopupLevel<HierarchicalPickerPopupData>> {

  /**
   * Used by the no-argument createNewSubmenu. It starts at 0 and only affects levels created after
   * setCustomOffsetHeight.
   */
  private int customOffsetHeight = 0;

  public HierarchicalPickerPopupPresenter(final HierarchicalPickerPopupData root, final EventBus eventBus) {
    super(root, eventBus);
  }

  public void setCustomOffsetHeight(final int customOffsetHeight) {
    this.customOffsetHeight = customOffsetHeight;
  }

  @Override
  protected HierarchicalPopupLevel<HierarchicalPickerPopupData> createNewSubmenu() {
    // The raw cast adapts the picker level to the generic level type that the superclass expects,
    // and the compiler can't check it.
    return (HierarchicalPopupLevel) new HierarchicalPickerPopupLevel(customOffsetHeight);
  }

  @Override
  protected HierarchicalPopupLevel<HierarchicalPickerPopupData> createNewSubmenu(final int offsetHeight) {
    return (HierarchicalPopupLevel) new HierarchicalPickerPopupLevel(offsetHeight);
  }
}
