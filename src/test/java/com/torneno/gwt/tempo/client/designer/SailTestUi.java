package com.torneno.gwt.tempo.client.designer;

import com.google.gson.Gson;
import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.CachingExtendedDataTypeProvider;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.CdtModelFactory;
import com.torneno.type.config.xsd.XmlSchemaTypeMappings;
import com.torneno.type.json.JsonContext;
import com.torneno.type.json.JsonConverter;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * The data types of the interfaces the renderer tests draw (fields as the configuration classes
 * read them), and "#t" JSON to configuration objects through them.
 */
final class SailTestUi {
  private static final List<Datatype> TYPES = new ArrayList<Datatype>();
  private static final Long S = TalsatraTypeLong.STRING;
  private static final Long B = TalsatraTypeLong.BOOLEAN;
  private static final Long I = TalsatraTypeLong.INTEGER;
  private static final Long V = TalsatraTypeLong.VARIANT;
  private static final Long LV = 130L;
  private static final Long LS = TalsatraTypeLong.LIST_OF_STRING;
  private static final Long D = TalsatraTypeLong.DICTIONARY;
  private static long next = 2000;

  private static Long type(String name, Object... fields) {
    Long id = next++;
    Datatype dt = new Datatype(id, new QName(JsonContext.DEFAULT_NAMESPACE, name));
    Object[] all = new Object[fields.length + 2];
    System.arraycopy(fields, 0, all, 0, fields.length);
    all[fields.length] = "foreignAttributes";
    all[fields.length + 1] = D;
    NamedTypedValue[] props = new NamedTypedValue[all.length / 2];
    for (int i = 0; i < props.length; i++) {
      props[i] = new NamedTypedValue((String) all[2 * i], (Long) all[2 * i + 1]);
    }
    dt.setInstanceProperties(props);
    Long listId = id + 1000;
    dt.setList(listId);
    Datatype list = new Datatype(listId, new QName(JsonContext.DEFAULT_NAMESPACE, name + "List"));
    list.setTypeof(id);
    TYPES.add(dt);
    TYPES.add(list);
    return listId;
  }

  static {
    for (Long id : new Long[] {I, TalsatraTypeLong.DOUBLE, S, B, TalsatraTypeLong.DATE, TalsatraTypeLong.TIME,
        TalsatraTypeLong.TIMESTAMP}) {
      Datatype dt = new Datatype(id, XmlSchemaTypeMappings.getXsType(id));
      dt.setList(id + 100);
      Datatype list = new Datatype(id + 100, new QName(XmlSchemaTypeMappings.XSD_NS, dt.getName() + "List"));
      list.setTypeof(id);
      TYPES.add(dt);
      TYPES.add(list);
    }
    Datatype variant = new Datatype(V, new QName(JsonContext.DEFAULT_NAMESPACE, "Variant"));
    variant.setList(LV);
    Datatype variants = new Datatype(LV, new QName(JsonContext.DEFAULT_NAMESPACE, "VariantList"));
    variants.setTypeof(V);
    TYPES.add(variant);
    TYPES.add(variants);
    TYPES.add(new Datatype(D, new QName(JsonContext.DEFAULT_NAMESPACE, "Dictionary")));

    Long links = type("Link", "rel", S, "href", S, "title", S);
    type("UiConfig", "ui", V, "context", V, "links", links, "uuid", S, "identifier", V);
    type("SaveRequest", "saveInto", LS, "value", V, "atomic", B);
    type("UiComponentsDelta", "modifiedComponents", LV);
    Long columns = type("ColumnLayout", "contents", LV, "fillParent", B);
    type("ColumnArrayLayout", "columns", columns);
    Long buttons = type("ButtonWidget", "label", S, "style", S, "value", V, "saveInto", LS);
    type("ButtonLayout", "primaryButtons", buttons, "secondaryButtons", buttons);
    type("FormLayout", "label", S, "instructions", S, "content", V, "buttons", V, "links", links);
    type("TextField", "label", S, "value", S, "saveInto", LS, "required", B, "refreshAfter", S);
    type("IntegerField", "label", S, "value", I, "saveInto", LS, "required", B);
    type("DateField", "label", S, "value", V, "saveInto", LS, "required", B);
    type("DropdownField", "label", S, "choiceLabels", LS, "choiceValues", LV, "value", V, "saveInto", LS);
    type("CheckboxField", "label", S, "choiceLabels", LS, "choiceValues", LV, "value", V, "saveInto", LS);
    type("RadioButtonField", "label", S, "choiceLabels", LS, "choiceValues", LV, "value", V, "saveInto", LS);
    type("GridTextColumn", "label", S, "field", S, "data", LV);
    type("GridField", "label", S, "totalCount", I, "columns", LV, "value", V);
  }

  static final ExtendedDataTypeProvider PROVIDER = new CachingExtendedDataTypeProvider(TYPES.toArray(new Datatype[0]));

  /** The configuration object of "#t" JSON written with ' for ". */
  static Object config(String json) {
    Object tree = new Gson().fromJson(json.replace('\'', '"'), Object.class);
    return CdtModelFactory.create(JsonConverter.fromJava(tree, new JsonContext(PROVIDER)), PROVIDER);
  }

  /** A form around the given components, with the given buttons (or none). */
  static String form(String buttons, String... components) {
    return "{'#t':'FormLayout','foreignAttributes':{'id':'form'},'label':'Order','content':{'#t':'ColumnArrayLayout',"
        + "'columns':[{'#t':'ColumnLayout','fillParent':false,'contents':[" + String.join(",", components) + "]}]}"
        + (buttons == null ? "" : ",'buttons':" + buttons) + "}";
  }

  static String ui(String component) {
    return "{'#t':'UiConfig','uuid':'u-1','links':[{'#t':'Link','rel':'update','href':'http://localhost/suite/rest/a/sail/entry'}],"
        + "'ui':" + component + "}";
  }

  private SailTestUi() {
  }
}
