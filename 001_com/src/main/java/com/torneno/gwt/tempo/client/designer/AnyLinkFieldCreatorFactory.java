/*
 * Factory that makes an any-link field creator for each component model, sharing the store, event
 * bus and in-grid flag given at construction.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.AnyLinkFieldArchetype;
import com.torneno.type.cdt.AnyLinkField;
import com.google.common.annotations.VisibleForTesting;

/**
 * Instantiates Any Link Field Creators
 */
public class AnyLinkFieldCreatorFactory implements IsCreatorFactory<AnyLinkFieldArchetype, AnyLinkField> {
  private ComponentStore store;
  private UIManagerEventBus eventBus;
  private final boolean inGrid;

  public AnyLinkFieldCreatorFactory(ComponentStore store, UIManagerEventBus eventBus, boolean inGrid) {
    this.store = store;
    this.eventBus = eventBus;
    this.inGrid = inGrid;
  }

  @Override
  public ComponentCreator<AnyLinkFieldArchetype, AnyLinkField> getCreator(ComponentModel<AnyLinkFieldArchetype, AnyLinkField> model) {
    return createAnyLinkFieldCreator(store, eventBus, model, inGrid);
  }

  /**
   * Uses its arguments rather than the fields; getCreator passes the fields in. Being
   * package-visible, it can be overridden within the package.
   */
  @VisibleForTesting
  AnyLinkFieldCreator createAnyLinkFieldCreator(ComponentStore store,
      UIManagerEventBus eventBus, ComponentModel<AnyLinkFieldArchetype, AnyLinkField> model, boolean inGrid) {
    return new AnyLinkFieldCreator(store, eventBus, model, inGrid);
  }
}
