/*
 * Parses a button configuration written as JSON and hands it to a ButtonWidgetCreator built over
 * mocks. It then reads back the label the creator sets on the widget mock and checks that label
 * for an icon button that has no label of its own.
 */
package com.torneno.gwt.tempo.client.designer.button;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.google.gson.Gson;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwtmockito.GwtMockitoTestRunner;
import com.talsatra.gwt.components.ui.ConfirmBox;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetype;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.type.TestTypes;
import com.torneno.type.cdt.ButtonWidgetLike;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;

/** The label a button widget shows. */
@RunWith(GwtMockitoTestRunner.class)
public class ButtonWidgetCreatorTest {

  @SuppressWarnings("unchecked")
  private static SafeHtml labelShownFor(String json) {
    // Single quotes are swapped for double quotes so the JSON can sit in a Java string without
    // escapes; Gson then gives a plain tree of maps, lists and values.
    Object tree = new Gson().fromJson(json.replace('\'', '"'), Object.class);
    // The tree is turned into typed values with the test type provider, and the '#t' entry of the
    // JSON names the type that the cast expects.
    ButtonWidgetLike config = (ButtonWidgetLike) CdtModelFactory.create(
        JsonConverter.fromJava(tree, new JsonContext(TestTypes.PROVIDER)), TestTypes.PROVIDER);
    ComponentModel<ButtonWidgetArchetype, ButtonWidgetLike> model = mock(ComponentModel.class);
    when(model.getConfiguration()).thenReturn(config);
    ButtonWidgetArchetype widget = mock(ButtonWidgetArchetype.class);

    new ButtonWidgetCreator(mock(ComponentStore.class), mock(UIManagerEventBus.class), model, widget,
        mock(ConfirmBox.class)).rebuild(config, widget);

    // verify fails unless setLabel was called exactly once during rebuild; the captor then holds
    // that one label.
    ArgumentCaptor<SafeHtml> label = ArgumentCaptor.forClass(SafeHtml.class);
    verify(widget).setLabel(label.capture());
    return label.getValue();
  }

  @Test
  public void anIconButtonWithoutLabelShowsNoText() {
    assertEquals("", labelShownFor("{'#t':'ButtonWidget','foreignAttributes':{'id':'add'},'icon':'plus'}").asString());
  }
}
