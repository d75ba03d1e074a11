// Stand-in for the platform's SAIL interface server (a host program, not part of this code): it
// evaluates an interface definition (a JSON file beside this class) against the interface's stored
// values and gives the "#t"-typed UiConfig JSON the SAIL renderer reads.
package com.torneno.stubs.sail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.torneno.stubs.tempo.TempoUserSettings;

import java.util.Map;

/**
 * A definition is a component tree in the renderer's JSON form in which any value may be an
 * expression:
 * <ul>
 * <li>{"=": "name"}: the stored value of variable name, as it was saved (a typed value), or null;</li>
 * <li>{"=text": x}: x as plain text;</li>
 * <li>{"=concat": [x, ...]}: a typed text value joining the parts' text;</li>
 * <li>{"=if": [c, a, b]}: a when c is true (true, a non-zero number, a non-empty text or list), else b;</li>
 * <li>{"=eq": [a, b]}: a typed boolean, true when a and b have the same text;</li>
 * <li>{"=setting": "name"}: the signed-in user's setting name (Tempo's user settings) as typed text, or null.</li>
 * </ul>
 */
final class SailInterfaceEvaluator {

  private final Map<String, JsonElement> values;

  SailInterfaceEvaluator(Map<String, JsonElement> values) {
    this.values = values;
  }

  JsonElement evaluate(JsonElement node) {
    if (node.isJsonArray()) {
      JsonArray out = new JsonArray();
      for (JsonElement e : node.getAsJsonArray()) {
        out.add(evaluate(e));
      }
      return out;
    }
    if (!node.isJsonObject()) {
      return node;
    }
    JsonObject o = node.getAsJsonObject();
    if (o.has("=")) {
      JsonElement v = values.get(o.get("=").getAsString());
      return v == null ? JsonNull.INSTANCE : v;
    }
    if (o.has("=text")) {
      return new JsonPrimitive(text(evaluate(o.get("=text"))));
    }
    if (o.has("=concat")) {
      StringBuilder b = new StringBuilder();
      for (JsonElement part : o.getAsJsonArray("=concat")) {
        b.append(text(evaluate(part)));
      }
      return typed("string", new JsonPrimitive(b.toString()));
    }
    if (o.has("=eq")) {
      JsonArray args = o.getAsJsonArray("=eq");
      return typed("boolean", new JsonPrimitive(text(evaluate(args.get(0))).equals(text(evaluate(args.get(1))))));
    }
    if (o.has("=setting")) {
      String v = TempoUserSettings.get(o.get("=setting").getAsString());
      return v == null ? JsonNull.INSTANCE : typed("string", new JsonPrimitive(v));
    }
    if (o.has("=if")) {
      JsonArray args = o.getAsJsonArray("=if");
      return truthy(evaluate(args.get(0))) ? evaluate(args.get(1)) : evaluate(args.get(2));
    }
    JsonObject out = new JsonObject();
    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
      out.add(e.getKey(), evaluate(e.getValue()));
    }
    return out;
  }

  /** The components of an evaluated tree that are required and have no value. */
  static java.util.List<JsonObject> emptyRequired(JsonElement node) {
    java.util.List<JsonObject> empty = new java.util.ArrayList<>();
    collectEmptyRequired(node, empty);
    return empty;
  }

  private static void collectEmptyRequired(JsonElement node, java.util.List<JsonObject> empty) {
    if (node.isJsonArray()) {
      for (JsonElement e : node.getAsJsonArray()) {
        collectEmptyRequired(e, empty);
      }
    } else if (node.isJsonObject()) {
      JsonObject o = node.getAsJsonObject();
      if (o.has("required") && truthy(o.get("required")) && text(o.get("value")).isEmpty()) {
        empty.add(o);
      }
      for (Map.Entry<String, JsonElement> e : o.entrySet()) {
        collectEmptyRequired(e.getValue(), empty);
      }
    }
  }

  /** Whether an evaluated tree has no required component without a value and no validation message. */
  static boolean valid(JsonElement node) {
    return emptyRequired(node).isEmpty() && !hasValidations(node);
  }

  private static boolean hasValidations(JsonElement node) {
    if (node.isJsonArray()) {
      for (JsonElement e : node.getAsJsonArray()) {
        if (hasValidations(e)) {
          return true;
        }
      }
    } else if (node.isJsonObject()) {
      JsonObject o = node.getAsJsonObject();
      if (o.has("validations") && truthy(o.get("validations"))) {
        return true;
      }
      for (Map.Entry<String, JsonElement> e : o.entrySet()) {
        if (hasValidations(e.getValue())) {
          return true;
        }
      }
    }
    return false;
  }

  static JsonObject typed(String type, JsonElement value) {
    JsonObject tv = new JsonObject();
    tv.addProperty("#t", type);
    tv.add("#v", value);
    return tv;
  }

  /** The plain value of a typed value ({"#t":..,"#v":v} gives v), other values as they are. */
  static JsonElement plain(JsonElement v) {
    if (v != null && v.isJsonObject() && v.getAsJsonObject().has("#v")) {
      return v.getAsJsonObject().get("#v");
    }
    return v == null ? JsonNull.INSTANCE : v;
  }

  static String text(JsonElement v) {
    JsonElement p = plain(v);
    if (p.isJsonNull()) {
      return "";
    }
    if (p.isJsonPrimitive()) {
      return p.getAsString();
    }
    if (p.isJsonArray()) {
      StringBuilder b = new StringBuilder();
      for (JsonElement e : p.getAsJsonArray()) {
        b.append(b.length() == 0 ? "" : ", ").append(text(e));
      }
      return b.toString();
    }
    return p.toString();
  }

  static boolean truthy(JsonElement v) {
    JsonElement p = plain(v);
    if (p.isJsonNull()) {
      return false;
    }
    if (p.isJsonArray()) {
      return p.getAsJsonArray().size() > 0;
    }
    if (p.isJsonPrimitive()) {
      JsonPrimitive q = p.getAsJsonPrimitive();
      if (q.isBoolean()) {
        return q.getAsBoolean();
      }
      if (q.isNumber()) {
        return q.getAsDouble() != 0;
      }
      return !q.getAsString().isEmpty();
    }
    return true;
  }
}
