/*
 * Converts small JSON samples, parsed by Gson into generic maps and lists, into typed values with
 * JsonConverter against the shared TestTypes provider. It also writes typed values back to generic
 * objects, which Gson serializes for comparison. assertRoundTrip checks the instance type, the
 * Java value and that writing back gives the same JSON tree.
 */
package com.torneno.type.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.TestTypes;
import com.torneno.type.cdt.CdtModelFactory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** Conversions between "#t" JSON and typed values. */
public class JsonConverterTest {
  private final Gson gson = new Gson();
  private final JsonContext ctx = new JsonContext(TestTypes.PROVIDER);

  private TypedValue from(String json) {
    // The quotes are swapped so the samples can use single quotes inside Java strings, so a sample
    // with an apostrophe in its text would not parse as intended.
    return JsonConverter.fromJava(gson.fromJson(json.replace('\'', '"'), Object.class), ctx);
  }

  private void assertRoundTrip(String json, Long type, Object value) {
    TypedValue tv = from(json);
    assertEquals(type, tv.getInstanceType());
    assertEquals(value, tv.getValue());
    assertEquals(gson.toJsonTree(gson.fromJson(json.replace('\'', '"'), Object.class)),
        gson.toJsonTree(JsonConverter.toJava(tv, ctx)));
  }

  @Test
  public void eachPrimitiveKindKeepsItsJavaTypeAndWritesBackTheSame() {
    // Gson parses 42 as a double, yet an int-typed value is expected back as a Long.
    assertRoundTrip("{'#t':'int','#v':42}", TalsatraTypeLong.INTEGER, 42L);
    assertRoundTrip("{'#t':'double','#v':2.5}", TalsatraTypeLong.DOUBLE, 2.5);
    assertRoundTrip("{'#t':'string','#v':'a'}", TalsatraTypeLong.STRING, "a");
    assertRoundTrip("{'#t':'boolean','#v':false}", TalsatraTypeLong.BOOLEAN, Boolean.FALSE);
    // The deprecated java.sql.Date and Time constructors take the year minus 1900 and a zero-based
    // month, so these arguments describe the same day and time as the strings.
    assertRoundTrip("{'#t':'date','#v':'2024-02-29'}", TalsatraTypeLong.DATE, new java.sql.Date(124, 1, 29));
    assertRoundTrip("{'#t':'time','#v':'23:05:09'}", TalsatraTypeLong.TIME, new java.sql.Time(23, 5, 9));
    // -750 ms is 0.75 s before the epoch. In UTC that is the last second before the epoch plus 250
    // ms, which matches the string.
    assertRoundTrip("{'#t':'dateTime','#v':'1969-12-31T23:59:59.250Z'}", TalsatraTypeLong.TIMESTAMP,
        new java.sql.Timestamp(-750));
  }

  @Test
  public void listsConvertEachItemByTheElementType() {
    // A list type given by name converts each item by its element type, so both numbers become
    // Longs.
    TypedValue ints = from("{'#t':'{http://www.w3.org/2001/XMLSchema}intList','#v':[1,2]}");
    assertArrayEquals(new Object[] {1L, 2L}, (Object[]) ints.getValue());
    // A bare JSON array gets the variant list type. Its typed item stays a TypedValue, and its
    // untyped number is typed as INTEGER.
    TypedValue mixed = from("[{'#t':'string','#v':'x'},3]");
    assertEquals(TestTypes.LIST_OF_VARIANT, mixed.getInstanceType());
    Object[] items = (Object[]) mixed.getValue();
    assertEquals("x", ((TypedValue) items[0]).getValue());
    assertEquals(TalsatraTypeLong.INTEGER, ((TypedValue) items[1]).getInstanceType());
  }

  @Test
  public void aValueTypedAsVariantHoldsItsInnerTypedValue() {
    TypedValue variant = from("{'#t':'Variant','#v':{'#t':'string','#v':'a'}}");
    assertEquals(TalsatraTypeLong.VARIANT, variant.getInstanceType());
    TypedValue inner = (TypedValue) variant.getValue();
    assertEquals(TalsatraTypeLong.STRING, inner.getInstanceType());
    assertEquals("a", inner.getValue());
    assertEquals("{\"#t\":\"Variant\",\"#v\":{\"#t\":\"string\",\"#v\":\"a\"}}",
        gson.toJson(JsonConverter.toJava(variant, ctx)));
  }

  @Test
  public void nullsStayNullAndUnsetFieldsAreLeftOut() {
    assertNull(from("{'#t':'string','#v':null}").getValue());
    TypedValue text = from("{'#t':'TextField','label':null}");
    // Every field of the TextField is null, both the one set to null and those left out of the
    // JSON.
    for (Object field : (Object[]) text.getValue()) {
      assertNull(field);
    }
    assertEquals("{\"#t\":\"TextField\"}", gson.toJson(JsonConverter.toJava(text, ctx)));
    // a cleared field posts a NULL-typed value: it is written as JSON null
    assertNull(JsonConverter.toJava(new TypedValue(TalsatraTypeLong.NULL, null), ctx));
  }

  @Test
  public void formValuesKeyedByTypedNamesAreWrittenByName() {
    // a form submit posts its values as a dictionary keyed by STRING-typed names
    Map<TypedValue, TypedValue> values = new LinkedHashMap<TypedValue, TypedValue>();
    values.put(new TypedValue(TalsatraTypeLong.STRING, "Amount"), new TypedValue(TalsatraTypeLong.STRING, "42"));
    assertEquals("{\"#t\":\"Dictionary\",\"#v\":{\"Amount\":{\"#t\":\"string\",\"#v\":\"42\"}}}",
        gson.toJson(JsonConverter.toJava(new TypedValue(TalsatraTypeLong.DICTIONARY, values), ctx)));
  }

  @Test
  public void unknownTypeOrFieldKeyIsRejectedAndATypeWithoutClassGivesNoModel() {
    try {
      from("{'#t':'NoSuchType','label':'x'}");
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Unknown type: NoSuchType", expected.getMessage());
    }
    try {
      from("{'#t':'TextField','lable':'x'}");
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("No field lable in TextField", expected.getMessage());
    }
    // Unmodelled exists only as a TestTypes entry. It converts as a type, but no model object is
    // expected from it.
    assertNull(CdtModelFactory.create(from("{'#t':'Unmodelled','label':'x'}"), TestTypes.PROVIDER));
  }
}
