/*
 * Builds and keeps up to date a dropdown widget for a component model, in single- or multi-select
 * form. The constructor creates the DropdownInput and its DropdownField through the overridable
 * getDropdown, which reads the configuration for multiplicity, left-to-right forcing and grid
 * styling. build0 registers the subclass's change handler and a required-value validator, and
 * updateModel connects a new model's validation to the same widget. rebuild0 copies the
 * configuration's appearance, choices, requiredness, alignment and read-only state onto the
 * widget, and reloads the value unless told to keep it. Subclasses provide the choices, the value
 * conversion, the null test and the two configuration flags.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.aui.components.DropdownInput;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.Aligns;
import com.torneno.type.cdt.DropdownFieldLike;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;

import java.util.List;

public abstract class AbstractDropdownFieldCreator<U, T extends DropdownFieldLike<?, ?>>
  extends AbstractSecondaryActionCreator<DropdownFieldArchetype<U>, T> {

  /**
   * Localized text, looked up once through GWT deferred binding and shared by all instances.
   */
  private static final Text TEXT = GWT.create(Text.class);
  /**
   * Created once in the constructor and kept for the creator's lifetime; every rebuild updates
   * this same widget.
   */
  protected final DropdownFieldArchetype<U> dropdownField;

  public AbstractDropdownFieldCreator(final ComponentStore store, final UIManagerEventBus eventBus,
      final ComponentModel<DropdownFieldArchetype<U>, T> model, boolean isInGrid) {
    super(store, eventBus, model);
    // model is assigned before getDropdown runs because getDropdown, and any override of it, reads
    // model.getConfiguration() during construction.
    this.model = model;
    this.dropdownField = getDropdown(isInGrid);
  }

  protected abstract boolean isMultiple(T config);

  protected abstract boolean isForceLtr(T config);

  /**
   * Runs from the constructor, so an override must not rely on its own class's instance fields,
   * which are not yet initialized at that point.
   */
  protected DropdownFieldArchetype<U> getDropdown(boolean isInGrid) {
    T configuration = model.getConfiguration();

    final DropdownInput<U> dropdownInput = new DropdownInput<U>(isMultiple(configuration));
    setProperties(dropdownInput, isInGrid, configuration);
    return new DropdownField<U>(isInGrid, dropdownInput);
  }

  /**
   * Applies only construction-time options: left-to-right text when the configuration forces it,
   * and the in-grid input style when the field sits in a grid.
   */
  protected void setProperties(DropdownInput<U> dropdown, boolean isInGrid, T config) {
    if (isForceLtr(config)) {
      dropdown.setForceLtr();
    }
    if (isInGrid) {
      dropdown.addStyleName(SailResources.SAIL_USER_CSS.textArea().editableInputInGrid());
    }
  }

  @Override
  protected ComponentModel<DropdownFieldArchetype<U>, T> updateModel(
      final ComponentModel<DropdownFieldArchetype<U>, T> oldModel,
      final ComponentModel<DropdownFieldArchetype<U>, T> newModel) {
    // Wires the new model to the existing widget: model validation asks the widget to validate,
    // and validity changes show or clear the widget's error. oldModel is not used.
    newModel.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return dropdownField.validate();
      }
    });
    newModel.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage m) {
        dropdownField.setInvalid(m);
      }

      @Override
      public void onClearInvalid() {
        dropdownField.clearInvalid();
      }
    });
    return newModel;
  }

  /**
   * Registers the value change handler and the required-value validator on the dropdown field.
   */
  @Override
  public void build0() {
    // The edit flag is cleared before the handlers are wired.
    isComponentBeingEdited.set(false);
    dropdownField.addValueChangeHandler(getValueChangeHandlerFunction());
    dropdownField.setValidator(new Validator<List<U>>() {
      @Override
      public GwtValidationMessage validate(List<U> value) {
        // Returns null, meaning valid, unless the configuration is required; then an empty list, a
        // list with null, or any element flagged by isInputNull yields the required message. For
        // example, [] and [null] fail, and [7] passes when isInputNull(7) is false.
        if (model.getConfiguration().isRequired()) {
          Predicate<U> nullCheckPredicate = new Predicate<U>() {
            @Override
            public boolean apply(U input) {
              return isInputNull(input);
            }
          };
          if (value.size() == 0 || value.contains(null)
              || Iterables.any(value, nullCheckPredicate)) {
            return new GwtValidationMessage(TEXT.failedRequiredValidation());
          }
        }
        return null;
      }
    });
  }

  /**
   * Copies the configuration's appearance and, unless the value is preserved, its value onto the
   * dropdown field.
   */
  @Override
  protected void rebuild0(final boolean preserveValue) {
    final T config = model.getConfiguration();

    dropdownField.setLabel(config.getLabel());
    maybeCopyLabelPosition();
    dropdownField.setInstructions(config.getInstructions());
    dropdownField.setEnabled(!config.isDisabled());
    dropdownField.setValidationMessages(config.getValidations());

    setChoices();

    // The list box shows between one and five rows: 0 choices give 1 row, 3 choices give 3, and 12
    // choices give 5.
    if (isMultiple(config)) {
      dropdownField.setVisibleItemCount(Math.max(1, Math.min(5, config.getChoices().size())));
    }
    dropdownField.setRequired(config.isRequired());
    copyAlign();

    // Read-only state is copied only when the configuration implements HasReadOnly.
    maybeCopyReadOnly();

    // With preserveValue false, the model fetches its value and the subclass callback writes it
    // into the widget; with true, the current selection stays.
    if (!preserveValue) {
      model.getValue(getValueCallbackFunction());
    }
  }

  private void maybeCopyLabelPosition() {
    DropdownFieldLike<?, ?> config = model.getConfiguration();
    // Copied only for configurations that carry a label position; others keep the one set at
    // construction.
    if (config instanceof HasLabelPosition) {
      dropdownField.setLabelPosition(GwtComponents.labelPosition((HasLabelPosition) config));
    }
  }

  private void maybeCopyReadOnly() {
    DropdownFieldLike<?, ?> config = model.getConfiguration();
    if (config instanceof HasReadOnly) {
      copyReadOnly((HasReadOnly) config);
    }
  }

  private void copyReadOnly(HasReadOnly has) {
    dropdownField.setReadOnly(has.isReadOnly());
  }

  private void copyAlign() {
    // Maps Align to ClientAlign by constant name; valueOf throws IllegalArgumentException if an
    // Align constant has no ClientAlign constant of the same name.
    dropdownField.setAlign(ClientAlign.valueOf(Aligns.align(model.getConfiguration()).name()));
  }

  protected abstract void setChoices();

  protected abstract ComponentModel.ValueCallback getValueCallbackFunction();

  protected abstract ValueChangeHandler<List<U>> getValueChangeHandlerFunction();

  protected abstract boolean isInputNull(U input);

  protected abstract TypedValue getValue();

  @Override
  public DropdownFieldArchetype<U> getComponent() {
    return dropdownField;
  }

  interface Text extends Messages {
    @Meaning("Validation message shown when the requiredness validation fails.")
    @DefaultMessage("A valid choice must be selected")
    String failedRequiredValidation();
  }
}
