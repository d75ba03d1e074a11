package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHtmlElementId;
import com.talsatra.gwt.components.framework.HasLabel;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * Represents the read-only view/output of the dynamic link component.
 */
public interface DynamicLinkArchetype extends Component, HasLabel, HasClickHandlers, HasHtmlElementId {


  /**
   * Sets the title (hover tooltip) of the link
   */
  void setTitle (String title);
}
