/*
 * Supplies DynamicLinkCreator instances for dynamic link models, sharing one ComponentStore and
 * event bus across every creator it makes.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.tempo.client.designer.link.DynamicLinkArchetype;
import com.torneno.gwt.tempo.client.designer.link.DynamicLinkCreator;
import com.torneno.type.cdt.DynamicLink;
import com.google.common.annotations.VisibleForTesting;

public class DynamicLinkCreatorFactory implements IsCreatorFactory<DynamicLinkArchetype, DynamicLink> {

  private ComponentStore store;
  private UIManagerEventBus eventBus;

  public DynamicLinkCreatorFactory(ComponentStore store, UIManagerEventBus eventBus) {
    this.store = store;
    this.eventBus = eventBus;
  }

  /**
   * Each call builds a new creator for the given model.
   */
  public ComponentCreator<DynamicLinkArchetype, DynamicLink> getCreator(ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    return createDynamicLinkCreator(store, eventBus, model);
  }

  @VisibleForTesting
  DynamicLinkCreator createDynamicLinkCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<DynamicLinkArchetype, DynamicLink> model) {
    return new DynamicLinkCreator(store, eventBus, model);
  }

}
