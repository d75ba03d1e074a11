/*
 * Checks that adding a secondary action to a field that already has two links leaves no childless
 * panel anywhere in its layout widget tree. The test sets the links first, then adds the action,
 * then walks the tree built by the field layout.
 */
package com.torneno.gwt.ui.aui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HasWidgets;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.WidgetTestRunner;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(WidgetTestRunner.class)
public class AnyLinkFieldTest {

  /**
   * An Anchor that also implements Component, so the same link can be handed to
   * addSecondaryAction.
   */
  static class ClearLink extends Anchor implements Component {
  }

  @Test
  public void theClearActionOfTwoLinksLeavesNoEmptyActionWrapper() {
    AnyLinkField field = new AnyLinkField(FieldLayout.ClientLabelPosition.ABOVE, false);
    Anchor report = new Anchor("Report");
    Anchor summary = new Anchor("Summary");
    ClearLink clear = new ClearLink();
    field.setLinks(new IsWidget[] {report, summary});

    field.addSecondaryAction(clear, "CLEAR");

    Widget links = field.getFieldLayout().getWidget();
    List<Widget> emptyPanels = new ArrayList<Widget>();
    collectEmptyPanels(links, emptyPanels);
    assertTrue("empty wrappers: " + emptyPanels.size(), emptyPanels.isEmpty());
    assertEquals(2, ((FlowPanel) links).getWidgetCount());
    // The clear link must sit one wrapper below the panel that holds the summary link.
    assertEquals(summary.getParent(), clear.getParent().getParent());
  }

  /**
   * Depth-first walk: every HasWidgets with no children is recorded, and other widgets are skipped
   * but not descended into.
   */
  private static void collectEmptyPanels(Widget widget, List<Widget> empty) {
    if (widget instanceof HasWidgets) {
      if (!((HasWidgets) widget).iterator().hasNext()) {
        empty.add(widget);
      }
      for (Widget child : (HasWidgets) widget) {
        collectEmptyPanels(child, empty);
      }
    }
  }
}
