package com.torneno.gwt.ui.aui.components;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.EditTextCell;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.dom.client.BrowserEvents;
import com.google.gwt.dom.client.Element;
import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.KeyCodes;
import com.google.gwt.user.cellview.client.Column;

/**
 * This extends Column and allows for the definition of a TextColumn that is a bit more easily managed.
 */
public abstract class TextColumn<T> extends Column<T, String> implements ColumnArchetype<T, String> {

  public TextColumn() {
    super(new TextCell());
  }

  /**
   * EditTextCell is chosen only when editable is true, and the cast gives the conditional
   * expression a single Cell<String> type.
   */
  public TextColumn(boolean editable) {
    super(editable ? (Cell<String>) new EditTextCell() : new TextCell());
  }

  @Override
  public void onBrowserEvent(Cell.Context context, Element elem, T object, NativeEvent event) {
    // The cell handles the event first, so the edit has already seen the Enter key before its
    // default action is blocked.
    super.onBrowserEvent(context, elem, object, event);
    String type = event.getType();
    int keyCode = event.getKeyCode();
    // Only keydown Enter is blocked, while keypress and keyup for Enter still reach the page.
    boolean enterPressed = BrowserEvents.KEYDOWN.equals(type) && keyCode == KeyCodes.KEY_ENTER;

    // Prevent the Dialog 'Okay' button to be triggered while editing an InplaceGridField
    // by preventing the default 'KeyDown' behavior
    if (enterPressed) {
      event.preventDefault();
    }
  }
}
