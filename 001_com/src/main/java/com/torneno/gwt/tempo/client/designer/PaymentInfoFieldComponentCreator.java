/*
 * Builds and refreshes a payment info field whose main element is a localized notice in italics
 * rather than a working input. The public constructor creates the widget from the configured label
 * position and the grid flag, while the protected one takes a widget that is already made. build0
 * sets the label, instructions, notice and optional designer styling. rebuild0 refreshes the
 * label, label position, instructions, required flag, validations and tooltip, but leaves the
 * notice as it is.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.type.cdt.PaymentInfoField;
import com.torneno.uidesigner.conf.Component;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.HTML;

import java.util.Map;

import javax.xml.namespace.QName;

public class PaymentInfoFieldComponentCreator extends ComponentCreator<MobileOnlyValidatableFieldArchetype<
    PaymentInfoField>, PaymentInfoField> {

  private final MobileOnlyValidatableFieldArchetype<PaymentInfoField> component;
  /**
   * Read once from the model at construction; build0 and rebuild0 both use this stored object.
   */
  private final PaymentInfoField config;

  public PaymentInfoFieldComponentCreator(
      ComponentStore componentStore, UIManagerEventBus eventBus, ComponentModel<
          MobileOnlyValidatableFieldArchetype<PaymentInfoField>, PaymentInfoField> model, boolean isInGrid) {
    this(componentStore, eventBus, model, createWidget(model, isInGrid));
  }

  @VisibleForTesting
  protected PaymentInfoFieldComponentCreator(
      ComponentStore componentStore, UIManagerEventBus eventBus, ComponentModel<MobileOnlyValidatableFieldArchetype<
          PaymentInfoField>, PaymentInfoField> model, MobileOnlyValidatableFieldArchetype<PaymentInfoField>
          mobileOnlyValidatableFieldArchetype) {
    super(componentStore, eventBus, model);

    this.component = mobileOnlyValidatableFieldArchetype;
    this.config = model.getConfiguration();
  }

  @Override
  public void build0() {
    component.setInstructions(config.getInstructions());
    component.setLabel(config.getLabel());

    PaymentInfoFieldComponentMessages msgs = GWT.create(PaymentInfoFieldComponentMessages.class);
    RichTextDisplay widget = new RichTextDisplay();
    // The message text is placed between em tags and handed to HTML as markup.
    widget.setMainElement(new HTML("<em>" + msgs.notSupported() + "</em>"));
    component.setMainElement(widget);

    Map<QName, String> attrs = config.getForeignAttributes();
    // Designer styling applies only when the foreign attributes contain the style key; the skinny
    // style is set first, then the whole attribute map is passed on.
    if (attrs.containsKey(Component.INTERFACE_DESIGNER_STYLE)) {
      component.setSkinnyStyle();
      component.setInterfaceDesignerStyling(attrs);
    }
  }

  @Override
  public void rebuild0(boolean preserveValue) {
    component.setLabel(config.getLabel());
    component.setLabelPosition(GwtComponents.labelPosition(config));
    component.setInstructions(config.getInstructions());
    component.setRequired(config.isRequired());
    component.setValidationMessages(config.getValidations());
    component.setHelpTooltip(config.getHelpTooltip());
  }

  @Override
  public MobileOnlyValidatableFieldArchetype<PaymentInfoField> getComponent() {
    return component;
  }

  private static MobileOnlyValidatableFieldArchetype<PaymentInfoField> createWidget(ComponentModel<
        MobileOnlyValidatableFieldArchetype<PaymentInfoField>, PaymentInfoField> model, boolean isInGrid) {
    // Evaluated as an argument to this(...), so the widget exists before the protected constructor
    // stores it.
    return new MobileOnlyValidatableComponent<>(model.getConfiguration().getLabelPosition(), isInGrid);
  }

  public interface PaymentInfoFieldComponentMessages extends Messages {
    @Meaning("Please use a supported mobile device to take advantage of this component")
    @DefaultMessage("Please use a supported mobile device to take advantage of this component")
    String notSupported();
  }
}
