/*
 * Panel that holds a rendered rich text widget and gives its element a fixed id for a label to
 * point at.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

@SailSelectionCompatible
public class RichTextDisplay extends SimplePanel implements RichTextDisplayArchetype {
  public static final String CLASS_NAME = "aui-rich-text-display";
  /**
   * Derived from hashCode when the instance is created, set on the element in the constructor, and
   * returned unchanged by getLabelForId.
   */
  private final String id = "rich-text-" + hashCode();

  public RichTextDisplay () {
    getElement().setId(id);
    getElement().addClassName(CLASS_NAME);
    getElement().addClassName(TempoResources.TEMPO_CSS.tempo().richText());
  }

  @Override
  public void setMainElement(Widget element) {
    add(element);
  }

  @Override
  public String getLabelForId() {
    return id;
  }
}
