/*
 * Reads three boolean flags from a task-attribute JSON object once, in the constructor, and
 * exposes them through read-only getters.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

public class GetTaskAttributesResponse implements Response {

   private final boolean isAutoAcceptable;
   private final boolean isSailForm;
   private final boolean isQuickTask;

   public GetTaskAttributesResponse(JSONValue attributesValue) {
      JSONObject attributes = attributesValue.isObject();

      this.isAutoAcceptable = getAttributeBooleanValue(attributes, "isAutoAcceptable");
      // The JSON key is "isSailTask", while the field and getter are named for a SAIL form.
      this.isSailForm = getAttributeBooleanValue(attributes, "isSailTask");
      this.isQuickTask = getAttributeBooleanValue(attributes, "isQuickTask");
   }


   /**
    * Returns false when the object or the key is missing. Otherwise it parses the value's JSON
    * text, so only the literal true counts: a string "true" prints with its quotes and yields
    * false, as do numbers and null.
    */
   private boolean getAttributeBooleanValue(JSONObject attributes, String attributeName) {
      JSONValue value = (attributes != null) ? attributes.get(attributeName) : null;
      return (value == null) ? false : Boolean.parseBoolean(value.toString()); 
   }

   public boolean isAutoAcceptable() {
      return isAutoAcceptable;
   }

   public boolean isSailForm() {
      return isSailForm;
   }

   public boolean isQuickTask() {
      return isQuickTask;
   }
}
