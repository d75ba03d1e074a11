/*
 * Implements Component with no data: the JSON passed to the constructor is ignored, foreign
 * attributes are an empty map and the custom style is null.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.Component;
import com.google.gwt.json.client.JSONObject;

import java.util.Collections;
import java.util.Map;

import javax.xml.namespace.QName;

public class PreFormsDesignerField implements Component {

  public PreFormsDesignerField(JSONObject configObj) {
    // Intentionally empty
  }


  @Override
  public Map<QName, String> getForeignAttributes() {
    return Collections.emptyMap();
  }

  @Override
  public String getCustomStyle() {
    return null;
  }
}
