package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;

/**
 * Supplies the creator for a component model.
 */
public interface IsCreatorFactory<T extends Component, C extends com.torneno.uidesigner.conf.Component> {
  /**
   * Returns the creator that builds the widget for the given model.
   */
  ComponentCreator<T, C> getCreator(ComponentModel<T, C> model);
}
