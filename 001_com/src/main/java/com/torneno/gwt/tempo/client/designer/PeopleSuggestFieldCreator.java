/*
 * Builds and wires the people suggest field for a form component, translating between the model's
 * TypedValue parameter and the field's List of People. The constructor creates the field and its
 * placeholder from the configuration. build0 then attaches validation, label, enabled state and
 * the initial value, and finally a change handler that writes edits back to the model. Conversion
 * runs through PeopleParser in both directions, with display details taken from the
 * configuration's value details list.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.core.expr.portable.cdt.LegacyPeopleSuggestFieldValueType;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.PeopleSuggestFieldLike;
import com.torneno.type.cdt.PeopleSuggestFieldValueDetailsLike;
import com.torneno.type.util.Datatypes;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;

import java.util.Collections;
import java.util.List;

public class PeopleSuggestFieldCreator extends ComponentCreator<PeopleSuggestFieldArchetype,PeopleSuggestFieldLike> {

  /**
   * Created in the constructor, so it exists before build0 runs.
   */
  private final PeopleSuggestFieldArchetype peopleSuggestField;

  interface Text extends Messages {

    @Meaning("Validation message shown when the requiredness validation fails.")
    @DefaultMessage("A value is required")
    String failedRequiredValidation();

    @Meaning("Placeholder for user suggestion box.")
    @DefaultMessage("Search users")
    String userEmptyText();

    @Meaning("Placeholder for group suggestion box.")
    @DefaultMessage("Search groups")
    String groupEmptyText();

    @Meaning("Placeholder for user or group suggestion box.")
    @DefaultMessage("Search users and groups")
    String peopleEmptyText();
  }

  private static final Text TEXT = GWT.create(Text.class);

  public PeopleSuggestFieldCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<PeopleSuggestFieldArchetype, PeopleSuggestFieldLike> model) {
    super(store, eventBus, model);
    String emptyText = "";
    boolean isMultiple = this.model.getConfiguration().isMultiple();
    // PEOPLE and any other value type share the users-and-groups placeholder through the default
    // branch.
    switch (this.model.getConfiguration().getValueType()) {
      case USER:
      emptyText = TEXT.userEmptyText();
      break;
      case GROUP:
      emptyText = TEXT.groupEmptyText();
      break;
      case PEOPLE:
      default:
      emptyText = TEXT.peopleEmptyText();
    }
    peopleSuggestField = new PeopleSuggestField(eventBus, model.getConfiguration().getSuggestUrl(), isMultiple);
    peopleSuggestField.setEmptyText(emptyText);
  }

  @Override
  public void build0() {
      // Model-level validation delegates to the field, and the model's invalid and cleared states
      // are shown on the field through the handler below.
      model.registerValidator(new ComponentModel.Validator() {
        @Override
        public boolean validate() {
          return peopleSuggestField.validate();
        }
      });
      model.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {
        @Override
        public void onInvalid(GwtValidationMessage message) {
          peopleSuggestField.setInvalid(message);
        }
        @Override
        public void onClearInvalid() {
          peopleSuggestField.clearInvalid();
        }
      });

    peopleSuggestField.setLabel(model.getConfiguration().getLabel());
    peopleSuggestField.setInstructions(model.getConfiguration().getInstructions());

    // Disabled takes precedence over read-only, so a field configured as both is only disabled.
    if (model.getConfiguration().isDisabled()) {
      peopleSuggestField.setEnabled(false);
    } else if (model.getConfiguration().isReadOnly()) {
      peopleSuggestField.setReadOnly(true);
    }

    if (model.getConfiguration().isRequired()) {
      peopleSuggestField.setRequired(true);
      peopleSuggestField.setValidator(new Validator<List<People>>() {
        @Override
        public GwtValidationMessage validate(List<People> value) {
          // Passes only when at least one entry is present and none is null; an empty list or
          // [null] fails with the required message.
          if (value.size() !=0 && !value.contains(null)) {
            return null;
          }
          return new GwtValidationMessage(TEXT.failedRequiredValidation());
        }
      });
    }

    
    // The stored value is converted and shown with false as the second argument. The handler that
    // writes back to the model is added only after this call.
    model.getValue(new ComponentModel.ValueCallback() {
      @Override
      public void onValueReady(Object value) {
        peopleSuggestField.setValue(getSuggestFieldValue(value), false);
      }
    });

    peopleSuggestField.addValueChangeHandler(new ValueChangeHandler<List<People>>() {
      @Override
      public void onValueChange(ValueChangeEvent<List<People>> event) {
        // Each change is converted to a TypedValue and set on the model with true as the second
        // argument.
        model.getValueSetter().set(getParameterValue(event.getValue()), true);
      }
    });

  }
 
  /**
   * Value type PEOPLE stores users and groups in the combined USER_OR_GROUP form, while other
   * value types store the plain id. In multiple mode an empty selection becomes null, and
   * otherwise each entry becomes one element of a typed list. In single mode only the first entry
   * is used, and an empty selection gives null.
   */
  private TypedValue getParameterValue(List<People> suggestValue) {
    boolean isUserOrGroup =  model.getConfiguration().getValueType() == LegacyPeopleSuggestFieldValueType.PEOPLE;

    if (model.getConfiguration().isMultiple()) {
      if (suggestValue.isEmpty()) {
        return null;
      }
      List<TypedValue> typedValueList = Lists.newArrayListWithCapacity(suggestValue.size());
      for (People people : suggestValue) {
        typedValueList.add(PeopleParser.asTypedValue(people, isUserOrGroup));
      }
      return Datatypes.asTypedValueList(typedValueList, DynamicUiSettings.getSingleton().getDatatypeProvider(), false);
    } else {
      return suggestValue.size() > 0 ? PeopleParser.asTypedValue(suggestValue.get(0), isUserOrGroup) : null;
    }
  }

  
  
  /**
   * Null gives an empty list. Each scalar value is paired by position with the configuration's
   * value details, using the list's current size as the index: three values use details 0, 1 and
   * 2, so the details list must be at least as long as the values. Single mode uses details 0.
   */
  private List<People> getSuggestFieldValue(Object parameterValue) {
    if (parameterValue == null) {
      return Collections.emptyList();
    }

    TypedValue tv = (TypedValue) parameterValue;
    List<PeopleSuggestFieldValueDetailsLike> valueDetailsList = getValueDetails(model.getConfiguration());

    if (model.getConfiguration().isMultiple()) {
      List<People> suggestValue = Lists.newArrayList();
      TypedValue[] tvs = Datatypes.asListOfVariantValue(DynamicUiSettings.getSingleton().getDatatypeProvider(), (TypedValue) parameterValue);
      for (TypedValue scalarTv : tvs) {
        suggestValue.add(PeopleParser.asPeople(scalarTv, valueDetailsList.get(suggestValue.size())));
      }
      return suggestValue;
    } else {
      return Collections.singletonList(PeopleParser.asPeople(tv, valueDetailsList.get(0)));
    }
  }

  /**
   * Only the two concrete configuration types carry value details; any other implementation throws
   * with its class and value in the message.
   */
  private static List<PeopleSuggestFieldValueDetailsLike> getValueDetails(PeopleSuggestFieldLike from) {
    if (from instanceof com.torneno.type.cdt.PeopleSuggestField) {
      return getValueDetails((com.torneno.type.cdt.PeopleSuggestField) from);
    } else if (from instanceof LegacyJsonPeopleSuggestField) {
      return getValueDetails((LegacyJsonPeopleSuggestField) from);
    }
    throw new UnsupportedOperationException("Unknown PeopleSuggestFieldLike type: " + from.getClass() + "=" + from);
  }

  private static List<PeopleSuggestFieldValueDetailsLike> getValueDetails(com.torneno.type.cdt.PeopleSuggestField people) {
    return toListOfPeopleSuggestFieldValueDetailsLike(people.getValueDetails());
  }

  private static List<PeopleSuggestFieldValueDetailsLike> getValueDetails(LegacyJsonPeopleSuggestField people) {
    return toListOfPeopleSuggestFieldValueDetailsLike(people.getValueDetails());
  }

  /**
   * Both configuration types return their value details untyped, and they are cast unchecked to
   * the shared interface list.
   */
  private static List<PeopleSuggestFieldValueDetailsLike> toListOfPeopleSuggestFieldValueDetailsLike(Object from) {
    // Unchecked cast of the raw value details list
    return (List<PeopleSuggestFieldValueDetailsLike>) from;
  }

  @Override
  public PeopleSuggestFieldArchetype getComponent() {
    return peopleSuggestField;
  }
}
