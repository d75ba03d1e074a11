/*
 * Wraps a server reply as a parsed UI configuration together with its HTTP status code.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.command.client.Response;
import com.torneno.type.cdt.UiConfig;
import com.torneno.type.cdt.UiConfigLike;
import com.google.common.base.Preconditions;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONValue;

/**
 *
 * Response used when rendering a new UI after an event
 *
 */
public class EvaluateUiResponse implements Response {

  private final UiConfig uiConfig;
  private final int statusCode;

  public EvaluateUiResponse(JSONValue json, int statusCode) {
    final JSONObject jsonConfig = json.isObject();
    // isObject returns null for arrays, strings and other non-object JSON, so checkNotNull throws
    // NullPointerException for them.
    Preconditions.checkNotNull(jsonConfig);
    // The factory result is cast to UiConfig; any other configuration type raises
    // ClassCastException.
    uiConfig = (UiConfig) new JSONComponentConfigurationFactory().getConfiguration(jsonConfig);
    this.statusCode = statusCode;
  }

  public UiConfigLike getUiConfig() {
    return uiConfig;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
