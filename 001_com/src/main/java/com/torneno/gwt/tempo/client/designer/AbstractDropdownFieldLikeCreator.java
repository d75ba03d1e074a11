/*
 * Specializes the dropdown creator for selections held as Long. getDropdown is fixed here so that
 * the DropdownField is built with a label position taken from the configuration. setChoices fills
 * the widget through one shared SetChoices helper, and every change is pushed straight to the
 * model's value setter. rebuild0 adds the help tooltip after the inherited rebuild. Two nested
 * creators finish the job: DropdownFieldCreator for a single selected Long kept as a one-element
 * list, and MultipleDropdownFieldCreator for a list of Longs.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.gwt.ui.aui.components.DropdownInput;
import com.torneno.gwt.ui.gwtcomponents.GwtComponents;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.DropdownFieldLike;
import com.torneno.type.cdt.HasHelpTooltip;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractDropdownFieldLikeCreator<T extends DropdownFieldLike<String, ?>>
    extends AbstractDropdownFieldCreator<Long, T> {

  private static final Logger LOG = Logger.getLogger(AbstractDropdownFieldLikeCreator.class
      .getName());

  /**
   * One helper instance shared by every creator of this class; each call passes it the widget and
   * the choices.
   */
  private static final SetChoices<DropdownFieldArchetype<Long>, Long, List<Long>> setChoices =
      new SetChoices<DropdownFieldArchetype<Long>, Long, List<Long>>();

  public AbstractDropdownFieldLikeCreator(
      final ComponentStore store,
      final UIManagerEventBus eventBus,
      final ComponentModel<DropdownFieldArchetype<Long>, T> model,
      boolean isInGrid) {
    super(store, eventBus, model, isInGrid);
  }

  protected abstract FieldLayout.ClientLabelPosition labelPosition(T config);

  /**
   * Called from the base constructor: it builds the input with the configuration's multiplicity
   * and properties, then passes the subclass's label position into the DropdownField constructor.
   */
  @Override
  final protected DropdownField<Long> getDropdown(boolean isInGrid) {
    T config = model.getConfiguration();
    DropdownInput<Long> dropdown = new DropdownInput<Long>(isMultiple(config));
    super.setProperties(dropdown, isInGrid, config);
    DropdownField<Long> dropdownField =
        new DropdownField<Long>(labelPosition(config), isInGrid, dropdown);
    return dropdownField;
  }

  @Override
  final protected void setChoices() {
    setChoices.apply(dropdownField, model.getConfiguration().getChoices());
  }

  @Override
  protected void rebuild0(boolean preserveValue) {
    super.rebuild0(preserveValue);
    // The configuration must implement HasHelpTooltip, or this cast throws ClassCastException.
    dropdownField.setHelpTooltip(((HasHelpTooltip) model.getConfiguration()).getHelpTooltip());
  }

  @Override
  final protected ValueChangeHandler<List<Long>> getValueChangeHandlerFunction() {
    // On every change, pushes the subclass's TypedValue to the model's value setter, with true as
    // the second argument.
    return new ValueChangeHandler<List<Long>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<Long>> event) {
        model.getValueSetter().set(getValue(), true);
      }
    };
  }

  @Override
  final protected boolean isInputNull(Long input) {
    return input == null;
  }

  @Override
  protected abstract TypedValue getValue();

  // for the single-value DropdownField
  public static class DropdownFieldCreator
      extends AbstractDropdownFieldLikeCreator<com.torneno.type.cdt.DropdownField> {

    public DropdownFieldCreator(
        final ComponentStore store,
        final UIManagerEventBus eventBus,
        final ComponentModel<DropdownFieldArchetype<Long>, com.torneno.type.cdt.DropdownField> model,
        boolean isInGrid) {
      super(store, eventBus, model, isInGrid);
    }

    /**
     * Applies the value carried by an equivalent model's configuration through setValue, which
     * ignores anything that is not a Long.
     */
    @Override
    public void updateWithEquivalentModel0(
        ComponentModel<DropdownFieldArchetype<Long>, com.torneno.type.cdt.DropdownField> model) {
      setValue(model.getConfiguration().getValue());
    }

    /**
     * Secondary actions are rebuilt after the shared rebuild, on every rebuild.
     */
    @Override
    protected void rebuild0(final boolean preserveValue) {
      super.rebuild0(preserveValue);
      buildSecondaryActions();
    }

    @Override
    protected ComponentModel.ValueCallback getValueCallbackFunction() {
      return new ComponentModel.ValueCallback() {
        @Override
        public void onValueReady(Object value) {
          Long l = (Long) value;
          dropdownField.setValue(Collections.singletonList(l), false);
        }
      };
    }

    @Override
    public TypedValue getValue() {
      /*
       * The dropdown holds a List of Longs; the first (and only) item in the List is the
       * selected value.
       */
      List<Long> arrayValue = dropdownField.getValue();
      // The list must hold at least one element, since get(0) on an empty list throws
      // IndexOutOfBoundsException; a null element gives a TypedValue holding null.
      Long longValue = arrayValue.get(0);
      // wrap the selected value in a TypedValue of type INTEGER
      TypedValue typedValue = new TypedValue(TalsatraTypeLong.INTEGER, longValue);
      // Logged only at FINE level.
      LOG.log(Level.FINE,
          "DropdownButtonGroupFieldCreator value: "
              + (typedValue != null ? typedValue.toString() : "null"));
      return typedValue;
    }

    @Override
    protected boolean isMultiple(com.torneno.type.cdt.DropdownField config) {
      return false;
    }

    @Override
    public void setValue(Object value) {
      // Values other than a Long, including null, are ignored and leave the selection as it is.
      if (value instanceof Long) {
        dropdownField.setValue(Collections.singletonList((Long) value));
      }
    }

    @Override
    protected com.talsatra.gwt.components.ui.FieldLayout.ClientLabelPosition labelPosition(
        com.torneno.type.cdt.DropdownField config) {
      return GwtComponents.labelPosition(config);
    }

    @Override
    protected boolean isForceLtr(com.torneno.type.cdt.DropdownField config) {
      return config.getForceLtr();
    }

  }

  // for the multiple-value MultipleDropdownField
  public static class MultipleDropdownFieldCreator
      extends AbstractDropdownFieldLikeCreator<com.torneno.type.cdt.MultipleDropdownField> {

    public MultipleDropdownFieldCreator(
        final ComponentStore store,
        final UIManagerEventBus eventBus,
        final ComponentModel<DropdownFieldArchetype<Long>, com.torneno.type.cdt.MultipleDropdownField> model,
        boolean isInGrid) {
      super(store, eventBus, model, isInGrid);
    }

    @Override
    public TypedValue getValue() {
      // The selected Longs are copied into an Object array and typed as a list of integers; for
      // example, a selection [3, 7] becomes a LIST_OF_INTEGER holding {3, 7}.
      return new TypedValue(TalsatraTypeLong.LIST_OF_INTEGER, dropdownField.getValue().toArray());
    }

    @Override
    protected ComponentModel.ValueCallback getValueCallbackFunction() {
      return new ComponentModel.ValueCallback() {
        @Override
        public void onValueReady(Object value) {
          // The cast to List<Long> is unchecked, so the element type is not verified at this
          // point.
          dropdownField.setValue((List<Long>) value, false);
        }
      };
    }

    @Override
    public void updateWithEquivalentModel0(
        ComponentModel<DropdownFieldArchetype<Long>, com.torneno.type.cdt.MultipleDropdownField> model) {
      setValue(model.getConfiguration().getValue());
    }

    @Override
    protected boolean isMultiple(com.torneno.type.cdt.MultipleDropdownField config) {
      return true;
    }

    @Override
    public void setValue(Object value) {
      // Only List values are applied; anything else, including null, is ignored.
      if (value instanceof List) {
        dropdownField.setValue((List<Long>) value, false);
      }
    }

    @Override
    protected com.talsatra.gwt.components.ui.FieldLayout.ClientLabelPosition labelPosition(
        com.torneno.type.cdt.MultipleDropdownField config) {
      // Converts by constant name, so each configured label position must have a
      // ClientLabelPosition of the same name, or valueOf throws IllegalArgumentException.
      com.talsatra.gwt.components.ui.FieldLayout.ClientLabelPosition labelPosition =
          FieldLayout.ClientLabelPosition.valueOf(config.getLabelPosition().toString());
      return labelPosition;
    }

    @Override
    protected boolean isForceLtr(com.torneno.type.cdt.MultipleDropdownField config) {
      return config.getForceLtr();
    }

  }


}
