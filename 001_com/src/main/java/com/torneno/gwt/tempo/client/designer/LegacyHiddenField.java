package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.json.client.JSONObject;

import java.util.Collections;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The Hidden field exposes no attributes to the client; its configuration is ignored.
 */
public class LegacyHiddenField implements Component {

  /**
   * The config argument is never read, so any JSON, including an empty object, yields the same
   * component.
   */
  public LegacyHiddenField(JSONObject config) {

  }

  @Override
  public Map<QName, String> getForeignAttributes() {
    // Always empty, never null, so callers can iterate without a null check.
    return Collections.emptyMap();
  }

  @Override
  public String getCustomStyle() {
    return null;
  }

}
