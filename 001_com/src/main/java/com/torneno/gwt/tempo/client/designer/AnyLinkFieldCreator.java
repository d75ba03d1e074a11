/*
 * Builds an any-link field widget from its designer configuration and refreshes it on each
 * rebuild. The public constructor creates the archetype with the configured label position and
 * grid flag, while the test constructor accepts one directly. build0 does nothing, so every
 * property, including the links the store turns into widgets, is copied in rebuild0, followed by
 * the secondary actions.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.core.expr.portable.cdt.AnyLinkFieldConstants;
import com.torneno.gwt.ui.aui.components.AnyLinkFieldArchetype;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.AnyLinkField;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;

/**
 * Build Any Link Field
 */
public class AnyLinkFieldCreator extends AbstractSecondaryActionCreator<AnyLinkFieldArchetype, AnyLinkField> {

  /**
   * The widget this creator fills; getComponent returns it, so it also receives the secondary
   * actions.
   */
  AnyLinkFieldArchetype input;

  public AnyLinkFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<AnyLinkFieldArchetype, AnyLinkField> model, boolean inGrid) {
    this(store, eventBus, model, createArchetype(model, inGrid));
  }

  private static com.torneno.gwt.ui.aui.components.AnyLinkField createArchetype(
      ComponentModel<AnyLinkFieldArchetype, AnyLinkField> model,
      boolean inGrid) {
    return new com.torneno.gwt.ui.aui.components.AnyLinkField(GwtComponents.labelPosition(model.getConfiguration()), inGrid);
  }

  @VisibleForTesting
  public AnyLinkFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<AnyLinkFieldArchetype, AnyLinkField> model, AnyLinkFieldArchetype input) {
    super(store, eventBus, model);
    this.model = model;
    this.input = input;
  }

  @Override
  public void build0() { }

  @Override
  protected void rebuild0(boolean preserveValue) {
    // Every rebuild overwrites all properties from the current configuration and then replaces the
    // secondary actions.
    copyProperties();
    buildSecondaryActions();
  }

  private void copyProperties() {
    AnyLinkField config = model.getConfiguration();
    input.setLabel(config.getLabel());
    input.setLabelPosition(GwtComponents.labelPosition(config));
    input.setInstructions(config.getInstructions());
    // The links list is converted to an array so that the store can build each link configuration
    // into a widget.
    input.setLinks(JsonComponents.widgets((Component[]) config.getLinks().toArray(new com.torneno.type.cdt.Component[0]), AnyLinkField.class, store));
    input.setAlign(GwtComponents.align(config));
    input.setHelpTooltip(config.getHelpTooltip());
  }

  @Override
  public AnyLinkFieldArchetype getComponent() {
    return input;
  }

  @Override
  public String toString() {
    return AnyLinkFieldConstants.QNAME.toString();
  }
}
