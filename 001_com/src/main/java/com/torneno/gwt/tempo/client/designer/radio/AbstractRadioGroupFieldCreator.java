/*
 * Connects a radio group field widget to a designer component model. The constructor builds the
 * field through the subclass's createArchetype. updateModel points the model's validation and
 * validity callbacks at that field. build0 installs an optional required-value validator and
 * pushes each user selection into the model. rebuild0 copies label, instructions, enabled state,
 * validation messages and requiredness from the configuration, refreshes the choices and, unless
 * asked to keep the value, reloads it from the model.
 */
package com.torneno.gwt.tempo.client.designer.radio;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.gwt.tempo.client.designer.AbstractSecondaryActionCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.RadioButtonFieldLike;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;

import java.util.logging.Logger;

/**
 * @param <F> the radio group field archetype
 * @param <U> Java type of the value
 * @param <T> Component configuration type
 */
public abstract class AbstractRadioGroupFieldCreator<F extends RadioGroupFieldArchetype<U>, U, T extends Component> extends AbstractSecondaryActionCreator<F, T> {

  protected static final Logger LOG = Logger.getLogger(AbstractRadioGroupFieldCreator.class.getName());
  protected static final Text TEXT = GWT.create(Text.class);

  protected final F groupField;

  protected AbstractRadioGroupFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<F, T> model, FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
    super(store, eventBus, model);
    // createArchetype is called from this constructor, so a subclass implementation runs before
    // the subclass's own field initializers and must not rely on them.
    groupField = createArchetype(labelPosition, inGrid);
  }

  protected abstract F createArchetype(FieldLayout.ClientLabelPosition labelPosition, boolean inGrid);

  @Override
  protected ComponentModel<F, T> updateModel(ComponentModel<F, T> oldModel, ComponentModel<F, T> newModel) {
    // Each new model gets a validator and a validity handler that delegate to the same groupField,
    // so the field outlives model replacements. oldModel is not consulted.
    newModel.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return groupField.validate();
      }
    });
    newModel.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage message) {
        groupField.setInvalid(message);
      }

      @Override
      public void onClearInvalid() {
        groupField.clearInvalid();
      }
    });
    return newModel;
  }

  @Override
  public void build0() {
    // Subclasses decide whether the required-check validator is installed; when they return false,
    // no validator is set here.
    if (shouldPrepareValidator()) {
      prepareValidator();
    }
    groupField.addValueChangeHandler(new ValueChangeHandler<U>() {
      @Override
      public void onValueChange(ValueChangeEvent<U> valueChangeEvent) {
        // Set before the value reaches the model. In this code the flag is cleared only at the end
        // of build0, so it stays true after the handler returns.
        isComponentBeingEdited.set(true);
        // getValue reads the field's current selection cast to TypedValue, and the true argument
        // is passed straight to the model's value setter.
        model.getValueSetter().set(getValue(), true);
      }
    });

    isComponentBeingEdited.set(false);
  }

  protected abstract boolean shouldPrepareValidator();

  private void prepareValidator() {
    groupField.setValidator(new Validator<U>() {
      @Override
      public GwtValidationMessage validate(U input) {
        T config = model.getConfiguration();
        // Requiredness is read from the live configuration each time validation runs, so a later
        // configuration change takes effect without installing a new validator. Configurations
        // that do not implement HasRequired never fail this check.
        if (config instanceof HasRequired) {
          HasRequired hasRequired = (HasRequired) config;
          if (hasRequired.isRequired()) {
            // A selection whose TypedValue wraps null counts as empty, just like a null input when
            // nothing is selected.
            if (input == null || ((TypedValue)input).getValue() == null) {
              return new GwtValidationMessage(TEXT.failedRequiredValidation());
            }
          }
        }
        // Returning null reports that the input passed.
        return null;
      }
    });
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    rebuild0(model.getConfiguration(), preserveValue);
  }

  protected void rebuild0(T config, boolean preserveValue) {
    // Only RadioButtonFieldLike configurations update the label, instructions, enabled state,
    // validation messages and required marker. Other configuration types still get their choices
    // and value refreshed.
    if (config instanceof RadioButtonFieldLike) {
      RadioButtonFieldLike<?, ?> fieldConfig = (RadioButtonFieldLike)config;
      groupField.setLabel(fieldConfig.getLabel());
      groupField.setInstructions(fieldConfig.getInstructions());
      groupField.setEnabled(!fieldConfig.isDisabled());
      groupField.setValidationMessages(fieldConfig.getValidations());
      groupField.setRequired(fieldConfig.isRequired());
    }

    // Choices are set before the value, so the value loaded below is compared against the new
    // items when the group picks which radio to check.
    setChoices();

    if (!preserveValue) {
      // The value arrives through a callback and may therefore be applied after rebuild0 returns.
      model.getValue(new ComponentModel.ValueCallback() {
        @Override
        @SuppressWarnings("unchecked")
        public void onValueReady(Object value) {
          groupField.setValue((U) value);
        }
      });
    }
  }

  protected abstract void setChoices();

  @Override
  @SuppressWarnings("unchecked")
  public void setValue(Object value) {
    groupField.setValue((U) value);
  }

  @Override
  public F getComponent() {
    return groupField;
  }

  /**
   * Casts whatever the field reports to TypedValue; this is null when the field reports no
   * selection.
   */
  public TypedValue getValue() {
    return (TypedValue)getComponent().getValue();
  }

  /**
   * Bound through GWT.create into TEXT; the default message is used where no translation is
   * supplied.
   */
  interface Text extends Messages {
    @LocalizableResource.Meaning("Validation message shown when the requiredness validation fails.")
    @Messages.DefaultMessage("A valid choice must be selected")
    String failedRequiredValidation();
  }

}
