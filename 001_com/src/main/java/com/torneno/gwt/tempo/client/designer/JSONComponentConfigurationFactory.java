/*
 * Turns GWT JSON component configurations into component models, either through the typed-value
 * CDT model or through legacy JSON wrappers. getConfiguration first probes the object, then
 * getNewOrLegacyConfiguration picks a path: a string under the "#t" key sends the object through
 * convertJsonToTv and CdtModelFactory, and otherwise the "type" property is matched against class
 * names in getLegacyConfiguration. uiConfig builds a whole UiConfig from JSON through the same
 * conversion, and grid columns have their own legacy lookup. The datatype provider is read from
 * the DynamicUiSettings singleton for each conversion.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;
import com.torneno.type.cdt.BooleanField;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.cdt.DateField;
import com.torneno.type.cdt.DateTimeField;
import com.torneno.type.cdt.FileUploadField;
import com.torneno.type.cdt.FloatingPointField;
import com.torneno.type.cdt.FormLayout;
import com.torneno.type.cdt.GridColumn;
import com.torneno.type.cdt.GridTextColumn;
import com.torneno.type.cdt.IntegerField;
import com.torneno.type.cdt.ParagraphField;
import com.torneno.type.cdt.SectionLayout;
import com.torneno.type.cdt.TextField;
import com.torneno.type.cdt.TimeField;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LegacyBackButton;
import com.torneno.uidesigner.conf.LegacyButton;
import com.torneno.uidesigner.conf.LegacyCheckboxField;
import com.torneno.uidesigner.conf.LegacyDropdownField;
import com.torneno.uidesigner.conf.LegacyImageField;
import com.torneno.uidesigner.conf.LegacyLinkField;
import com.torneno.uidesigner.conf.LegacyRadioButtonField;
import com.google.common.base.Preconditions;
import com.google.gwt.core.client.JavaScriptException;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import javax.xml.namespace.QName;

/**
 * Creates UI configurations from JSON objects.
 *
 * Assumes CDT by default, though falls back to legacy JSON configuration for
 * any remaining components that have not yet been converted as such.
 *
 */
public class JSONComponentConfigurationFactory {
  /**
   * Key whose string value holds the CDT type name in QName string form; whether it is present
   * decides between the CDT path and the legacy path.
   */
  public static final String TYPE = "#t";

  /**
   * A null value gives null without touching the datatype provider; any other value is passed on
   * as its JSONObject view.
   */
  public static UiConfig uiConfig(JSONValue value) {
    return null == value ?
        null :
        uiConfig(value.isObject());
  }

  /**
   * One provider is fetched and used both for the JSON-to-typed-value conversion and for the
   * UiConfig itself, so type lookups in both resolve against the same provider.
   */
  private static UiConfig uiConfig(JSONObject config) {
    ExtendedDataTypeProvider datatypeProvider = datatypeProvider();

    return new UiConfig(
        convertJsonToTv(config, datatypeProvider),
        datatypeProvider);
  }

  /**
   * Parses with QName.valueOf, so "{urn:a}Field" yields namespace urn:a and local part Field,
   * while a plain "Field" yields local part Field with no namespace. Returns null when the key is
   * absent or holds a non-string such as a number; a null config fails at once with
   * NullPointerException.
   */
  public static QName type(JSONObject config) {
    Preconditions.checkNotNull(config, "config is null");
    QName typeName = null;
    JSONValue type = config.get(TYPE);

    if (null != type) {
      JSONString qNameAsString = type.isString();

      if (null != qNameAsString) {
        typeName = QName.valueOf(qNameAsString.stringValue());
      }
    }

    return typeName;
  }

  /**
   * Reading the "#t" key is only a probe: a JavaScriptException from it means the object cannot be
   * read, so null is returned instead of the exception reaching the caller.
   */
  public Component getConfiguration(JSONObject config) {
    /* If wrapped value contains a null reference, calling this method will
     * throw an exception. */
    try {
      config.get(TYPE);

    } catch (JavaScriptException e) {
      return null;
    }

    return getNewOrLegacyConfiguration(config);
  }

  /**
   * A null config gives null. The CDT path wins whenever "#t" holds a string, even if a legacy
   * "type" property is also present; a created model that is not a Component fails at the cast
   * with ClassCastException.
   */
  private Component getNewOrLegacyConfiguration(JSONObject config) {
    if (null == config) {
      return null;
    }

    QName qType = type(config);

    if (null != qType) {
      ExtendedDataTypeProvider datatypeProvider = datatypeProvider();

      return (Component) CdtModelFactory.create(
          convertJsonToTv(config, datatypeProvider),
          datatypeProvider);
    }

    return getLegacyConfiguration(config);
  }

