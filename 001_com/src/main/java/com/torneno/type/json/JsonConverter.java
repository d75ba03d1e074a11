/*
 * Each direction runs through two layers. The private toJava(JSONValue) and toJsonValue move
 * between GWT JSON nodes and plain Java trees, while fromJava and value turn such trees into typed
 * values, and toJava and java turn typed values back. The two sides recurse into each other: value
 * calls fromJava for variant and dictionary entries, and java calls toJava for nested typed
 * values. Every type name and id is resolved through the JsonContext, so an unknown one ends the
 * conversion with an IllegalArgumentException, and the class holds no state of its own.
 */
package com.torneno.type.json;

import com.torneno.suiteapi.type.Datatype;
import com.torneno.suiteapi.type.NamedTypedValue;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONBoolean;
import com.google.gwt.json.client.JSONNull;
import com.google.gwt.json.client.JSONNumber;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.json.client.JSONString;
import com.google.gwt.json.client.JSONValue;

import java.sql.Time;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Converts typed values to and from JSON. An object carries its type name under "#t"; a record's
 * fields are its other keys, and a value of any other type is under "#v". Fields of the variant type
 * are typed objects themselves. Conversion goes through plain Java values (Map, List, String,
 * Number, Boolean, null) so that it does not depend on the browser.
 */
public final class JsonConverter {
  public static final String TYPE = "#t";
  public static final String VALUE = "#v";

  private JsonConverter() {
  }

  /**
   * Converts the GWT tree to plain Java first, so the typing rules of fromJava apply to it.
   */
  public static TypedValue fromJsonObject(JSONObject json, JsonContext ctx) {
    return fromJava(toJava(json), ctx);
  }

  public static TypedValue fromJson(String json, JsonContext ctx) {
    return fromJava(toJava(JSONParser.parseStrict(json)), ctx);
  }

  public static JSONValue toJsonObject(TypedValue tv, JsonContext ctx) {
    return toJsonValue(toJava(tv, ctx));
  }

  public static String toJson(TypedValue tv, JsonContext ctx) {
    return toJsonObject(tv, ctx).toString();
  }

  /** A typed value from a JSON tree of plain Java values; a value without "#t" gets a type by its kind. */
  @SuppressWarnings("unchecked")
  public static TypedValue fromJava(Object json, JsonContext ctx) {
    if (json == null) {
      return null;
    }
    Long type;
    // A map is typed by its #t name when it has one, and otherwise taken as a dictionary.
    if (json instanceof Map && ((Map<String, Object>) json).get(TYPE) != null) {
      type = ctx.type((String) ((Map<String, Object>) json).get(TYPE)).getId();
    } else if (json instanceof Map) {
      type = TalsatraTypeLong.DICTIONARY;
    } else if (json instanceof String) {
      type = TalsatraTypeLong.STRING;
    } else if (json instanceof Boolean) {
      type = TalsatraTypeLong.BOOLEAN;
    } else if (json instanceof Number) {
      // A whole, finite number counts as an integer, so 3.0 gives INTEGER and 3.5 gives DOUBLE.
      // The infinity test is needed because Math.floor of an infinity equals it, and NaN fails the
      // equality and becomes DOUBLE.
      double d = ((Number) json).doubleValue();
      type = d == Math.floor(d) && !Double.isInfinite(d) ? TalsatraTypeLong.INTEGER : TalsatraTypeLong.DOUBLE;
    } else {
      // Anything left, such as a List, gets the list type of the variant type, so each element is
      // later typed on its own by fromJava.
      type = ctx.type(TalsatraTypeLong.VARIANT).getList();
    }
    return new TypedValue(type, value(json, ctx.type(type), ctx));
  }

