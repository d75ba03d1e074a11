/*
 * Parses a sample interface, written with single quotes, into Gson's generic maps and lists.
 * JsonConverter turns that into a typed value against the test types, and CdtModelFactory builds
 * the configuration object tree from it. The test walks the tree, checking values of each
 * component kind. Finally it writes the tree back through toTypedValue and JsonConverter.toJava
 * and compares the two JSON trees.
 */
package com.torneno.type.cdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torneno.core.expr.portable.cdt.ButtonWidgetStyle;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.type.TestTypes;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The renderer's path: "#t" JSON of an interface to configuration objects and back. */
public class CdtJsonPathTest {
  /**
   * Values given as "#t" and "#v" pairs carry their type explicitly. Plain JSON values, such as
   * the label strings, have no type of their own.
   */
  private static final String FORM = "{'#t':'UiConfig','uuid':'u-1','ui':{'#t':'FormLayout','label':'Order',"
      + "'foreignAttributes':{'style':{'#t':'string','#v':'wide'}},"
      + "'content':{'#t':'ColumnArrayLayout','columns':[{'#t':'ColumnLayout','contents':["
      + "{'#t':'TextField','label':'Name','required':true,'value':'Ann','saveInto':['name']},"
      + "{'#t':'DropdownField','label':'Size','choiceLabels':['S','M'],"
      + "'value':{'#t':'int','#v':2}},"
      + "{'#t':'GridField','label':'Items','totalCount':2,'columns':[{'#t':'GridTextColumn','label':'Item',"
      + "'field':'item','data':[{'#t':'string','#v':'pen'},{'#t':'string','#v':'ink'}]}]}]}]},"
      + "'buttons':{'#t':'ButtonLayout','primaryButtons':[{'#t':'ButtonWidget','label':'Submit','style':'PRIMARY',"
      + "'value':{'#t':'boolean','#v':true},'saveInto':['submit']}]}}}";

  @Test
  public void interfaceJsonBecomesConfigurationObjectsAndBackTheSameJson() {
    Gson gson = new Gson();
    // The single quotes are swapped for double quotes before parsing, so the sample text must
    // contain no apostrophes.
    Object json = gson.fromJson(FORM.replace('\'', '"'), Object.class);
    JsonContext ctx = new JsonContext(TestTypes.PROVIDER);

    UiConfig config = (UiConfig) CdtModelFactory.create(JsonConverter.fromJava(json, ctx), TestTypes.PROVIDER);
    assertEquals("u-1", config.getUuid());
    FormLayout form = (FormLayout) config.getUi();
    assertEquals("Order", form.getLabel());
    assertEquals("wide", form.getForeignAttributes().get(com.torneno.uidesigner.conf.Component.STYLE));
    List<com.torneno.uidesigner.conf.Component> contents = form.getContent().getColumns().get(0).getContents();

    TextField text = (TextField) contents.get(0);
    assertEquals("Name", text.getLabel());
    assertTrue(text.isRequired());
    assertEquals("Ann", text.getValue());
    assertEquals(Arrays.asList("name"), text.getSaveInto());
    // The JSON sets no label position, so ABOVE is the value the text field is expected to fall
    // back to.
    assertEquals(LabelPosition.ABOVE, text.getLabelPosition());

    DropdownField dropdown = (DropdownField) contents.get(1);
    assertEquals(Arrays.asList("S", "M"), dropdown.getChoices());
    // Gson reads the number as a double, and the int type is expected to turn it into a Long.
    assertEquals(2L, dropdown.getValue());

    GridField grid = (GridField) contents.get(2);
    assertEquals(2, grid.getTotalCount());
    GridTextColumn column = (GridTextColumn) grid.getColumns().get(0);
    assertEquals("item", column.getField());
    assertEquals("ink", column.getData().get(1));

    ButtonWidget button = (ButtonWidget) form.getButtons().getPrimaryButtons().get(0);
    assertEquals(ButtonWidgetStyle.PRIMARY, button.getStyle());
    assertEquals("Submit", button.getLabel());
    assertEquals(Boolean.TRUE, button.getValue().getValue());

    // Comparing parsed trees ignores key order, but it catches any field that is dropped, added or
    // changed on the way back.
    assertEquals(gson.toJsonTree(json), gson.toJsonTree(JsonConverter.toJava(config.toTypedValue(), ctx)));
  }
}
