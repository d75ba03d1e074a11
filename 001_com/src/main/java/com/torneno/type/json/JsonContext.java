package com.torneno.type.json;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.config.xsd.XmlSchemaTypeMappings;

import javax.xml.namespace.QName;

/**
 * The data types a JSON conversion resolves "#t" type names against. A name without a namespace is
 * looked up as an XML Schema built-in type first and then in the default type namespace, and such
 * types are written back by their local name.
 */
public class JsonContext {
  public static final String DEFAULT_NAMESPACE = "http://www.talsatra.com/ae/types/2009";

  private final ExtendedDataTypeProvider provider;

  public JsonContext(ExtendedDataTypeProvider provider) {
    this.provider = provider;
  }

  public ExtendedDataTypeProvider getProvider() {
    return provider;
  }

  /** The data type named by a "#t" value; throws for a name no data type has. */
  public Datatype type(String typeName) {
    QName name = QName.valueOf(typeName);
    Datatype dt = null;
    // An unqualified name is tried as an XML Schema type, then in the default namespace, then as
    // written. For example, "int" is looked up in the XML Schema namespace first.
    if (name.getNamespaceURI().length() == 0) {
      dt = provider.getTypeByQualifiedName(new QName(XmlSchemaTypeMappings.XSD_NS, name.getLocalPart()));
      if (dt == null) {
        dt = provider.getTypeByQualifiedName(new QName(DEFAULT_NAMESPACE, name.getLocalPart()));
      }
    }
    if (dt == null) {
      dt = provider.getTypeByQualifiedName(name);
    }
    if (dt == null) {
      throw new IllegalArgumentException("Unknown type: " + typeName);
    }
    return dt;
  }

  /** The data type with an id; throws for an unknown id. */
  public Datatype type(Long id) {
    Datatype dt = provider.getType(id);
    if (dt == null) {
      throw new IllegalArgumentException("Unknown type id: " + id);
    }
    return dt;
  }

  /** The "#t" value written for a data type. */
  public String name(Datatype dt) {
    String ns = dt.getNamespace();
    // Types in either namespace are written by local name only, and type() resolves them back. A
    // local name present in both namespaces reads back as the XML Schema type.
    return XmlSchemaTypeMappings.XSD_NS.equals(ns) || DEFAULT_NAMESPACE.equals(ns) ?
        dt.getName() :
        dt.getQualifiedName().toString();
  }
}
