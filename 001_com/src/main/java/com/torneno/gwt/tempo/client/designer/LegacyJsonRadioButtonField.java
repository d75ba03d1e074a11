/*
 * Adapts a radio button field's JSON config, which holds an array of choices, each with a label,
 * value text and selected flag. The subtype property decides how value text is converted: as text,
 * integer, decimal or a JSON-encoded typed value. getValue returns the converted value of the
 * first selected choice, and getChoices returns every choice converted the same way. A value that
 * fails conversion becomes null rather than raising an error.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.common.LocalObject;
import com.torneno.suiteapi.common.ObjectTypeMapping;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.SelectionChoiceLike;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyRadioButtonField;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LegacyJsonRadioButtonField extends AbstractLegacyComponentConfiguration
    implements LegacyRadioButtonField, HasType, LegacyHasValueType {

  private final RadioButtonFieldJso configJso;

  public LegacyJsonRadioButtonField(JSONObject config) {
    configJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return configJso.getType();
  }

  @Override
  public TypedValue getValue() {
    // A config with no choices array has no value.
    JsArray<RadioButtonFieldJso.OptionJso> items = configJso.getChoices();

    if (items == null) {
      return null;
    }

    for (int i = 0; i < items.length(); i++) {
      RadioButtonFieldJso.OptionJso item = items.get(i);
      // The first selected choice wins, and any later ones flagged selected are ignored. With none
      // selected the result is null.
      if (item.isSelected()) {
        return castToSubtype(item.getValue());
      }
    }
    return null;
  }

  public List<String> getSaveInto() {
    return configJso.getSaveInto();
  }

  public String getInstructions() {
    return configJso.getInstructions();
  }

  public String getLabel() {
    return configJso.getLabel();
  }

  public boolean isRequired() {
    return configJso.isRequired();
  }

  public boolean isDisabled() {
    return configJso.isDisabled();
  }

  @Override
  public ValueType getValueType() {
    // Maps the subtype text exactly; "people", any other text and null all fall to TYPED_VALUE.
    String valueType = configJso.getSubType();
    if ("text".equals(valueType)) {
      return ValueType.TEXT;
    } else if ("integer".equals(valueType)) {
      return ValueType.INTEGER;
    } else if ("decimal".equals(valueType)) {
      return ValueType.DECIMAL;
    }
    return ValueType.TYPED_VALUE;
  }

  @Override
  public List<SelectionChoiceLike> getChoices() {
    JsArray<RadioButtonFieldJso.OptionJso> choices = configJso.getChoices();

    if (choices == null) {
      return Collections.emptyList();
    }

    List<SelectionChoiceLike> items = new ArrayList<>();
    for (int i = 0; i < choices.length(); i++) {
      RadioButtonFieldJso.OptionJso option = choices.get(i);
      // Choices keep array order, and a choice whose value fails conversion is kept with a null
      // value.
      items.add(new LegacySelectionChoice(option.getLabel(), castToSubtype(option.getValue())));
    }
    return items;
  }

  /**
   * Converts one value string according to getValueType, and null input gives null.
   */
  private TypedValue castToSubtype(String value) {
    if (value == null) {
      return null;
    }

    TypedValue castValue = null;
    // Any failure is caught and gives null. This covers bad number text, invalid JSON, a missing
    // key whose null lookup then throws, and an id of the wrong kind.
    try {
      switch (getValueType()) {
        case TEXT :
          castValue = new TypedValue(TalsatraTypeLong.STRING, String.valueOf(value));
          break;
        case INTEGER :
          // For example, "7" gives 7L, while "7.0" throws and the method returns null.
          castValue = new TypedValue(TalsatraTypeLong.INTEGER, Long.valueOf(value));
          break;
        case DECIMAL :
          castValue = new TypedValue(TalsatraTypeLong.DOUBLE, Double.valueOf(value));
          break;
        case TYPED_VALUE :
          // The text must be a JSON object with a numeric type and an id. The id is read as a
          // string for the username type and as a number otherwise. For a subtype other than
          // people, {"type":T,"id":5} becomes a typed value of type T holding 5L.
          JSONObject jsonTv = JSONParser.parseStrict(value).isObject();
          long type = (long) jsonTv.get("type").isNumber().doubleValue();
          Object id = null;
          if (type == TalsatraTypeLong.USERNAME.longValue()) {
            id = jsonTv.get("id").isString().stringValue();
          } else {
            id = (long) jsonTv.get("id").isNumber().doubleValue();
          }
          // The "people" subtype wraps the id in a user or group local object under the
          // user-or-group type, instead of keeping the parsed type.
          if ("people".equals(configJso.getSubType())) {
            LocalObject localObj = null;
            if (type == TalsatraTypeLong.USERNAME.longValue()) {
              localObj = new LocalObject(ObjectTypeMapping.TYPE_USER, (String) id);
            } else {
              localObj = new LocalObject(ObjectTypeMapping.TYPE_GROUP, (Long) id);
            }
            castValue = new TypedValue(TalsatraTypeLong.USER_OR_GROUP, localObj);
          } else {
            castValue = new TypedValue(type, id);
          }
          break;
      }
    } catch (Exception e) {
      // Don't error on bad data.
      return null;
    }
    return castValue;
  }


  private static class RadioButtonFieldJso extends LegacyValuedComponentConfigurationSupportJso {

    protected RadioButtonFieldJso() {}

    public final native String getInstructions() /*-{
      return this.instructions;
    }-*/;

    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    public final native boolean isRequired() /*-{
      return this.required;
    }-*/;

    public final native boolean isDisabled() /*-{
      return this.disabled;
    }-*/;

    public final native String getSubType() /*-{
      return this.subtype;
    }-*/;

    public final native JsArray<OptionJso> getChoices() /*-{
      return this.choices;
    }-*/;

    private static class OptionJso  extends JavaScriptObject {
      protected OptionJso() {}

      public final native String getLabel() /*-{
        return this.label;
      }-*/;

      public final native String getValue() /*-{
        return this.value;
      }-*/;

      public final native boolean isSelected() /*-{
        return this.selected;
      }-*/;
    }
  }

}