  /** The raw value of a data type from a JSON tree of plain Java values. */
  @SuppressWarnings("unchecked")
  public static Object value(Object json, Datatype dt, JsonContext ctx) {
    if (json == null) {
      return null;
    }
    Long id = dt.getId();
    // A variant field holds a typed value. A map whose #t names the variant type itself is
    // unwrapped to its #v, and anything else is typed by fromJava.
    if (TalsatraTypeLong.VARIANT.equals(id)) {
      if (json instanceof Map && ((Map<String, Object>) json).get(TYPE) != null
          && id.equals(ctx.type((String) ((Map<String, Object>) json).get(TYPE)).getId())) {
        return fromJava(((Map<String, Object>) json).get(VALUE), ctx);
      }
      return fromJava(json, ctx);
    }
    if (json instanceof Map) {
      Map<String, Object> map = (Map<String, Object>) json;
      // An explicit #t overrides the expected type. With a #v, the payload is converted under the
      // named type; without one, the named type replaces dt only when it is a record type.
      if (map.get(TYPE) != null) {
        Datatype typed = ctx.type((String) map.get(TYPE));
        if (map.containsKey(VALUE)) {
          return value(map.get(VALUE), typed, ctx);
        }
        if (typed.isRecordType()) {
          dt = typed;
        }
      }
      if (dt.isRecordType()) {
        NamedTypedValue[] props = dt.getInstanceProperties();
        // Fields are placed by property index, and those absent from the map stay null.
        Object[] record = new Object[props.length];
        // read counts consumed keys, starting at 1 for #t, so a count below the map size means
        // some key matched no field. For properties a and b, keys #t, a, b and x give 3 against 4,
        // and the scan throws for x.
        int read = map.containsKey(TYPE) ? 1 : 0;
        for (int i = 0; i < props.length; i++) {
          if (map.containsKey(props[i].getName())) {
            read++;
            record[i] = value(map.get(props[i].getName()), ctx.type(props[i].getInstanceType()), ctx);
          }
        }
        if (read < map.size()) {
          for (String key : map.keySet()) {
            if (!TYPE.equals(key) && index(props, key) < 0) {
              throw new IllegalArgumentException("No field " + key + " in " + dt.getName());
            }
          }
        }
        return record;
      }
      // Dictionary entries keep their key order, and each value is typed on its own by fromJava.
      if (TalsatraTypeLong.DICTIONARY.equals(id)) {
        Map<String, Object> dict = new LinkedHashMap<String, Object>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
          dict.put(e.getKey(), fromJava(e.getValue(), ctx));
        }
        return dict;
      }
      throw new IllegalArgumentException("Not a value of " + dt.getQualifiedName() + ": " + json);
    }
    if (dt.isListType()) {
      Datatype element = ctx.type(dt.getTypeof());
      // A single non-list value is accepted as a one-element list, so "a" for a list of strings
      // gives an array holding "a".
      List<Object> items = json instanceof List ? (List<Object>) json : java.util.Collections.singletonList(json);
      Object[] list = new Object[items.size()];
      for (int i = 0; i < list.length; i++) {
        list[i] = value(items.get(i), element, ctx);
      }
      return list;
    }
    return primitive(json, id);
  }

  private static int index(NamedTypedValue[] props, String name) {
    for (int i = 0; i < props.length; i++) {
      if (props[i].getName().equals(name)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Coerces a plain JSON value to the Java value of a primitive type id. Date and time text is
   * read at fixed character positions, so text that is too short throws from substring.
   */
  private static Object primitive(Object json, Long id) {
    if (TalsatraTypeLong.STRING.equals(id)) {
      // Numbers go through numberText, so 5.0 becomes "5" rather than "5.0".
      return json instanceof Number ? numberText((Number) json) : json.toString();
    }
    if (TalsatraTypeLong.BOOLEAN.equals(id)) {
      // Any text other than "true", in any case, becomes false.
      return json instanceof Boolean ? json : Boolean.valueOf(json.toString());
    }
    if (TalsatraTypeLong.DOUBLE.equals(id)) {
      return json instanceof Number ? Double.valueOf(((Number) json).doubleValue()) : Double.valueOf(json.toString());
    }
    if (TalsatraTypeLong.DATE.equals(id)) {
      String s = json.toString();
      // Reads yyyy-MM-dd by position. The deprecated java.sql.Date constructor takes the year less
      // 1900 and a zero-based month.
      return new java.sql.Date(num(s, 0, 4) - 1900, num(s, 5, 7) - 1, num(s, 8, 10));
    }
    if (TalsatraTypeLong.TIME.equals(id)) {
      String s = json.toString();
      // Seconds are optional: text shorter than 8 characters, such as 10:30, gets 0 seconds.
      return new Time(num(s, 0, 2), num(s, 3, 5), s.length() >= 8 ? num(s, 6, 8) : 0);
    }
    if (TalsatraTypeLong.TIMESTAMP.equals(id)) {
      // A number is taken as milliseconds since the epoch, and text is read as UTC through
      // parseUtc.
      return json instanceof Number ? new Timestamp(((Number) json).longValue()) : new Timestamp(parseUtc(json.toString()));
    }
    // Any other type id with a number, INTEGER included, gets a Long with the fraction dropped, so
    // 2.9 gives 2.
    if (json instanceof Number) {
      return Long.valueOf(((Number) json).longValue());
    }
    // Integer text must be a whole number, or Long.valueOf throws NumberFormatException.
    if (TalsatraTypeLong.INTEGER.equals(id)) {
      return Long.valueOf(json.toString());
    }
    return json;
  }

  /** A typed value as a JSON tree of plain Java values; a NULL-typed value is JSON null. */
  public static Object toJava(TypedValue tv, JsonContext ctx) {
    if (tv == null || TalsatraTypeLong.NULL.equals(tv.getInstanceType())) {
      return null;
    }
    Datatype dt = ctx.type(tv.getInstanceType());
    // A non-null record is written as its own object, which carries #t itself. Everything else, a
    // null record included, is wrapped as #t and #v.
    if (dt.isRecordType() && tv.getValue() != null) {
      return java(tv.getValue(), dt, ctx);
    }
    Map<String, Object> map = new LinkedHashMap<String, Object>();
    map.put(TYPE, ctx.name(dt));
    map.put(VALUE, java(tv.getValue(), dt, ctx));
    return map;
  }

  /** A raw value of a data type as a JSON tree of plain Java values. */
  @SuppressWarnings("unchecked")
  public static Object java(Object value, Datatype dt, JsonContext ctx) {
    if (value == null) {
      return null;
    }
    Long id = dt.getId();
    // A nested typed value, as variant fields and dictionary entries hold, is written under its
    // own type through toJava.
    if (value instanceof TypedValue) {
      return toJava((TypedValue) value, ctx);
    }
    if (dt.isRecordType()) {
      Object[] record = (Object[]) value;
      NamedTypedValue[] props = dt.getInstanceProperties();
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      map.put(TYPE, ctx.name(dt));
      // Only non-null fields are written. The loop stops at the shorter of the property list and
      // the array, so a short array drops the trailing fields.
      for (int i = 0; i < props.length && i < record.length; i++) {
        if (record[i] != null) {
          map.put(props[i].getName(), java(record[i], ctx.type(props[i].getInstanceType()), ctx));
        }
      }
      return map;
    }
    if (dt.isListType()) {
      Datatype element = ctx.type(dt.getTypeof());
      // List values come either as a java.util.List or as the Object[] form that value produces.
      Iterable<Object> items = value instanceof List ? (List<Object>) value : java.util.Arrays.asList((Object[]) value);
      List<Object> list = new ArrayList<Object>();
      for (Object item : items) {
        list.add(java(item, element, ctx));
      }
      return list;
    }
    if (value instanceof Map) {
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      for (Map.Entry<Object, Object> e : ((Map<Object, Object>) value).entrySet()) {
        Object v = e.getValue();
        // A key held as a typed value is reduced to its raw value, which the cast then requires to
        // be a String.
        Object k = e.getKey() instanceof TypedValue ? ((TypedValue) e.getKey()).getValue() : e.getKey();
        map.put((String) k, v instanceof TypedValue ? toJava((TypedValue) v, ctx) : v);
      }
      return map;
    }
    if (value instanceof Timestamp) {
      // Timestamps become UTC text with milliseconds through formatUtc.
      return formatUtc(((Timestamp) value).getTime());
    }
    if (value instanceof java.sql.Date) {
      Date d = (Date) value;
      // The deprecated getters read in the JVM default time zone, as the deprecated constructor in
      // primitive does when reading back.
      return pad(d.getYear() + 1900, 4) + "-" + pad(d.getMonth() + 1, 2) + "-" + pad(d.getDate(), 2);
    }
    if (value instanceof Time) {
      Date t = (Date) value;
      // Seconds are always written, so the text is 8 characters long and the TIME branch of
      // primitive reads them back.
      return pad(t.getHours(), 2) + ":" + pad(t.getMinutes(), 2) + ":" + pad(t.getSeconds(), 2);
    }
    return value;
  }

  /**
   * Renders a plain Java tree as GWT JSON nodes. Every number becomes a double, and any other
   * leaf, such as a String, is written through toString.
   */
  @SuppressWarnings("unchecked")
  private static JSONValue toJsonValue(Object java) {
    if (java == null) {
      return JSONNull.getInstance();
    }
    if (java instanceof Map) {
      JSONObject o = new JSONObject();
      for (Map.Entry<String, Object> e : ((Map<String, Object>) java).entrySet()) {
        o.put(e.getKey(), toJsonValue(e.getValue()));
      }
      return o;
    }
    if (java instanceof List) {
      JSONArray a = new JSONArray();
      for (Object item : (List<Object>) java) {
        a.set(a.size(), toJsonValue(item));
      }
      return a;
    }
    if (java instanceof Number) {
      return new JSONNumber(((Number) java).doubleValue());
    }
    if (java instanceof Boolean) {
      return JSONBoolean.getInstance(((Boolean) java).booleanValue());
    }
    return new JSONString(java.toString());
  }

  private static Object toJava(JSONValue json) {
    if (json == null || json.isNull() != null) {
      return null;
    }
    if (json.isObject() != null) {
      JSONObject o = json.isObject();
      Map<String, Object> map = new LinkedHashMap<String, Object>();
      for (String key : o.keySet()) {
        map.put(key, toJava(o.get(key)));
      }
      return map;
    }
    if (json.isArray() != null) {
      JSONArray a = json.isArray();
      List<Object> list = new ArrayList<Object>();
      for (int i = 0; i < a.size(); i++) {
        list.add(toJava(a.get(i)));
      }
      return list;
    }
    if (json.isNumber() != null) {
      // Every number arrives here as a Double, so fromJava chooses integer or double by the value,
      // not by how the text was written.
      return Double.valueOf(json.isNumber().doubleValue());
    }
    if (json.isBoolean() != null) {
      return Boolean.valueOf(json.isBoolean().booleanValue());
    }
    return json.isString().stringValue();
  }

  /**
   * Whole values under 1e15 in magnitude print without a fraction, so 5.0 gives "5" while 2.5
   * gives "2.5". Larger values keep Java's double form, as 1e16 gives "1.0E16".
   */
  private static String numberText(Number n) {
    double d = n.doubleValue();
    return d == Math.floor(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d);
  }

  /**
   * Parses the characters from from up to to, and throws on text that is too short or not digits.
   */
  private static int num(String s, int from, int to) {
    return Integer.parseInt(s.substring(from, to));
  }

  /**
   * Left-pads with zeros to the width, so pad(7, 2) gives "07"; longer text is left as it is.
   */
  private static String pad(int n, int width) {
    String s = String.valueOf(n);
    while (s.length() < width) {
      s = "0" + s;
    }
    return s;
  }

  /** Milliseconds of "yyyy-MM-ddTHH:mm:ss[.SSS][Z]", read as UTC. */
  private static long parseUtc(String s) {
    long days = daysFromCivil(num(s, 0, 4), num(s, 5, 7), num(s, 8, 10));
    // Milliseconds are read only when the text is longer than 20 characters and character 19 is a
    // dot. Exactly three digits are taken, and anything after them, such as a Z or an offset, is
    // not read.
    long millis = s.length() > 20 && s.charAt(19) == '.' ? num(s, 20, 23) : 0;
    // Builds the total from days down to seconds: a time part of 01:02:03.004 adds 3723004 to days
    // times 86400000.
    return ((days * 24 + num(s, 11, 13)) * 60 + num(s, 14, 16)) * 60000 + num(s, 17, 19) * 1000L + millis;
  }

  private static String formatUtc(long millis) {
    // Floor division keeps the time of day non-negative before the epoch. Millis of -1 gives days
    // -1 and ms 86399999, which prints as 23:59:59.999.
    long days = (long) Math.floor(millis / 86400000.0);
    long ms = millis - days * 86400000L;
    // Shifts the day count so that eras of 146097 days, which is 400 Gregorian years, begin on a
    // March-based year, putting each leap day at the end of its year.
    long z = days + 719468;
    long era = (z >= 0 ? z : z - 146096) / 146097;
    long doe = z - era * 146097;
    long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
    long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
    // mp counts months from March, so mp 10 and 11 are January and February. Those months belong
    // to the following calendar year, hence the added 1 in year.
    long mp = (5 * doy + 2) / 153;
    int day = (int) (doy - (153 * mp + 2) / 5 + 1);
    int month = (int) (mp < 10 ? mp + 3 : mp - 9);
    int year = (int) (yoe + era * 400 + (month <= 2 ? 1 : 0));
    return pad(year, 4) + "-" + pad(month, 2) + "-" + pad(day, 2) + "T" + pad((int) (ms / 3600000), 2) + ":"
        + pad((int) (ms / 60000 % 60), 2) + ":" + pad((int) (ms / 1000 % 60), 2) + "." + pad((int) (ms % 1000), 3) + "Z";
  }

  private static long daysFromCivil(int y, int m, int d) {
    // January and February count as the end of the previous March-based year, the inverse of
    // formatUtc's mapping. The y - 399 step makes the era division floor for negative years.
    y -= m <= 2 ? 1 : 0;
    long era = (y >= 0 ? y : y - 399) / 400;
    long yoe = y - era * 400;
    // doy is the day within the March-based year, and subtracting 719468 at the end makes the
    // result count days from the epoch.
    long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
    long doe = yoe * 365 + yoe / 4 - yoe / 100 + doy;
    return era * 146097 + doe - 719468;
  }
}
