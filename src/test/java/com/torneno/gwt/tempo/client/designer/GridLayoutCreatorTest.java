/*
 * Runs GridLayoutCreator.build against a config parsed from test JSON, a mocked component store
 * and a mocked GridLayoutArchetype that the creator gets by overriding createWidget. The tests
 * then verify which setCell calls the creator made on that mock. One test stubs footer rows onto
 * the config and expects the footer label's widget in footer row 0, column 0; the other gives the
 * config a body row and expects a widget in body row 0, column 0.
 */
package com.torneno.gwt.tempo.client.designer;

import static com.torneno.gwt.tempo.client.designer.SailTestUi.config;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.ArgumentMatchers.same;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gwt.user.client.ui.Widget;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.GridLayoutArchetype;
import com.torneno.type.cdt.GridLayout;
import com.torneno.type.cdt.RowLayout;
import com.torneno.uidesigner.conf.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(SailRendererTestRunner.class)
public class GridLayoutCreatorTest {

  @Before
  public void setUp() {
    // Both the GWT system and the dynamic UI settings get the same test type provider before any
    // config is built.
    GWTSystem.get().setDatatypeProvider(SailTestUi.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(SailTestUi.PROVIDER);
  }

  @Test
  public void footerCellsArePlacedInTheGrid() {
    Component total = (Component) config("{'#t':'Label','foreignAttributes':{'id':'total'},'label':'Total: 3'}");
    RowLayout footer = mock(RowLayout.class);
    // A mutable list is returned so the creator can work with it as it would with a parsed one.
    when(footer.getContents()).thenReturn(new ArrayList<Object>(Collections.singletonList(total)));
    // The spy keeps the parsed config real but lets getFooters be stubbed, since the JSON defines
    // no footers.
    GridLayout config = spy((GridLayout) config("{'#t':'GridLayout','foreignAttributes':{'id':'g'},'label':'Totals'}"));
    when(config.getFooters()).thenReturn(new ArrayList<Object>(Collections.singletonList(footer)));
    // Checked by identity with same(), so the verify proves this exact widget reached the footer
    // cell.
    Widget totalWidget = mock(Widget.class);

    GridLayoutArchetype grid = build(config, total, totalWidget);

    // The grid section is fully qualified because the imported GridLayout is the config type.
    verify(grid).setCell(eq(com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection.FOOTER), eq(0), eq(0), same(totalWidget), any());
  }

  @Test
  public void theCellsOfARowAreDrawnInTheBody() {
    GridLayout config = (GridLayout) config("{'#t':'GridLayout','foreignAttributes':{'id':'g'},'label':'Orders',"
        + "'contents':[{'#t':'RowLayout','contents':[{'#t':'Label','foreignAttributes':{'id':'order'},'label':'1001'}]}]}");

    GridLayoutArchetype grid = build(config, null, null);

    // Any widget is accepted here, since the label is built through the catch-all store stub.
    verify(grid).setCell(eq(com.talsatra.gwt.components.ui.gridlayout.GridLayout.GridSection.BODY), eq(0), eq(0), any(Widget.class), any());
  }

  /** Builds the grid; the store builds cell into cellWidget and any other component into some widget. */
  @SuppressWarnings("unchecked")
  private static GridLayoutArchetype build(GridLayout config, Component cell, Widget cellWidget) {
    ComponentModel<GridLayoutArchetype, GridLayout> model = mock(ComponentModel.class);
    when(model.getConfiguration()).thenReturn(config);
    com.talsatra.gwt.components.framework.Component built = mock(com.talsatra.gwt.components.framework.Component.class);
    when(built.asWidget()).thenReturn(cellWidget);
    com.talsatra.gwt.components.framework.Component emptyMessage = mock(com.talsatra.gwt.components.framework.Component.class);
    when(emptyMessage.asWidget()).thenReturn(mock(Widget.class));
    ComponentStore store = mock(ComponentStore.class);
    // Catch-all stub: any other component is built into a component whose widget is a fresh mock.
    when(store.buildComponent(any(Component.class), eq(GridLayout.class))).thenReturn(emptyMessage);
    // Stubbed after the catch-all so it wins for the given component; with a null component it
    // matches only null.
    when(store.buildComponent(same(cell), eq(GridLayout.class))).thenReturn(built);
    final GridLayoutArchetype grid = mock(GridLayoutArchetype.class);

    // The anonymous subclass hands back the mock grid, so every call the creator makes on the
    // widget can be verified.
    new GridLayoutCreator(store, mock(UIManagerEventBus.class), model) {
      @Override
      GridLayoutArchetype createWidget(GridLayout c) {
        return grid;
      }
    }.build();
    return grid;
  }
}
