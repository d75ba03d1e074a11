/*
 * Anchor form of a dynamic link. It sets the label as text, is unselectable from construction and
 * delegates focus registration to TempoDesignerLinks. The HTML id is read and written on the
 * anchor's own element.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.SailSelectionCompatible;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.talsatra.gwt.components.ui.AUIAnchor;

@SailSelectionCompatible
public final class DynamicLinkArchetypeAnchorImpl extends AUIAnchor implements DynamicLinkArchetype, IsFocusable {

  private String label;

  public DynamicLinkArchetypeAnchorImpl() {
    HighlightHelper.makeUnselectable(getElement());
  }

  @Override
  public void setLabel(String label) {
    setText(label);
  }

  @Override
  protected void onLoad() {
    super.onLoad();

  }

  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService service) {
    TempoDesignerLinks.registerFocusableElements(service, this);
  }

  @Override
  public void setId(String id) {
    // The id goes straight onto this anchor's element, whereas the button form puts it on its
    // inner button element.
    this.getElement().setId(id);
  }

  @Override
  public String getId() {
    return this.getElement().getId();
  }
}
