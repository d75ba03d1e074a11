/*
 * Drives a real DataGrid over a mocked CellTable. Adding a selection column and then turning user
 * selection off must swap the checkbox column for a new one. The test captures both inserted
 * columns, checks that the first is removed, and renders a checked cell of the second to see its
 * HTML.
 */
package com.torneno.gwt.ui.aui.components;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.CellTable;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwtmockito.GwtMockitoTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

@RunWith(GwtMockitoTestRunner.class)
public class DataGridTest {

  @Test
  @SuppressWarnings("unchecked")
  public void turningUserSelectionOffRedrawsTheCheckboxColumnDisabled() {
    CellTable<String> table = mock(CellTable.class);
    DataGrid<String> grid = new DataGrid<String>(table) {};
    grid.addSelectionColumn(false, true);

    grid.enableUserSelection(false);

    ArgumentCaptor<Column<String, Boolean>> columns = ArgumentCaptor.forClass(Column.class);
    // Both insertions go to index 0 with a SafeHtml header, so the replacement column takes the
    // place of the first one.
    verify(table, times(2)).insertColumn(eq(0), columns.capture(), any(SafeHtml.class));
    verify(table).removeColumn(columns.getAllValues().get(0));
    SafeHtmlBuilder html = new SafeHtmlBuilder();
    columns.getAllValues().get(1).getCell().render(new Cell.Context(0, 0, null), true, html);
    assertEquals("<input type=\"checkbox\" tabindex=\"-1\" checked disabled/>", html.toSafeHtml().asString());
  }
}
