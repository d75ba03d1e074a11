/*
 * Drives PickerFieldCreator.build with a config parsed from test JSON, a deep-stubbed field widget
 * and a real event bus, then captures the handlers the creator registers on the field and fires
 * them by hand. One test opens, closes and reopens the hierarchical popup and picks a choice,
 * expecting exactly one save through the value setter. The other sends an empty token list, as
 * after removing the last token, and expects the saved value to have the picker data type.
 */
package com.torneno.gwt.tempo.client.designer.pickerfield;

import static org.junit.Assert.assertEquals;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gson.Gson;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.user.client.Event;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupItemSelectedEvent;
import com.talsatra.gwt.components.ui.autosuggest.HierarchicalPopupLevel;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.DynamicUiSettings;
import com.torneno.gwt.tempo.client.designer.ParameterValueSetter;
import com.torneno.gwt.tempo.client.designer.SailRendererTestRunner;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.designer.hierarchicalpopup.HierarchicalPickerPopupData;
import com.torneno.gwt.tempo.client.designer.hierarchicalpopup.HierarchicalPickerPopupPresenter;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.core.expr.portable.cdt.PickerDataConstants;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TestTypes;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.cdt.PickerField;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.type.value.Facade;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

@RunWith(SailRendererTestRunner.class)
public class PickerFieldCreatorTest {

