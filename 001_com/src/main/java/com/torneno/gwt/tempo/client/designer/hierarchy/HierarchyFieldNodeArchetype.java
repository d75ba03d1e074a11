package com.torneno.gwt.tempo.client.designer.hierarchy;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHtmlElementId;
import com.torneno.suiteapi.type.TypedValue;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.event.logical.shared.HasValueChangeHandlers;
import com.google.gwt.user.client.ui.FocusPanel;

/**
 * A single node in a hierarchy field, clickable and raising typed value changes.
 */
public interface HierarchyFieldNodeArchetype
  extends Component, HasClickHandlers, HasValueChangeHandlers<TypedValue>, HasHtmlElementId {

  /**
   * Get the {@link FocusPanel} that is the container for this widget
   */
  FocusPanel getContainer();

  /**
   * Get the id of this field
   */
  @Override
  String getId();
}
