/*
 * Builds a static list of Datatype definitions once, in the class initializer, and exposes it
 * through a caching provider for the conversion tests. Each call to type registers a type and,
 * when given a list id, a companion list type named with a List suffix that points back at it. The
 * primitives get list ids 100 above their own ids. UI types are read from a resource file and get
 * ids by line position before any field is resolved. A field can therefore name a type declared
 * later in the file.
 */
package com.torneno.type;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.config.xsd.XmlSchemaTypeMappings;
import com.torneno.type.json.JsonContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import javax.xml.namespace.QName;

/** The data types the tests convert with: primitives, variant, dictionary and a few UI types. */
public final class TestTypes {
  private static final List<Datatype> TYPES = new ArrayList<Datatype>();

  /**
   * fields alternates property names and type ids, so the integer division drops an odd trailing
   * entry.
   */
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
    type(TalsatraTypeLong.VARIANT, ns("Variant"), LIST_OF_VARIANT);
    type(TalsatraTypeLong.DICTIONARY, ns("Dictionary"), null);
    // The UI data types, as listed for the server in com/torneno/type/cdt/cdt-datatypes.txt.
    List<String[]> lines = new ArrayList<String[]>();
    Scanner in = new Scanner(TestTypes.class.getResourceAsStream("/com/torneno/type/cdt/cdt-datatypes.txt"), "UTF-8");
    while (in.hasNextLine()) {
      String line = in.nextLine();
      if (!line.startsWith("#")) {
        // Each line splits at a colon or a comma plus any following spaces. This gives the type
        // name first, then one "name type" string per field.
        lines.add(line.split(":\\s*|,\\s*"));
      }
    }
    in.close();
    Map<String, Long> ids = new HashMap<String, Long>();
    for (Datatype dt : TYPES) {
      ids.put(dt.getName(), dt.getId());
      // The [] key maps to the list id. For Dictionary, which is registered without a list, that
      // id is null.
      ids.put(dt.getName() + "[]", dt.getList());
    }
    for (int i = 0; i < lines.size(); i++) {
      // Ids follow line position: the third listed type gets 1002 and its list type gets 2002.
      ids.put(lines.get(i)[0], 1000L + i);
      ids.put(lines.get(i)[0] + "[]", 2000L + i);
    }
    for (int i = 0; i < lines.size(); i++) {
      String[] line = lines.get(i);
      Object[] fields = new Object[2 * (line.length - 1)];
      for (int f = 1; f < line.length; f++) {
        String[] field = line[f].split(" ");
        fields[2 * f - 2] = field[0];
        // A field type missing from ids gets a null type id here.
        fields[2 * f - 1] = ids.get(field[1]);
      }
      type(1000L + i, ns(line[0]), 2000L + i, fields);
    }
    type(3000, ns("Unmodelled"), null, "label", TalsatraTypeLong.STRING);
  }

  /**
   * Static initializers run in textual order, so TYPES is already complete when PROVIDER is built.
   */
  public static final ExtendedDataTypeProvider PROVIDER =
      new CachingExtendedDataTypeProvider(TYPES.toArray(new Datatype[0]));

  private TestTypes() {
  }
}
