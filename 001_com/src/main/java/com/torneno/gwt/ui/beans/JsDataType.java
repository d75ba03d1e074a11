/*
 * GWT overlay over a data type JSON object, exposing it as a DataType. Numeric ids read from the
 * JSON as ints or number arrays are widened or converted to Long, and the qualified name string is
 * parsed into a QName to give the namespace and local name. Instance properties are built by
 * pairing the fieldNames and fieldTypes arrays index by index. The flags property is a bit set
 * tested by hasFlag.
 */
package com.torneno.gwt.ui.beans;

import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.type.DataType;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArrayNumber;
import com.google.gwt.core.client.JsArrayString;

import javax.xml.namespace.QName;

public class JsDataType extends JavaScriptObject implements DataType {

  protected JsDataType() {}

  @Override
  public final Long getId() {
    // The id is read as a JavaScript int and widened, so it fits the Long return type.
    return (long) getIntId();
  }

  private final native int getIntId() /*-{
                                      return this.id;
                                      }-*/;

  @Override
  public final native String getName() /*-{
                                       return this.name;
                                       }-*/;

  @Override
  public final String getNamespace() {
    // QName.valueOf reads the "{namespace}local" form, so "{urn:x}Person" gives namespace "urn:x";
    // a string without braces gives an empty namespace.
    return getQualifiedName().getNamespaceURI();
  }

  @Override
  public final String getNameWithinNamespace() {
    // For "{urn:x}Person" this returns "Person".
    return getQualifiedName().getLocalPart();
  }
  
  public final QName getQualifiedName() {
    return QName.valueOf(getQName());
  }
  
  private final native String getQName() /*-{
                                              return this.qualifiedName;
                                              }-*/;

  public final native String getDescription() /*-{
                                              return this.description;
                                              }-*/;

  @Override
  public final Long getFoundation() {
    return (long) getIntBase();
  }

  private final native int getIntBase() /*-{
                                        return this.base;
                                        }-*/;

  @Override
  public final Long getTypeof() {
    return (long) getIntSingleType();
  }

  private final native int getIntSingleType() /*-{
    return this.singleType;
  }-*/;

  @Override
  public final Long getList() {
    return (long) getIntListType();
  }

  private final native int getIntListType() /*-{
    return this.listType;
  }-*/;

  @Override
  public final native boolean isListType() /*-{
    return this.listType == 0;
  }-*/;

  @Override
  public final native boolean isRecordType() /*-{
    // TODO add a boolean response to the json for this condition
    return this.typeOf != 0;
  }-*/;

  protected final native boolean isSystemType() /*-{
    return this.systemType;
  }-*/;

  public final native boolean isHidden() /*-{
    return this.hidden;
  }-*/;

  /**
   * The result length follows fieldTypes, and fieldNames is indexed by the same position, so names
   * ["a","b"] with types [3,7] give the pairs ("a",3) and ("b",7).
   */
  @Override
  public final NamedTypedValue[] getInstanceProperties() {
    String[] fieldNames = getInstancePropertiesNames();
    Long[] fieldTypes = getInstancePropertiesTypes();
    // Sized by the type array, so each type needs a name at the same index.
    NamedTypedValue[] instanceProperties = new NamedTypedValue[fieldTypes.length];
    for (int i = 0; i < fieldTypes.length; i++) {
      instanceProperties[i] = new NamedTypedValue(fieldNames[i], fieldTypes[i]);
    }
    return instanceProperties;
  }

  protected final Long[] getInstancePropertiesTypes() {
    JsArrayNumber jsFieldTypes = getFieldTypesNative();
    return convertFromJSArrayToDoubleArray(jsFieldTypes);
  }

  private final native JsArrayNumber getFieldTypesNative() /*-{
    return this.fieldTypes;
  }-*/;

  /**
   * Copies the JavaScript string array into a Java array of the same length, keeping order.
   */
  protected final String[] getInstancePropertiesNames() {
    JsArrayString fieldNamesJSArray = getFieldNamesNative();
    String[] result = new String[fieldNamesJSArray.length()];
    for (int i = 0; i < result.length; i++) {
      result[i] = (fieldNamesJSArray.get(i)).toString();
    }
    return result;
  }

  private final native JsArrayString getFieldNamesNative() /*-{
    return this.fieldNames;
  }-*/;

  /**
   * Same number conversion as the field types, applied to the unionTypes property.
   */
  protected final Long[] getUnionTypes() {
    JsArrayNumber jsUnionTypes = getUnionTypesNative();
    return convertFromJSArrayToDoubleArray(jsUnionTypes);
  }

  private final native JsArrayNumber getUnionTypesNative() /*-{
    return this.unionTypes;
  }-*/;

  /**
   * Each JavaScript number is a double and is truncated to a long, so 12.0 becomes 12; the
   * returned array keeps the input order and length.
   */
  private final Long[] convertFromJSArrayToDoubleArray(JsArrayNumber jsArray) {
    Long[] doubleArray = new Long[jsArray.length()];
    for (int i = 0; i < jsArray.length(); i++) {
      doubleArray[i] = Double.valueOf(jsArray.get(i)).longValue();
    }
    return doubleArray;
  }

  public final native int getFlags() /*-{
                                     return this.flags;
                                     }-*/;

  /**
   * True only when every bit of flag is set: with flags 6, flag 2 gives true, while flag 3 gives 3
   * & 6 = 2 and so false; flag 0 is always true.
   */
  public final boolean hasFlag(int flag) {
    return (flag & getFlags()) == flag;
  }

}
