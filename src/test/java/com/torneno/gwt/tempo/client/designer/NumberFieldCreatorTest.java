/*
 * Checks that rebuilding a NumberFieldCreator with a configuration that lacks the disabled and
 * required flags turns both states off on the widget. The model helper splices the flag text
 * straight into an IntegerField JSON. The anonymous subclass replaces the value conversion hooks
 * so that no number conversion runs.
 */
package com.torneno.gwt.tempo.client.designer;

import static com.torneno.gwt.tempo.client.designer.SailTestUi.config;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.components.InputValue;
import com.torneno.gwt.ui.aui.components.NumberFieldArchetype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.IntegerFieldLike;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(SailRendererTestRunner.class)
public class NumberFieldCreatorTest {

  @Before
  public void setUp() {
    GWTSystem.get().setDatatypeProvider(SailTestUi.PROVIDER);
    DynamicUiSettings.getSingleton().setDataTypeProvider(SailTestUi.PROVIDER);
  }

  @SuppressWarnings("unchecked")
  private static ComponentModel<NumberFieldArchetype, IntegerFieldLike> model(String flags) {
    ComponentModel<NumberFieldArchetype, IntegerFieldLike> model = mock(ComponentModel.class);
    when(model.getConfiguration()).thenReturn((IntegerFieldLike) config(
        "{'#t':'IntegerField','label':'Count'" + flags + ",'saveInto':['count']}"));
    return model;
  }

  @Test
  public void rebuildWithoutFlagsReenablesTheField() {
    NumberFieldArchetype input = mock(NumberFieldArchetype.class);
    NumberFieldCreator<IntegerFieldLike> creator = new NumberFieldCreator<IntegerFieldLike>(mock(ComponentStore.class),
        mock(UIManagerEventBus.class), model(",'disabled':true,'required':true"), input) {
      // findNumber hands the value back unchanged, and both conversions return null, which keeps
      // these tests off number handling.
      @Override
      TypedValue findNumber(TypedValue value) {
        return value;
      }

      @Override
      protected InputValue<Number> valueForWidget(Object value) {
        return null;
      }

      @Override
      protected TypedValue valueForModel(InputValue<Number> value) {
        return null;
      }
    };
    // The first build uses the disabled and required configuration.
    creator.build();

    creator.rebuild(false, model(""));

    // After the rebuild without flags the widget must have been enabled and marked not required.
    verify(input).setEnabled(true);
    verify(input).setRequired(false);
  }
}
