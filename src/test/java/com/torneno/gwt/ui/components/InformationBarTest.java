/*
 * Checks that an InformationBar given a text and a link keeps both, in the order added, as the
 * widgets it iterates over.
 */
package com.torneno.gwt.ui.components;

import static org.junit.Assert.assertEquals;

import com.google.common.collect.Lists;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.InlineLabel;
import com.google.gwt.user.client.ui.Panel;
import com.google.gwt.user.client.ui.Widget;
import com.google.gwtmockito.GwtMockito;
import com.google.gwtmockito.fakes.FakeProvider;
import com.torneno.gwt.ui.WidgetTestRunner;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(WidgetTestRunner.class)
public class InformationBarTest {

  @Before
  public void templatePanelsAreRealPanels() {
    // GWT.create calls for Panel types go to this provider, which builds a real instance of the
    // requested type through its no-argument constructor, so panels keep the widgets added to
    // them.
    GwtMockito.useProviderForType(Panel.class, new FakeProvider<Panel>() {
      @Override
      public Panel getFake(Class<?> type) {
        try {
          return (Panel) type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
          // A type without a usable no-argument constructor fails the test at once.
          throw new AssertionError(e);
        }
      }
    });
  }

  @Test
  public void aTextAndALinkBothGoIntoTheMessage() {
    InformationBar bar = new InformationBar();
    InlineLabel text = new InlineLabel("A draft with unpublished changes is available.");
    Anchor link = new Anchor("View the draft");

    bar.add(text);
    bar.add(link);

    assertEquals(Arrays.<Widget>asList(text, link), Lists.newArrayList(bar.iterator()));
  }
}
