/*
 * Adapts a legacy checkbox field's JSON configuration, cast to an overlay, to the checkbox-field
 * interface. Each choice's value is stored as a string and converted into a typed value by
 * castToSubtype, according to the field's subType, which getValueType also interprets. getChoices
 * converts every option, while getValue converts only the selected ones and wraps them in a typed
 * list.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.SelectionChoiceLike;
import com.torneno.type.util.Datatypes;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyCheckboxField;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegacyJsonCheckboxField extends AbstractLegacyComponentConfiguration implements LegacyCheckboxField, HasType, LegacyHasValueType {

  private final CheckboxFieldJso configJso;

  public LegacyJsonCheckboxField(JSONObject config) {
    this.configJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.configJso.getType();
  }

  /**
   * Returns null both when there is no choices array and when no option is selected. Otherwise the
   * selected values, in choice order, become one list built with the shared datatype provider.
   */
  @Override
  public TypedValue getValue() {
    JsArray<CheckboxFieldJso.OptionJso> items = this.configJso.getChoices();
    if (items == null) {
      return null;
    }

    List<TypedValue> values = new ArrayList<TypedValue>();
    for (int i = 0; i < items.length(); i++) {
      CheckboxFieldJso.OptionJso item = items.get(i);
      if (item.isSelected()) {
        values.add(this.castToSubtype(item.getValue()));
      }
    }

    // Values of unselected options are skipped, and a selected option with no value still
    // contributes the typed null returned by castToSubtype.
    return (values.size() > 0 ? Datatypes.asTypedValueList(values, DynamicUiSettings.getSingleton().getDatatypeProvider(), false) : null);
  }

  public List<String> getSaveInto() {
    return this.configJso.getSaveInto();
  }

  public String getInstructions() {
    return this.configJso.getInstructions();
  }

  public String getLabel() {
    return this.configJso.getLabel();
  }

  public boolean isRequired() {
    return this.configJso.isRequired();
  }

  public boolean isDisabled() {
    return this.configJso.isDisabled();
  }

  /**
   * Only text, integer and decimal get their own value type. Every other subType, including
   * people, user, the object types and a missing subType, is treated as a JSON-encoded typed
   * value.
   */
  @Override
  public ValueType getValueType() {
    String valueType = this.configJso.getSubType();
    if ("text".equals(valueType)) {
      return LegacyHasValueType.ValueType.TEXT;
    } else if ("integer".equals(valueType)) {
      return LegacyHasValueType.ValueType.INTEGER;
    } else if ("decimal".equals(valueType)) {
      return LegacyHasValueType.ValueType.DECIMAL;
    } else {
      return LegacyHasValueType.ValueType.TYPED_VALUE;
    }
  }

  /**
   * A missing choices array yields an empty list here, whereas getValue returns null in that case.
   */
  @Override
  public List<SelectionChoiceLike> getChoices() {
    JsArray<CheckboxFieldJso.OptionJso> choices = this.configJso.getChoices();
    if (choices == null) {
      return Collections.emptyList();
    }

    List<SelectionChoiceLike> items = new ArrayList<SelectionChoiceLike>();
    for (int i = 0; i < choices.length(); i++) {
      CheckboxFieldJso.OptionJso option = choices.get(i);
      items.add(new LegacySelectionChoice(option.getLabel(), castToSubtype(option.getValue())));
    }

    return items;
  }

  /**
   * Conversion starts from a typed null whose type is looked up from the subType. A null value, a
   * failed parse, or a subType absent from the map (which gives a null type) therefore all return
   * that fallback. For subType integer, the string 42 becomes an INTEGER holding 42L, while 4x
   * throws inside the try and returns INTEGER with a null value.
   */
  private TypedValue castToSubtype(String value) {
    TypedValue castValue = new TypedValue(CHOICE_TYPE_TO_TALSATRA_TYPE.get(this.configJso.getSubType()), null);
    if (value == null) {
      return castValue;
    }

    try {
      switch (this.getValueType()) {
      case TEXT:
        castValue = new TypedValue(TalsatraTypeLong.STRING, String.valueOf(value));
        break;

      case INTEGER:
        castValue = new TypedValue(TalsatraTypeLong.INTEGER, Long.valueOf(value));
        break;

      case DECIMAL:
        castValue = new TypedValue(TalsatraTypeLong.DOUBLE, Double.valueOf(value));
        break;

      case TYPED_VALUE:
        // A typed-value string is a JSON object with a numeric type and an id. User ids are read
        // as strings, and every other id is read as a number truncated to long.
        JSONObject jsonTv = JSONParser.parseStrict(value).isObject();
        long type = (long) jsonTv.get("type").isNumber().doubleValue();
        Object id = null;
        if (type == TalsatraTypeLong.USERNAME) {
          id = jsonTv.get("id").isString().stringValue();
        }
        else {
          id = (long) jsonTv.get("id").isNumber().doubleValue();
        }

        // The "people" subtype is stored as a USER_OR_GROUP value wrapping a user or a group.
        if ("people".equals(this.configJso.getSubType())) {
          // For people, a user id becomes a user local object, and every other type code is
          // treated as a group id.
          LocalObject localObj = null;
          if (type == TalsatraTypeLong.USERNAME) {
            localObj = new LocalObject(ObjectTypeMapping.TYPE_USER, (String) id);
          }
          else {
            localObj = new LocalObject(ObjectTypeMapping.TYPE_GROUP, (Long) id);
          }

          castValue = new TypedValue(TalsatraTypeLong.USER_OR_GROUP, localObj);
        }
        else {
          // Other object subtypes keep the type code from the JSON rather than the one from the
          // map.
          castValue = new TypedValue(type, id);
        }

        break;

      default:
        break;
      }
    }
    catch (Exception e) {
      // ignored
    }

    return castValue;
  }

  /**
   * Maps each subType string to its type code; castToSubtype takes the type of its fallback typed
   * value from here.
   */
  public static final ImmutableMap<String, Long> CHOICE_TYPE_TO_TALSATRA_TYPE = new ImmutableMap.Builder<String, Long>()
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

  /**
   * Overlay for the checkbox field JSON; the type and saveInto properties come from the parent
   * overlay.
   */
  private static class CheckboxFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected CheckboxFieldJso() {
    }

    // "instructions": "Checkbox Field",
    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    // "label": "My Label",
    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    // "required": false,
    public final native boolean isRequired() /*-{
      return this.required;
    }-*/;

    // "disabled": false,
    public final native boolean isDisabled() /*-{
      return this.disabled;
    }-*/;

    // "subType": "people"
    public final native String getSubType() /*-{
      return this.subType;
    }-*/;

    // choices is an array of OptionJso objects, one per checkbox option
    public final native JsArray<OptionJso> getChoices() /*-{
      return this.choices;
    }-*/;

    // Example class:
    // {
    // "value": 1,
    // "label": "One",
    // "selected": true
    // }

    private static class OptionJso extends JavaScriptObject {
      protected OptionJso() {
      }

      // "label": "One"
      public final native String getLabel() /*-{
        return this.label;
      }-*/;

      // "value": "This is the value"
      public final native String getValue() /*-{
        return this.value;
      }-*/;

      // "selected": true
      public final native boolean isSelected() /*-{
        return this.selected;
      }-*/;
    }
  }
}
