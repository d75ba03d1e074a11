/*
 * Converts a legacy designer form, given as JSON with a "tree" of keys, a "data" map from key to
 * component config and an optional "metadata" object, into a nested form config. transform() looks
 * up the root config by the tree's key and recursively fills in its "children" through
 * transformLayoutComponent. It then copies the links entry from metadata and collects the button
 * configs named by the tree. Each config placed in the result goes through addTypeToComponent,
 * which writes a "type" entry holding the name of the Java class it maps to. The tree and data
 * objects are read throughout, so they must stay unchanged during a transform.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.process.runtime.forms.FormConstants;
import com.torneno.type.cdt.BooleanField;
import com.torneno.type.cdt.FileUploadField;
import com.torneno.type.cdt.FormLayout;
import com.torneno.type.cdt.GridTextColumn;
import com.torneno.type.cdt.ParagraphField;
import com.torneno.type.cdt.SectionLayout;
import com.torneno.type.cdt.TextField;
import com.torneno.uidesigner.conf.LegacyButton;
import com.torneno.uidesigner.conf.LegacyCheckboxField;
import com.torneno.uidesigner.conf.LegacyDropdownField;
import com.torneno.uidesigner.conf.LegacyImageField;
import com.torneno.uidesigner.conf.LegacyLinkField;
import com.torneno.uidesigner.conf.LegacyRadioButtonField;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

public class FormConfigTransformer {
  /**
   * Keys read from the legacy input; the legacy "children" and "buttons" keys are the same strings
   * as the output keys below.
   */
  private static final String LEGACY_COMPONENT_TYPE_KEY = "typeName";
  static final String LEGACY_COMPONENT_SUBTYPE_KEY = "subType";
  private static final String LEGACY_COMPONENT_TREE_CHILDREN_KEY = "children";
  private static final String LEGACY_COMPONENT_DATA_IDENTIFIER_KEY = "key";
  private static final String LEGACY_COMPONENT_TREE_BUTTONS_KEY = "buttons";

  /**
   * Keys written into the output configs.
   */
  private static final String COMPONENT_TYPE_KEY = "type";
  private static final String LAYOUT_COMPONENT_CHILDREN_KEY = "children";
  private static final String FORM_COMPONENT_BUTTONS_KEY = "buttons";
  private static final String COLUMN_TYPE_KEY = "columnType";
  private static final String PRE_FORMS_DESIGNER_ELEMENT = "preFormsDesignerElement";
  public static final String LINKS = "links";

  private final JSONObject tree;
  private final JSONObject data;
  private final JSONObject metadata;

  /**
   * Maps a legacy typeName to the function that chooses the class for a component; "number" and
   * "datetime" use their own functions, which receive the whole config, while every other entry
   * maps to one fixed class.
   */
  private static final ImmutableMap<String, ConfigToTypeFunction> typeNameToFunction =
      ImmutableMap.<String, ConfigToTypeFunction>builder()
          .put("form", new ConfigToTypeFunction.ConfigToSingleTypeFunction(FormLayout.class))
          .put("button", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyButton.class))
          .put("text", new ConfigToTypeFunction.ConfigToSingleTypeFunction(TextField.class))
          .put("number", new ConfigToTypeFunction.NumberConfigToTypeFunction())
          .put("link", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyLinkField.class))
          .put("dropdown", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyDropdownField.class))
          .put("checkbox", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyCheckboxField.class))
          .put("radio", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyRadioButtonField.class))
          .put("truefalse", new ConfigToTypeFunction.ConfigToSingleTypeFunction(BooleanField.class))
          .put("people",
              new ConfigToTypeFunction.ConfigToSingleTypeFunction(com.torneno.type.cdt.PeopleSuggestField.class))
          .put("paragraph", new ConfigToTypeFunction.ConfigToSingleTypeFunction(ParagraphField.class))
          .put("datetime", new ConfigToTypeFunction.DateConfigToTypeFunction())
          .put("image", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyImageField.class))
          .put("section", new ConfigToTypeFunction.ConfigToSingleTypeFunction(SectionLayout.class))
          .put("gridpaging",
              new ConfigToTypeFunction.ConfigToSingleTypeFunction(com.torneno.uidesigner.conf.LegacyGridField.class))
          .put("hidden", new ConfigToTypeFunction.ConfigToSingleTypeFunction(LegacyHiddenField.class))
          .put(PRE_FORMS_DESIGNER_ELEMENT,
              new ConfigToTypeFunction.ConfigToSingleTypeFunction(PreFormsDesignerField.class))
          .put("inlinefileupload", new ConfigToTypeFunction.ConfigToSingleTypeFunction(FileUploadField.class))
          .build();

  /**
   * Consulted before typeName: a config with a columnType is typed only from this table.
   */
  private static final ImmutableMap<String, Class<?>> columnTypeNameToType = ImmutableMap.<String, Class<?>>builder()
      .put("textColumn", GridTextColumn.class)
      .build();

  public FormConfigTransformer(JSONObject jsonForm) {
    // "tree" and "data" must both be present as objects, or construction fails with a
    // NullPointerException; a missing "metadata" becomes an empty object.
    tree = jsonForm.isObject().get("tree").isObject();
    data = jsonForm.isObject().get("data").isObject();
    metadata = jsonForm.isObject().containsKey("metadata")
        ? jsonForm.isObject().get("metadata").isObject()
        : new JSONObject();
  }

  public JSONObject transform() {
    // The start and stop checkpoints bracket the whole transform; the finally block records stop
    // even when a lookup throws.
    Statistics.checkpoint("uidesigner", "transformation", "start");
    try {
      JSONArray children = tree.get("children").isArray();
      // The root layout's config is the data entry named by the tree's own "key".
      JSONObject topComponentConfig = data.get(tree.get(LEGACY_COMPONENT_DATA_IDENTIFIER_KEY).isString().stringValue()).isObject();

      JSONObject formConfigData = transformLayoutComponent(topComponentConfig, children);

      formConfigData.put(LINKS, metadata.get(FormConstants.MetadataProperties.LINKS.getProperty()));

      JSONArray buttons = new JSONArray();
      JSONArray buttonIds = tree.get(LEGACY_COMPONENT_TREE_BUTTONS_KEY).isArray();
      // i walks every button id in the tree, while j advances only for ids found in data, so the
      // array stays dense: for ids [a, b, c] with b absent from data, a lands at 0 and c at 1.
      for (int i = 0, j = 0; i < buttonIds.size(); i++) {
        String buttonId = buttonIds.get(i).isString().stringValue();
        if (data.containsKey(buttonId)) {
          JSONObject buttonConfigData = getComponentData(buttonId);
          addTypeToComponent(buttonConfigData);
          buttons.set(j++, buttonConfigData);
        }
      }
      formConfigData.put(FORM_COMPONENT_BUTTONS_KEY, buttons);

      return formConfigData;
    } finally {
      Statistics.checkpoint("uidesigner", "transformation", "stop");
    }
  }

  /**
   * children is an array of columns, and each column is an array of entries. An object entry is a
   * nested layout with its own key and children and is handled by recursion, while a string entry
   * is the data key of a leaf component. The output keeps the same shape, so the input entry at
   * children[i][j] becomes the config at "children"[i][j].
   */
  private JSONObject transformLayoutComponent(JSONObject config, JSONArray children) {
    JSONArray childrenConfigs = new JSONArray();
    // The children array is attached before it is filled; the later set calls write into the array
    // already held by config.
    addTypeToComponent(config).put(LAYOUT_COMPONENT_CHILDREN_KEY, childrenConfigs);

    for (int i = 0; i < children.size(); i++) {
      JSONArray childInColumn = children.get(i).isArray();
      JSONArray columnConfigs = new JSONArray();
      childrenConfigs.set(i, columnConfigs);
      for (int j = 0; j < childInColumn.size(); j++) {
        JSONValue component = childInColumn.get(j);
        if (component.isObject() != null) {
          JSONObject layoutConfig = component.isObject();
          JSONObject componentConfig = transformLayoutComponent(
              getComponentData(layoutConfig.get(LEGACY_COMPONENT_DATA_IDENTIFIER_KEY).isString().stringValue()),
              layoutConfig.get(LEGACY_COMPONENT_TREE_CHILDREN_KEY).isArray());
          columnConfigs.set(j, componentConfig);
        } else {
          JSONObject componentConfig = getComponentData(childInColumn.get(j).isString().stringValue());
          addTypeToComponent(componentConfig);
          columnConfigs.set(j, componentConfig);
        }
      }
    }

    return config;
  }

  /**
   * Chooses the class in this order: a columnType wins, then typeName, then
   * preFormsDesignerElement when typeName is absent. For example, {typeName: "text"} gets
   * TextField's class name, {typeName: "text", columnType: "textColumn"} gets GridTextColumn's,
   * and a config with neither key gets PreFormsDesignerField's.
   */
  private JSONObject addTypeToComponent(JSONObject config) {
    String componentTypeName = config.containsKey(LEGACY_COMPONENT_TYPE_KEY)
        ? config.get(LEGACY_COMPONENT_TYPE_KEY).isString().stringValue()
        : PRE_FORMS_DESIGNER_ELEMENT;

    String columnTypeName =
        config.containsKey(COLUMN_TYPE_KEY) ? config.get(COLUMN_TYPE_KEY).isString().stringValue() : null;

    Class<?> clazz;
    if (columnTypeName != null) {
      clazz = columnTypeNameToType.get(columnTypeName);
    } else {
      ConfigToTypeFunction function = typeNameToFunction.get(componentTypeName);
      // An unknown typeName fails here and names the type in the message.
      if (function == null) {
        throw new NullPointerException("Unable to map the type name: '" + componentTypeName + "'");
      } else {
        clazz = function.apply(config);
      }
    }

    // This catches an unknown columnType, or a function that returns null for its config.
    if (clazz == null) {
      throw new NullPointerException("Unable to map component");
    }

    config.put(COMPONENT_TYPE_KEY, new JSONString(clazz.getName()));
    return config;
  }

  /**
   * The key must exist in data; a missing key makes the isObject call throw a
   * NullPointerException.
   */
  private JSONObject getComponentData(String key) {
    return data.get(key).isObject();
  }
}
