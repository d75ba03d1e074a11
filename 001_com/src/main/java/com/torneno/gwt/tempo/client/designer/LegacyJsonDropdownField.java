/*
 * Adapts a dropdown field's JSON configuration to LegacyDropdownField by reading a JavaScript
 * overlay of the config object. The label, flags and save targets are read straight from
 * properties. The value and the choice list are derived from the choices array. Each option's
 * string value goes through castToSubtype, which uses the field's subType to pick a conversion:
 * getValueType decides the branch and CHOICE_TO_TALSATRA_TYPE gives the fallback type. getValue
 * keeps only the selected options, while getChoices returns all of them.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.SelectionChoiceLike;
import com.torneno.type.util.Datatypes;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyDropdownField;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegacyJsonDropdownField extends AbstractLegacyComponentConfiguration implements LegacyDropdownField, HasType, LegacyHasValueType {

  /**
   * Every getter reads the overlay's properties on demand, and nothing is cached in this class.
   */
  private final DropdownFieldJso dropdownFieldJso;

  public LegacyJsonDropdownField(JSONObject config) {
    dropdownFieldJso = (DropdownFieldJso) config.getJavaScriptObject().cast();
  }

  public String getType() {
    return dropdownFieldJso.getType();
  }

  @Override
  public TypedValue getValue() {

    // A missing choices array means there is no value at all, which is different from an empty
    // selection.
    JsArray<DropdownFieldJso.OptionJso> choices = dropdownFieldJso.getChoices();

    if (choices == null) {
      return null;
    }

    List<TypedValue> values = new ArrayList<>();
    for (int i = 0; i < choices.length(); i++) {
      DropdownFieldJso.OptionJso option = choices.get(i);

      // Options are scanned in array order, and a single-select field stops at the first selected
      // one. With a unselected and b and c both selected, single-select yields b and multi-select
      // yields [b, c].
      if (option.isSelected()) {
        values.add(castToSubtype(option.getValue()));

        if (!isMultiple()) {
          break;
        }
      }
    }

    if (isMultiple()) {
      // Multi-select values are joined into one list TypedValue through the datatype provider.
      // With nothing selected the result is null, not an empty list.
      return values.size() > 0 ? Datatypes.asTypedValueList(values, DynamicUiSettings.getSingleton().getDatatypeProvider(), false) : null;
    }

    return values.size() > 0 ? values.get(0) : null;
  }

  public List<String> getSaveInto() {
    return dropdownFieldJso.getSaveInto();
  }

  public String getInstructions() {
    return dropdownFieldJso.getInstructions();
  }

  public String getLabel() {
    return dropdownFieldJso.getLabel();
  }

  public boolean isRequired() {
    return dropdownFieldJso.isRequired();
  }

  public boolean isDisabled() {
    return dropdownFieldJso.isDisabled();
  }

  @Override
  public boolean isMultiple() {
    return dropdownFieldJso.isMultiple();
  }

  @Override
  public ValueType getValueType() {

    String valueType = dropdownFieldJso.getSubType();

    // Subtype names match case-sensitively, so "Text" or a null subtype goes to TYPED_VALUE.
    if ("text".equals(valueType)) {
      return ValueType.TEXT;
    } else if ("integer".equals(valueType)) {
      return ValueType.INTEGER;
    } else if ("decimal".equals(valueType)) {
      return ValueType.DECIMAL;
    } else {
      // Any other subtype is treated as a JSON-encoded TypedValue.
      return ValueType.TYPED_VALUE;
    }
  }

  @Override
  public List<SelectionChoiceLike> getChoices() {

    // Unlike getValue, this returns every option whether or not it is selected, and a missing
    // choices array gives an empty list instead of null.
    JsArray<DropdownFieldJso.OptionJso> choices = dropdownFieldJso.getChoices();

    if (choices == null) {
      return Collections.emptyList();
    }

    List<SelectionChoiceLike> items = new ArrayList<>();
    for (int i = 0; i < choices.length(); i++) {
      DropdownFieldJso.OptionJso option = choices.get(i);
      // Choice values use the same castToSubtype conversion that getValue applies to the selected
      // options.
      items.add(new LegacySelectionChoice(option.getLabel(), castToSubtype(option.getValue())));
    }
    return items;
  }

  /**
   * The fallback carries the map's type for the subType with a null value. It is returned when
   * value is null, when no case matches, or when parsing throws, because an exception leaves
   * castValue unassigned past this point.
   */
  private TypedValue castToSubtype(final String value) {

    // Create the TypedValue anyway in case value is null, to retain the type.
    TypedValue castValue = new TypedValue(CHOICE_TYPE_TO_TALSATRA_TYPE.get(dropdownFieldJso.getSubType()), null);

    if (value == null) {
      return castValue;
    }

    try {
      // The TEXT, INTEGER and DECIMAL branches replace the subtype type with a fixed Talsatra type,
      // so the result type comes from here, not from the map.
      switch (getValueType()) {
        case TEXT: {
          castValue = new TypedValue(TalsatraTypeLong.STRING, String.valueOf(value));
        } break;
        case INTEGER: {
          // With subType "integer", "42" becomes an INTEGER value holding 42L. "4.2" makes
          // Long.valueOf throw, so the typed null is returned.
          castValue = new TypedValue(TalsatraTypeLong.INTEGER, Long.valueOf(value));
        } break;
        case DECIMAL: {
          castValue = new TypedValue(TalsatraTypeLong.DOUBLE, Double.valueOf(value));
        } break;
        case TYPED_VALUE: {
          // Expects JSON object text with a numeric "type" and an "id". Text that is not an
          // object, or a missing or wrongly typed key, throws, and the catch below absorbs it.
          JSONObject jsonTv = JSONParser.parseStrict(value).isObject();
          // The type number is read as a double and truncated to long.
          long type = (long) jsonTv.get("type").isNumber().doubleValue();

          Object id = null;
          // A USERNAME type carries a string id. Every other type must carry a numeric id, which
          // is truncated to long.
          if (type == TalsatraTypeLong.USERNAME.longValue()) {
            id = jsonTv.get("id").isString().stringValue();
          } else {
            id = (long) jsonTv.get("id").isNumber().doubleValue();
          }

          // For the "people" subtype the result is always USER_OR_GROUP. A USERNAME entry becomes
          // a user object, and any other type, for example id 7, becomes a group object with that
          // numeric id.
          if ("people".equals(dropdownFieldJso.getSubType())) {
            LocalObject localObj = null;
            if (type == TalsatraTypeLong.USERNAME.longValue()) {
              localObj = new LocalObject(ObjectTypeMapping.TYPE_USER, (String) id);
            } else {
              localObj = new LocalObject(ObjectTypeMapping.TYPE_GROUP, (Long) id);
            }
            castValue = new TypedValue(TalsatraTypeLong.USER_OR_GROUP, localObj);
          } else {
            // Other subtypes keep the embedded type and id unchanged, so the declared subType does
            // not restrict the result type.
            castValue = new TypedValue(type, id);
          }
        } break;
        default:
          break; // default to type of the TypedValue
      }
    } catch(Exception e) {
      // unparseable values keep the typed null value
    }
    return castValue;
  }

  private static class DropdownFieldJso extends LegacyValuedComponentConfigurationSupportJso {
    protected DropdownFieldJso() {
    }

    public final native String getInstructions()/*-{
      return this.instructions;
    }-*/;

    public final native String getLabel()/*-{
      return this.label;
    }-*/;

    /**
     * The null check also catches an undefined property, since JavaScript treats the two as equal
     * under ==, so a missing flag reads as false.
     */
    public final native boolean isRequired()/*-{
      if (this.required == null) return false;
      return this.required;
    }-*/;

    public final native boolean isDisabled()/*-{
      if (this.disabled == null) return false;
      return this.disabled;
    }-*/;

    public final native boolean isMultiple()/*-{
      return this.multiple;
    }-*/;

    public final native String getSubType()/*-{
      return this.subType;
    }-*/;

    public final native JsArray<OptionJso> getChoices()/*-{
      return this.choices;
    }-*/;

    /**
     * One entry of the choices array, holding a label, a string value and a selected flag.
     */
    private static class OptionJso extends JavaScriptObject {
      protected OptionJso() {
      }

      public final native String getLabel()/*-{
        return this.label;
      }-*/;

      public final native String getValue()/*-{
        return this.value;
      }-*/;

      public final native boolean isSelected()/*-{
        return this.selected;
      }-*/;
    }
  }

  /**
   * Map VT values to Talsatra Types.
   */
  public static final ImmutableMap<String, Long> CHOICE_TYPE_TO_TALSATRA_TYPE =
    new ImmutableMap.Builder<String, Long>()
      .put("community", TalsatraTypeLong.COMMUNITY)
      .put("content", TalsatraTypeLong.DOCUMENT_OR_FOLDER)
      .put("document", TalsatraTypeLong.DOCUMENT)
      .put("email", TalsatraTypeLong.EMAIL_ADDRESS)
      .put("email_recipient", TalsatraTypeLong.EMAIL_RECIPIENT)
      .put("folder", TalsatraTypeLong.FOLDER)
      .put("forum", TalsatraTypeLong.FORUM)
      .put("group", TalsatraTypeLong.GROUP)
      .put("decimal", TalsatraTypeLong.DOUBLE)
      .put("integer", TalsatraTypeLong.INTEGER)
      .put("knowledge_center", TalsatraTypeLong.KNOWLEDGE_CENTER)
      .put("message", TalsatraTypeLong.MESSAGE)
      .put("people", TalsatraTypeLong.USER_OR_GROUP)
      .put("page", TalsatraTypeLong.PAGE)
      .put("text", TalsatraTypeLong.STRING)
      .put("topic", TalsatraTypeLong.DISCUSSION_THREAD)
      .put("user", TalsatraTypeLong.USERNAME)
      .build();
}
