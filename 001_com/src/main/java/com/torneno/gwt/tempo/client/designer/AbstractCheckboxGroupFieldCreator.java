/*
 * Builds and keeps up to date a checkbox-group widget for a component model. One constructor
 * creates the widget from a label position and a grid flag, and the other takes a ready-made one.
 * build0 wires a required-value validator and a change handler that pushes the widget's value back
 * to the model. rebuild0 copies the configuration's style, label, instructions, enablement,
 * validation messages, requiredness, label position, choices and alignment onto the widget, and
 * reloads the value unless told to keep it. updateModel hooks a newly supplied model's validation
 * onto the same widget, while subclasses supply the null test, the choices, the value callback and
 * the conversion to a TypedValue.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.ClientAlign;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.Aligns;
import com.torneno.type.cdt.CheckboxFieldLike;
import com.torneno.type.cdt.Component;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;

import java.util.List;

public abstract class AbstractCheckboxGroupFieldCreator<U, T extends CheckboxFieldLike<?, ?>>
    extends AbstractSecondaryActionCreator<CheckBoxGroupFieldArchetype<U>, T> {


  /**
   * Localized message lookup, created once through GWT deferred binding and shared by all
   * instances; only its required-validation text is used.
   */
  private static final Text TEXT = GWT.create(Text.class);

  /**
   * The widget this creator owns; it is set once by a constructor and reused across every rebuild
   * and model update, which is why getComponent returns it unchanged.
   */
  protected final CheckBoxGroupFieldArchetype<U> checkboxGroupField;
  /**
   * Style name most recently added from the configuration, kept so the next rebuild can remove it
   * before adding the new one; null when none was added.
   */
  private String lastStyle;

  /**
   * A CheckboxGroupFieldCreator is used to build and update CheckboxGroups Archetypes and
   *    replace them in the tree.
   * This is typically done when the interface changes and should be refreshed.
   * It keeps a reference to all the information needed (model, related Archetype, etc.)
   * @param store is the component store for this Archetype
   * @param eventBus is the UIManagerEventBus for this composite
   * @param model is the ComponentModel used to create the composite
   * @param labelPosition is the label position of the Archetype
   * @param inGrid is whether the Archetype is shown in a grid
   */
  public AbstractCheckboxGroupFieldCreator(
      ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<CheckBoxGroupFieldArchetype<U>, T> model,
      FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
    // The archetype is made in a static helper because an argument to this(...) cannot use
    // instance members.
    this(store, eventBus, model, createArchetype(labelPosition, inGrid));
  }

  private static <U> CheckBoxGroupField<U> createArchetype(
      FieldLayout.ClientLabelPosition labelPosition, boolean inGrid) {
    return new CheckBoxGroupField<U>(labelPosition, inGrid);
  }


  /**
   * Takes an already built widget, so subclasses can supply their own CheckBoxGroupField instead
   * of one made from a label position and grid flag.
   */
  protected AbstractCheckboxGroupFieldCreator(
      ComponentStore store, UIManagerEventBus eventBus,
      ComponentModel<CheckBoxGroupFieldArchetype<U>, T> model,
      CheckBoxGroupField<U> checkboxGroupField) {
    super(store, eventBus, model);
    this.checkboxGroupField = checkboxGroupField;
  }

  /**
   * Rather than copying state, connects the new model to the existing widget: the model's
   * validation asks the widget to validate, and the model's validity changes show or clear the
   * error on the widget. The new model is returned as the one to keep; oldModel is not used.
   */
  @Override
  protected ComponentModel<CheckBoxGroupFieldArchetype<U>, T> updateModel(
      ComponentModel<CheckBoxGroupFieldArchetype<U>, T> oldModel,
      ComponentModel<CheckBoxGroupFieldArchetype<U>, T> newModel) {
    newModel.registerValidator(new ComponentModel.Validator() {
      @Override
      public boolean validate() {
        return checkboxGroupField.validate();
      }
    });
    newModel.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
      @Override
      public void onInvalid(GwtValidationMessage m) {
        checkboxGroupField.setInvalid(m);
      }

      @Override
      public void onClearInvalid() {
        checkboxGroupField.clearInvalid();
      }
    });
    return newModel;
  }

  @Override
  public void build0() {
    // The validator rejects values only when the configuration is required; otherwise it returns
    // null, which means valid.
    checkboxGroupField.setValidator(new Validator<List<U>>() {
      @Override
      public GwtValidationMessage validate(List<U> value) {
        if (model.getConfiguration().isRequired()) {
          Predicate<U> nullCheckPredicate = new Predicate<U>() {
            @Override
            public boolean apply(U input) {
              return isInputNull(input);
            }
          };
          // With required set, an empty list fails, and so do a list holding null or one with an
          // element that isInputNull flags, such as [x] where isInputNull(x) is true; [a, b] with
          // neither flagged passes.
          if (value.size() == 0 || value.contains(null)
              || Iterables.any(value, nullCheckPredicate)) {
            return new GwtValidationMessage(TEXT.failedRequiredValidation());
          }
        }
        return null;
      }
    });

    checkboxGroupField.addValueChangeHandler(new ValueChangeHandler<List<U>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<U>> event) {
        // Marks the component as being edited before pushing the change, then hands the subclass's
        // TypedValue to the model's value setter with true as the second argument.
        isComponentBeingEdited.set(true);
        model.getValueSetter().set(getValue(), true);
      }
    });

    // The build ends with the flag cleared; the handler above sets it once the user changes the
    // value.
    isComponentBeingEdited.set(false);
  }

  @Override
  protected void rebuild0(boolean preserveValue) {

    // The style comes from the configuration's foreign attributes under Component.STYLE and may be
    // null.
    String style = model.getConfiguration().getForeignAttributes().get(Component.STYLE);

    // Removing the previous style first keeps styles from piling up across rebuilds: going from
    // "a" to "b" removes "a" and adds "b", and going from "a" to null only removes "a".
    if (lastStyle != null) {
      checkboxGroupField.removeStyleName(lastStyle);
    }

    if (style != null) {
      checkboxGroupField.addStyleName(style);
    }

    lastStyle = style;

    checkboxGroupField.setLabel(model.getConfiguration().getLabel());
    checkboxGroupField.setInstructions(model.getConfiguration().getInstructions());
    checkboxGroupField.setEnabled(!model.getConfiguration().isDisabled());
    checkboxGroupField.setValidationMessages(model.getConfiguration().getValidations());
    checkboxGroupField.setRequired(model.getConfiguration().isRequired());

    // Label position is copied only when the configuration carries one; otherwise the widget keeps
    // the position it was built with.
    if (model.getConfiguration() instanceof HasLabelPosition) {
      HasLabelPosition labelPosition = (HasLabelPosition) model.getConfiguration();
      checkboxGroupField.setLabelPosition(GwtComponents.labelPosition(labelPosition));
    }

    setChoices();

    setAlign();

    // When preserveValue is true the value on screen stays as it is; otherwise the model is asked
    // for its value and the subclass callback writes it to the widget.
    if (!preserveValue) {
      model.getValue(getValueCallbackFunction());
    }
  }

  private void setAlign() {
    // Maps Align to ClientAlign by constant name, so each Align constant needs a ClientAlign
    // constant of the same name, or valueOf throws IllegalArgumentException.
    checkboxGroupField.setAlign(ClientAlign.valueOf(align().name()));
  }

  private Align align() {
    return Aligns.align(model.getConfiguration());
  }

  /**
   * Subclass test for an element that counts as missing during required validation, on top of the
   * plain null check.
   */
  protected abstract boolean isInputNull(U input);

  protected abstract void setChoices();

  protected abstract ComponentModel.ValueCallback getValueCallbackFunction();

  /**
   * Converts the widget's current selection into the value that the change handler pushes to the
   * model.
   */
  protected abstract TypedValue getValue();

  @Override
  public CheckBoxGroupFieldArchetype<U> getComponent() {
    return checkboxGroupField;
  }

  /**
   * GWT Messages interface whose default text is the required-validation error.
   */
  interface Text extends Messages {
    @Meaning("Validation message shown when the requiredness validation fails.")
    @DefaultMessage("A valid choice must be selected")
    String failedRequiredValidation();
  }
}
