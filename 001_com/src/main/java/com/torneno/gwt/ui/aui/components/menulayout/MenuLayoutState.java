/*
 * Immutable snapshot of a menu's open flag and selected item index, used as its restorable state;
 * toString shows the index only while open.
 */
package com.torneno.gwt.ui.aui.components.menulayout;

public final class MenuLayoutState {
  final boolean open;
  final int selected;

  MenuLayoutState(boolean open, int selected) {
    this.open = open;
    this.selected = selected;
  }

  @Override
  public String toString() {
    return (this.open ? ("MenuLayout open, selected menu item: " + this.selected)
        : "MenuLayout not open");
  }
}
