package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * View of a related action link: label, tooltip description, href and click handling.
 */
public interface RelatedActionLinkArchetype extends Component, HasLabel, HasClickHandlers {

  /**
   * Sets the description of this link. The description will be displayed as a tooltip
   * @param description
   */
  void setDescription(String description);

  /**
   * Set the href of the link
   * @param href
   */
  void setHref(String href);
}