  @Before
  public void setUp() {
    GWTSystem.get().setDatatypeProvider(TestTypes.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(TestTypes.PROVIDER);
  }

  private static PickerField config(String json) {
    // Single quotes are turned into double quotes so the JSON can be written inside Java strings;
    // Gson then parses it into plain Java maps and lists.
    Object tree = new Gson().fromJson(json.replace('\'', '"'), Object.class);
    // The plain tree is converted to a typed value and then into the PickerField model.
    return (PickerField) CdtModelFactory.create(JsonConverter.fromJava(tree, new JsonContext(TestTypes.PROVIDER)), TestTypes.PROVIDER);
  }

  /** A picker creator over the given widget, in a left-to-right locale. */
  private static class TestPickerFieldCreator extends PickerFieldCreator {
    private final PickerFieldWidget widget;

    TestPickerFieldCreator(UIManagerEventBus eventBus, ComponentModel<PickerFieldArchetype, PickerField> model, PickerFieldWidget widget) {
      super(mock(ComponentStore.class), eventBus, model, false);
      this.widget = widget;
    }

    @Override
    public PickerFieldWidget getPickerFieldWidget() {
      // The field widget under test is returned instead of one the creator would make itself.
      return widget;
    }

    @Override
    protected boolean isLocaleRTL() {
      // Fixes a left-to-right layout, whatever the test environment reports.
      return false;
    }
  }

  @SuppressWarnings("unchecked")
  private static ComponentModel<PickerFieldArchetype, PickerField> model(PickerField config, ParameterValueSetter valueSetter) {
    ComponentModel<PickerFieldArchetype, PickerField> model = mock(ComponentModel.class);
    when(model.getConfiguration()).thenReturn(config);
    when(model.getValueSetter()).thenReturn(valueSetter);
    return model;
  }

  @Test
  @SuppressWarnings("unchecked")
  public void aPickAfterReopeningThePopupSavesOnce() {
    PickerField config = config("{'#t':'PickerField','label':'Region','inlineChoices':[{'#t':'NestedChoice','label':'North',"
        + "'id':{'#t':'string','#v':'n'},'selectable':true}]}");
    // The value setter is the point where a save is observed.
    ParameterValueSetter valueSetter = mock(ParameterValueSetter.class);
    ComponentModel<PickerFieldArchetype, PickerField> model = model(config, valueSetter);
    // Deep stubs let the creator chain calls on the field without null results.
    final PickerFieldWidget field = mock(PickerFieldWidget.class, RETURNS_DEEP_STUBS);
    UIManagerEventBus eventBus = new UIManagerEventBus(new SimpleEventBus(), null);
    // One-element holder so the anonymous creator can hand out the popup it built; it holds the
    // last popup created.
    final HierarchicalPickerPopupPresenter[] popup = new HierarchicalPickerPopupPresenter[1];

    PickerFieldCreator creator = new TestPickerFieldCreator(eventBus, model, field) {
      @Override
      protected HierarchicalPickerPopupPresenter createHierarchicalSuggestions(HierarchicalPickerPopupData root) {
        popup[0] = new HierarchicalPickerPopupPresenter(root, eventBus) {
          @Override
          protected HierarchicalPopupLevel<HierarchicalPickerPopupData> createNewSubmenu() {
            // A mocked submenu avoids building real popup levels.
            return mock(HierarchicalPopupLevel.class);
          }
        };
        return popup[0];
      }

      @Override
      protected HandlerRegistration addNativePreviewHandler(Event.NativePreviewHandler handler) {
        // No real native preview handler is registered.
        return mock(HandlerRegistration.class);
      }

      @Override
      protected Facade<TypedValue> createFacade(ExtendedDataTypeProvider dtProvider, Datatype dt, int length) {
        // A deep-stubbed facade stands in for the typed value the creator builds.
        return mock(Facade.class, RETURNS_DEEP_STUBS);
      }
    };
    creator.build();
    ArgumentCaptor<ClickHandler> pulldown = ArgumentCaptor.forClass(ClickHandler.class);
    // The pulldown handler is captured so the test can open the popup itself.
    verify(field).addPulldownButtonClickHandler(pulldown.capture());

    // Open the popup, close it, open it again, then pick the choice.
    pulldown.getValue().onClick(null);
    // The popup is hidden and its CloseEvent is fired by hand, so the creator's close handling
    // runs as it would after a real close.
    popup[0].hide();
    CloseEvent.fire(popup[0], popup[0]);
    pulldown.getValue().onClick(null);
    // A fresh data tree is built from the same inline choices; its first child is the North
    // choice.
    HierarchicalPickerPopupData north = HierarchicalPickerPopupData.buildPopupDataTree(config.getInlineChoices()).getChildren().get(0);
    popup[0].fireEvent(new HierarchicalPopupItemSelectedEvent<HierarchicalPickerPopupData>(north));

    // times(1) fails on a second save as well as on none.
    verify(valueSetter, times(1)).set(any(), eq(true));
  }

  @Test
  @SuppressWarnings("unchecked")
  public void removingATokenSendsAPickerDataValue() {
    PickerField config = config("{'#t':'PickerField','label':'People','tokensData':['Ann'],"
        + "'tokensIdentifiers':[{'#t':'string','#v':'ann'}]}");
    ParameterValueSetter valueSetter = mock(ParameterValueSetter.class);
    ComponentModel<PickerFieldArchetype, PickerField> model = model(config, valueSetter);
    final PickerFieldWidget field = mock(PickerFieldWidget.class, RETURNS_DEEP_STUBS);

    new TestPickerFieldCreator(new UIManagerEventBus(new SimpleEventBus(), null), model, field).build();
    // The raw ValueChangeHandler class is captured, hence the unchecked suppression.
    ArgumentCaptor<ValueChangeHandler<List<String>>> change = ArgumentCaptor.forClass(ValueChangeHandler.class);
    verify(field).addValueChangeHandler(change.capture());

    // An empty list stands for a field with every token removed; the anonymous subclass is needed
    // because the ValueChangeEvent constructor is protected.
    change.getValue().onValueChange(new ValueChangeEvent<List<String>>(new ArrayList<String>()) {});

    ArgumentCaptor<TypedValue> sent = ArgumentCaptor.forClass(TypedValue.class);
    verify(valueSetter).set(sent.capture(), eq(true));
    // The sent value's instance type must be the id of the picker data type in the test provider.
    assertEquals(TestTypes.PROVIDER.getTypeByQualifiedName(PickerDataConstants.QNAME).getId(), sent.getValue().getInstanceType());
  }
}
