/*
 * Builds a SaveRequest through TvFacade and sets its value field to a Java list of a String and a
 * Long. It checks that the stored value is a list of variants whose items each carry their own
 * item type.
 */
package com.torneno.type.value;

import static org.junit.Assert.assertEquals;

import com.torneno.type.json.JsonContext;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.TestTypes;

import java.util.Arrays;

import javax.xml.namespace.QName;

import org.junit.Test;

/** Setting fields through the facade of a typed value. */
public class TvFacadeTest {
  @Test
  public void aListSetIntoAVariantFieldIsAListOfVariants() {
    TypedValue request = TvFacade.create(TestTypes.PROVIDER.getTypeByQualifiedName(
        new QName(JsonContext.DEFAULT_NAMESPACE, "SaveRequest")), TestTypes.PROVIDER)
        .set("value", Arrays.asList("a", 2L)).wrapped();
    // The test reads the value field as index 0 of the request's field array.
    TypedValue value = (TypedValue) ((Object[]) request.getValue())[0];
    assertEquals(TestTypes.LIST_OF_VARIANT, value.getInstanceType());
    Object[] items = (Object[]) value.getValue();
    assertEquals(TalsatraTypeLong.STRING, ((TypedValue) items[0]).getInstanceType());
    assertEquals("a", ((TypedValue) items[0]).getValue());
    // The Long 2L comes out typed INTEGER. Its stored value is not checked here.
    assertEquals(TalsatraTypeLong.INTEGER, ((TypedValue) items[1]).getInstanceType());
  }
}
