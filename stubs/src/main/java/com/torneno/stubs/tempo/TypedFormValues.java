// Stand-in for the Tempo server's reading of a submitted form (a host program, not part of this code):
// a form submit posts its values as one typed dictionary (application/vnd.talsatra.tv+json,
// {"#t":"Dictionary","#v":{"name":{"#t":type,"#v":value},...}}); the endpoints want name -> plain value.
package com.torneno.stubs.tempo;

import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class TypedFormValues {

  private TypedFormValues() {
  }

  /** The submitted values by name, typed or plain; a field without a value is left out. */
  static JsonObject read(String body) {
    JsonObject o = new JsonParser().parse(body).getAsJsonObject();
    if (o.has("#v") && o.get("#v").isJsonObject()) {
      o = o.getAsJsonObject("#v");
    }
    JsonObject values = new JsonObject();
    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
      JsonElement v = e.getValue();
      if (v.isJsonObject() && v.getAsJsonObject().has("#v")) {
        v = v.getAsJsonObject().get("#v");
      }
      if (!v.isJsonNull()) {
        values.add(e.getKey(), v);
      }
    }
    return values;
  }
}