  /**
   * The JSON is converted once, up front. The returned view then looks up its Datatype from the
   * converted value's instance type on every datatype() call, and hands back the converted value
   * itself from toTypedValue_Value.
   */
  private static IsTypedValue convertJsonToTv(JSONObject jsonObject, ExtendedDataTypeProvider datatypeProvider) {
    TypedValue tv = JsonConverter.fromJsonObject(jsonObject, new JsonContext(datatypeProvider));
    return new IsTypedValue() {

      @Override
      public Datatype datatype() {
        return datatypeProvider.getType(tv.getInstanceType());
      }

      @Override
      public Object toTypedValue_Value() {
        return tv.getValue();
      }

    };
  }

  /**
   * Matches the "type" property against fully qualified class names, and the first match wins. A
   * missing property throws NullPointerException carrying the JSON text; a non-string property or
   * an unknown name gives null. The form, section and grid wrappers are also given this factory,
   * while the others take only the JSON.
   */
  private Component getLegacyConfiguration(JSONObject config) {
    JSONValue type = Preconditions.checkNotNull(
        config.get("type"),
        "The [type] property is missing in: " + config.toString());
    JSONString jsonString = type.isString();
    if (jsonString != null) {
      String strType = jsonString.stringValue();

      if (FormLayout.class.getName().equals(strType)) {
        return new LegacyJsonFormLayout(this, config);
      }
      if (LegacyBackButton.class.getName().equals(strType)) {
        return new LegacyJsonBackButton(config);
      }
      if (LegacyButton.class.getName().equals(strType)) {
        return new LegacyJsonButton(config);
      }
      if (TextField.class.getName().equals(strType)) {
        return new LegacyJsonTextField(config);
      }
      if (LegacyLinkField.class.getName().equals(strType)) {
        return new LegacyJsonLegacyLinkField(config);
      }
      if (ParagraphField.class.getName().equals(strType)) {
        return new LegacyJsonParagraphField(config);
      }
      if (DateField.class.getName().equals(strType)) {
        return new LegacyJsonDateField(config);
      }
      if (TimeField.class.getName().equals(strType)) {
        return new LegacyJsonTimeField(config);
      }
      if (DateTimeField.class.getName().equals(strType)) {
        return new LegacyJsonDateTimeField(config);
      }
      if (LegacyImageField.class.getName().equals(strType)) {
        return new LegacyJsonImageField(config);
      }
      if (IntegerField.class.getName().equals(strType)) {
        return new LegacyJsonIntegerField(config);
      }
      if (FloatingPointField.class.getName().equals(strType)) {
        return new LegacyJsonFloatingPointField(config);
      }
      if (LegacyDropdownField.class.getName().equals(strType)) {
        return new LegacyJsonDropdownField(config);
      }
      if (LegacyCheckboxField.class.getName().equals(strType)) {
        return new LegacyJsonCheckboxField(config);
      }
      if (LegacyRadioButtonField.class.getName().equals(strType)) {
        return new LegacyJsonRadioButtonField(config);
      }
      if (BooleanField.class.getName().equals(strType)) {
        return new LegacyJsonBooleanField(config);
      }
      if (com.torneno.type.cdt.PeopleSuggestField.class.getName().equals(strType)) {
        return new LegacyJsonPeopleSuggestField(config);
      }
      if (SectionLayout.class.getName().equals(strType)) {
        return new LegacyJsonSectionLayout(this, config);
      }
      if (com.torneno.uidesigner.conf.LegacyGridField.class.getName().equals(strType)) {
        return new LegacyJsonGridField(this, config);
      }
      if (FileUploadField.class.getName().equals(strType)) {
        return new LegacyJsonFileUploadField(config);
      }
      if (PreFormsDesignerField.class.getName().equals(strType)) {
        return new PreFormsDesignerField(config);
      }
      if (LegacyHiddenField.class.getName().equals(strType)) {
        return new LegacyHiddenField(config);
      }
    }
    return null;
  }

  /**
   * Same lookup as the component case but for grid columns, where only the grid text column name
   * is recognized. Any other string or a non-string type gives null, and a missing type throws
   * NullPointerException.
   */
  public GridColumn getLegacyColumnConfiguration(JSONObject config) {
    JSONValue type = Preconditions.checkNotNull(
        config.get("type"),
        "The [type] property is missing in: " + config.toString());
    JSONString jsonString = type.isString();
    if (jsonString != null) {
      String strType = jsonString.stringValue();

      if (GridTextColumn.class.getName().equals(strType)) {
        return new LegacyJsonGridTextColumn(config);
      }
    }
    return null;
  }

  /**
   * Read fresh on every call rather than cached, so a provider set later on the singleton is used
   * by the next conversion.
   */
  private static ExtendedDataTypeProvider datatypeProvider() {
    return DynamicUiSettings.getSingleton().getDatatypeProvider();
  }

}
