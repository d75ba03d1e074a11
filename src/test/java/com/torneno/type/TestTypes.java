package com.torneno.type;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.config.xsd.XmlSchemaTypeMappings;
import com.torneno.type.json.JsonContext;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/** The data types the tests convert with: primitives, variant, dictionary and a few UI types. */
public final class TestTypes {
  private static final List<Datatype> TYPES = new ArrayList<Datatype>();

  private static Datatype type(long id, QName name, Long list, Object... fields) {
    Datatype dt = new Datatype(id, name);
    dt.setList(list);
    NamedTypedValue[] props = new NamedTypedValue[fields.length / 2];
    for (int i = 0; i < props.length; i++) {
      props[i] = new NamedTypedValue((String) fields[2 * i], (Long) fields[2 * i + 1]);
    }
    dt.setInstanceProperties(props);
    TYPES.add(dt);
    if (list != null) {
      Datatype listType = new Datatype(list, new QName(name.getNamespaceURI(), name.getLocalPart() + "List"));
      listType.setTypeof(id);
      TYPES.add(listType);
    }
    return dt;
  }

  private static QName ns(String local) {
    return new QName(JsonContext.DEFAULT_NAMESPACE, local);
  }

  public static final Long LIST_OF_VARIANT = 130L;

  static {
    for (Long id : new Long[] {TalsatraTypeLong.INTEGER, TalsatraTypeLong.DOUBLE, TalsatraTypeLong.STRING,
        TalsatraTypeLong.BOOLEAN, TalsatraTypeLong.DATE, TalsatraTypeLong.TIME, TalsatraTypeLong.TIMESTAMP}) {
      type(id, XmlSchemaTypeMappings.getXsType(id), id + 100);
    }
    Long s = TalsatraTypeLong.STRING;
    Long v = TalsatraTypeLong.VARIANT;
    type(v, ns("Variant"), LIST_OF_VARIANT);
    type(TalsatraTypeLong.DICTIONARY, ns("Dictionary"), null);
    type(1000, ns("UiConfig"), null, "ui", v, "context", v, "uuid", s);
    type(1001, ns("FormLayout"), null, "label", s, "content", 1009L, "buttons", 1006L,
        "foreignAttributes", TalsatraTypeLong.DICTIONARY);
    type(1009, ns("ColumnArrayLayout"), null, "columns", 1110L);
    type(1010, ns("ColumnLayout"), 1110L, "contents", LIST_OF_VARIANT);
    type(1002, ns("TextField"), null, "label", s, "required", TalsatraTypeLong.BOOLEAN, "value", s,
        "saveInto", TalsatraTypeLong.LIST_OF_STRING);
    type(1003, ns("DropdownField"), null, "label", s, "choiceLabels", TalsatraTypeLong.LIST_OF_STRING,
        "choiceValues", LIST_OF_VARIANT, "value", v);
    type(1004, ns("GridField"), null, "label", s, "totalCount", TalsatraTypeLong.INTEGER, "columns", 1105L);
    type(1005, ns("GridTextColumn"), 1105L, "label", s, "field", s, "data", LIST_OF_VARIANT);
    type(1006, ns("ButtonLayout"), null, "primaryButtons", 1107L);
    type(1007, ns("ButtonWidget"), 1107L, "label", s, "style", s, "value", v, "saveInto", TalsatraTypeLong.LIST_OF_STRING);
    type(1008, ns("Unmodelled"), null, "label", s);
  }

  public static final ExtendedDataTypeProvider PROVIDER =
      new CachingExtendedDataTypeProvider(TYPES.toArray(new Datatype[0]));

  private TestTypes() {
  }
}
