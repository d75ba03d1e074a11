/*
 * Renders whole interfaces through a real UIManager and checks, by component id, which creator
 * class the component store holds for each kind of component. Configurations come from SailTestUi:
 * form builds the form JSON, ui wraps it with its links, and config turns the text into the
 * configuration object the manager renders. The last test renders a delta into the same manager.
 * It checks that the store and the form creator are kept while the text field's configuration
 * takes the new value.
 */
package com.torneno.gwt.tempo.client.designer;

import static com.torneno.gwt.tempo.client.designer.SailTestUi.config;
import static com.torneno.gwt.tempo.client.designer.SailTestUi.form;
import static com.torneno.gwt.tempo.client.designer.SailTestUi.ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;

import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.ui.SimplePanel;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.tempo.client.designer.radio.radiobutton.RadioButtonGroupFieldCreator;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.type.cdt.TextField;
import com.torneno.uidesigner.conf.Component;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Each kind family of the factory draws from an interface that uses it. */
@RunWith(SailRendererTestRunner.class)
public class ComponentKindsTest {

  /**
   * A new manager is built before each test, so creators from an earlier render never carry over.
   */
  private UIManager manager;

  @Before
  public void setUp() {
    // Both the GWT system and the dynamic UI settings get the same test type provider that config
    // uses, so rendered configurations resolve against the same types.
    GWTSystem.get().setDatatypeProvider(SailTestUi.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(SailTestUi.PROVIDER);
    // Only the bus and the panel are real objects; the place controller, historian, history mapper
    // and dialog manager are mocks, and two arguments are null.
    manager = new UIManager(new SimpleEventBus(), mock(PlaceController.class), null,
        mock(PlaceHistoryHandler.Historian.class), mock(PlaceHistoryMapper.class), new SimplePanel(), null,
        mock(StackedModalDialogManager.class));
  }

  /**
   * Renders the component wrapped in ui() and returns whatever the store holds under the given
   * foreignAttributes id.
   */
  private ComponentCreator<?, ?> draw(String component, String id) {
    manager.render((Component) config(ui(component)));
    return manager.getComponentStore().getComponentCreator(id);
  }

  @Test
  public void layoutAndTextFieldsDraw() {
    // The form helper gives the form itself the id "form", so its creator can be looked up after
    // the text field's.
    ComponentCreator<?, ?> text = draw(form(null,
        "{'#t':'TextField','foreignAttributes':{'id':'name'},'label':'Name','value':'Ann','saveInto':['name']}"), "name");
    assertTrue(text instanceof TextFieldCreator);
    assertTrue(manager.getComponentStore().getComponentCreator("form") instanceof FormLayoutCreator);
  }

  @Test
  public void selectionFieldsDraw() {
    String form = form(null,
        "{'#t':'DropdownField','foreignAttributes':{'id':'color'},'label':'Color','choiceLabels':['Red','Blue'],"
            + "'value':{'#t':'int','#v':2},'saveInto':['color']}",
        "{'#t':'CheckboxField','foreignAttributes':{'id':'extras'},'label':'Extras','choiceLabels':['Wrap'],'saveInto':['x']}",
        "{'#t':'RadioButtonField','foreignAttributes':{'id':'size'},'label':'Size','choiceLabels':['S','L'],'saveInto':['s']}");
    // Only this call renders; the two lookups after it read the same store without rendering
    // again.
    assertTrue(draw(form, "color") instanceof AbstractDropdownFieldLikeCreator.DropdownFieldCreator);
    assertTrue(manager.getComponentStore().getComponentCreator("extras") instanceof CheckboxGroupFieldCreator);
    assertTrue(manager.getComponentStore().getComponentCreator("size") instanceof RadioButtonGroupFieldCreator);
  }

  /** Draws the form and checks, for each id given, the simple name of the creator that drew it. */
  private void assertDrawnBy(String form, String... idsAndCreators) {
    manager.render((Component) config(ui(form)));
    // Arguments come in pairs, the id at even index and the expected simple class name at the next
    // index; an odd count would read past the end of the array.
    for (int i = 0; i < idsAndCreators.length; i += 2) {
      ComponentCreator<?, ?> creator = manager.getComponentStore().getComponentCreator(idsAndCreators[i]);
      // The id is the assertion message, and a missing creator compares as null, so a failure
      // names the id that drew wrongly.
      assertEquals(idsAndCreators[i], idsAndCreators[i + 1], creator == null ? null : creator.getClass().getSimpleName());
    }
  }

  @Test
  public void displayFieldsDraw() {
    // For example, the pair "pb", "ProgressBarFieldCreator" requires the component with id pb to
    // have been drawn by that class.
    assertDrawnBy(form(null,
        "{'#t':'RichTextDisplayField','foreignAttributes':{'id':'r'},'label':'R','value':{'#t':'FormattedText',"
            + "'values':[{'#t':'StrongText','values':['bold']}]}}",
        "{'#t':'ProgressBarField','foreignAttributes':{'id':'pb'},'label':'PB','percentage':40}",
        "{'#t':'MilestoneField','foreignAttributes':{'id':'ms'},'label':'MS','active':1}",
        "{'#t':'Label','foreignAttributes':{'id':'l'},'label':'L'}"),
        "r", "RichTextDisplayFieldCreator", "pb", "ProgressBarFieldCreator", "ms", "MilestoneFieldCreator", "l", "LabelCreator");
  }

  @Test
  public void linkFieldAndSectionDraw() {
    // The link's uri is itself a typed SafeUri object, not a bare string.
    assertDrawnBy(form(null, "{'#t':'LinkField','foreignAttributes':{'id':'lf'},'label':'Links','links':[{'#t':'SafeLink',"
        + "'label':'Site','uri':{'#t':'SafeUri','value':'http://localhost/'}}]}",
        "{'#t':'SectionLayout','foreignAttributes':{'id':'s'},'label':'S'}"),
        "lf", "LinkFieldCreator", "s", "SectionLayoutCreator");
  }

  @Test
  public void pickerAndBooleanFieldsDraw() {
    // The picker's token text, tooltip and identifier arrays each hold one entry for the single
    // token Ann.
    assertDrawnBy(form(null,
        "{'#t':'PickerField','foreignAttributes':{'id':'pk'},'label':'Picker','tokensData':['Ann'],'tokensTooltips':['Ann A.'],"
            + "'tokensIdentifiers':[{'#t':'string','#v':'ann'}]}",
        "{'#t':'BooleanField','foreignAttributes':{'id':'b'},'label':'B','value':true,'saveInto':['b']}"),
        "pk", "PickerFieldCreator", "b", "BooleanSelectionFieldCreator");
  }

  @Test
  public void buttonsDraw() {
    // With no components the columns get "contents":[], and the button layout goes into the form's
    // buttons slot, not into a column.
    String form = form("{'#t':'ButtonLayout','foreignAttributes':{'id':'buttons'},'primaryButtons':[{'#t':'ButtonWidget',"
        + "'foreignAttributes':{'id':'save'},'label':'Save','value':{'#t':'boolean','#v':true},'saveInto':['saved']}]}");
    // The button layout gets its own creator, found by id like any component inside the columns.
    assertEquals("ButtonLayoutCreator", draw(form, "buttons").getClass().getSimpleName());
  }

  @Test
  public void aRenderedDeltaUpdatesTheDrawnUiInPlace() {
    // A full first render, whose store and form creator the delta must keep.
    manager.render((Component) config(ui(form(null,
        "{'#t':'TextField','foreignAttributes':{'id':'name'},'label':'Name','value':'Ann','saveInto':['name']}"))));
    ComponentStore store = manager.getComponentStore();
    // Kept so identity can be compared after the delta render.
    ComponentCreator<?, ?> form = store.getComponentCreator("form");

    // The delta lists only the modified text field, matched by its id "name", with the value
    // changed from Ann to Bob.
    manager.render((Component) config(ui("{'#t':'UiComponentsDelta','modifiedComponents':["
        + "{'#t':'TextField','foreignAttributes':{'id':'name'},'label':'Name','value':'Bob','saveInto':['name']}]}")));

    // The same store and the same form creator object must survive, and the field's configuration
    // must now read Bob.
    assertSame(store, manager.getComponentStore());
    assertSame(form, manager.getComponentStore().getComponentCreator("form"));
    assertEquals("Bob", ((TextField) manager.getComponentStore().getComponentCreator("name").getConfiguration()).getValue());
  }
}
