package com.torneno.gwt.tempo.client.designer;

import static com.torneno.gwt.tempo.client.designer.SailTestUi.config;
import static com.torneno.gwt.tempo.client.designer.SailTestUi.form;
import static com.torneno.gwt.tempo.client.designer.SailTestUi.ui;
import static org.junit.Assert.assertEquals;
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
import com.torneno.uidesigner.conf.Component;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Each kind family of the factory draws from an interface that uses it. */
@RunWith(SailRendererTestRunner.class)
public class ComponentKindsTest {

  private UIManager manager;

  @Before
  public void setUp() {
    GWTSystem.get().setDatatypeProvider(SailTestUi.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(SailTestUi.PROVIDER);
    manager = new UIManager(new SimpleEventBus(), mock(PlaceController.class), null,
        mock(PlaceHistoryHandler.Historian.class), mock(PlaceHistoryMapper.class), new SimplePanel(), null,
        mock(StackedModalDialogManager.class));
  }

  private ComponentCreator<?, ?> draw(String component, String id) {
    manager.render((Component) config(ui(component)));
    return manager.getComponentStore().getComponentCreator(id);
  }

  @Test
  public void layoutAndTextFieldsDraw() {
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
    assertTrue(draw(form, "color") instanceof AbstractDropdownFieldLikeCreator.DropdownFieldCreator);
    assertTrue(manager.getComponentStore().getComponentCreator("extras") instanceof CheckboxGroupFieldCreator);
    assertTrue(manager.getComponentStore().getComponentCreator("size") instanceof RadioButtonGroupFieldCreator);
  }

  @Test
  public void buttonsDraw() {
    String form = form("{'#t':'ButtonLayout','foreignAttributes':{'id':'buttons'},'primaryButtons':[{'#t':'ButtonWidget',"
        + "'foreignAttributes':{'id':'save'},'label':'Save','value':{'#t':'boolean','#v':true},'saveInto':['saved']}]}");
    assertEquals("ButtonLayoutCreator", draw(form, "buttons").getClass().getSimpleName());
  }
}
