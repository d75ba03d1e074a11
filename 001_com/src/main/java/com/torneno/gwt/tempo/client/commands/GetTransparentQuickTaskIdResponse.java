/*
 * Extracts "quickTaskId" from a JSON object once, in the constructor, and keeps it as a string.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

public class GetTransparentQuickTaskIdResponse implements Response {

   private final String quickTaskId;

   public GetTransparentQuickTaskIdResponse(JSONValue attributesValue) {
      JSONObject attributes = attributesValue.isObject();

      // A reply that is not an object, or one without the key, leaves the id null. A JSON null
      // value is not null here and yields the text "null".
      JSONValue value = (attributes != null) ? attributes.get("quickTaskId") : null;
      // A string id is taken unquoted, e.g. "42"; other values use their JSON text.
      this.quickTaskId = (value == null) ? null
            : (value.isString() != null) ? value.isString().stringValue() : value.toString();
   }

   public String getQuickTaskId() {
      return quickTaskId;
   }
}
