/*
 * Creates a milestone widget from a MilestoneField configuration and fills it on every rebuild
 * rather than in build0. rebuild0 copies label, label position, instructions, active step and help
 * tooltip. It also sets the steps together with one optional link widget per step. Link widgets
 * are built through the component store and matched to steps by index.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.MilestoneFieldArchetype;
import com.talsatra.gwt.components.highlight.HighlightHelper;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.MilestoneField;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

import java.util.List;

/**
 * Maps backend components to their client side counterpart
 */
public class MilestoneFieldCreator extends ComponentCreator<MilestoneFieldArchetype, MilestoneField>
{
  private final MilestoneFieldArchetype component;

  public MilestoneFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<MilestoneFieldArchetype, MilestoneField> model)
  {
    // A static helper builds the widget because the constructor cannot use instance members before
    // delegating to this(...). The initial label position comes from the configuration.
    this(store, eventBus, model, milestoneField(model.getConfiguration()));
  }

  private static com.talsatra.gwt.components.ui.MilestoneField milestoneField(MilestoneField config)
  {
    return new com.talsatra.gwt.components.ui.MilestoneField(GwtComponents.labelPosition(config.getLabelPosition()));
  }

  public MilestoneFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<MilestoneFieldArchetype,MilestoneField> model,
    MilestoneFieldArchetype input)
  {
    super(store, eventBus, model);
    this.component = input;
  }

  @Override
  public void build0()
  {
    // rebuild handles it
  }

  @Override
  public void rebuild0(final boolean preserveValue) {
    final MilestoneField config = model.getConfiguration();
    component.setLabel(config.getLabel());
    // The label position is applied again on each rebuild, so a changed configuration updates the
    // widget built in the constructor.
    component.setLabelPosition(GwtComponents.labelPosition(config));
    component.setInstructions(config.getInstructions());
    component.setActive(config.getActive());
    // Steps and their link widgets are passed together; the widget array always has one slot per
    // step.
    component.setSteps(config.getSteps(), createWidgets(config));
    component.setHelpTooltip(config.getHelpTooltip());
  }

  private IsWidget[] createWidgets(final MilestoneField hasLinks) {
    // Slots without a usable link stay null, so 3 steps with 1 link give [widget, null, null].
    IsWidget[] widgets = new IsWidget[hasLinks.getSteps().size()];

    List<Object> links = hasLinks.getLinks();
    if ( null != links ) {
      // Links beyond the number of steps are ignored.
      for ( int i = 0 ; i < Math.min(links.size(), widgets.length) ; i++ ) {
        Object link = links.get(i);
        widgets[i] = createLinkWidget(link);

        // Only built widgets are made unselectable; null slots are skipped.
        if (widgets[i] != null && widgets[i].asWidget() != null) {
          HighlightHelper.makeUnselectable(widgets[i].asWidget().getElement());
        }
      }
    }

    return widgets;
  }

  private Widget createLinkWidget(Object source) {
    // Entries that are not Components, or that GwtTypedValues reports as null objects, produce no
    // widget and leave their slot null.
    return source instanceof Component && !GwtTypedValues.isNullObject((Component) source)
        ? createLinkWidget((Component) source)
        : null;
  }

  private Widget createLinkWidget(Component source)
  {
    // The store builds the link in the context of MilestoneField, and the result is cast to Widget
    // for the step slot.
    return (Widget) store.buildComponent(source, MilestoneField.class);
  }

  @Override
  public MilestoneFieldArchetype getComponent()
  {
    return component;
  }
}
