package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasLabel;
import com.google.gwt.event.dom.client.HasClickHandlers;

/**
 * Archetype for the Logout Link component.
 */
public interface LogoutLinkArchetype extends Component, HasLabel, HasClickHandlers {
  /**
   * Sets the Href for the logout link.
   * The creator sets this to "#" and handles a click by firing an event instead of relying
   * on the browser's navigation.
   *
   * @param href link to direct
   */
  void setHref(String href);
}
