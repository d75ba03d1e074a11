/*
 * Button form of a dynamic link, used by DynamicLinkCreator for the follow and unfollow styles.
 * The HTML id is read and written on the inner button element instead of the wrapper widget.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.dui.ComponentFocusRegistrationService;
import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.ui.button.ButtonWidgetArchetypeImpl;
import com.google.gwt.dom.client.Element;

public final class DynamicLinkArchetypeButtonImpl extends ButtonWidgetArchetypeImpl implements DynamicLinkArchetype, IsFocusable {
  @Override
  public void registerFocusableElements(ComponentFocusRegistrationService service) {
    TempoDesignerLinks.registerFocusableElements(service, this);
  }

  @Override
  public void setId(String id) {
    buttonElement().setId(id);
  }

  @Override
  public String getId() {
    return buttonElement().getId();
  }

  private Element buttonElement() {
    return button().getElement();
  }
}
