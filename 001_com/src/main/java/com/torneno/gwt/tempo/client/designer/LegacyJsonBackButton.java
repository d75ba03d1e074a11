/*
 * Reads a legacy back button's settings straight from its JSON object by casting it to an overlay,
 * so each getter reads the JavaScript property at call time, with no copying or validation.
 */
package com.torneno.gwt.tempo.client.designer;

import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyBackButton;
import com.google.gwt.json.client.JSONObject;

public class LegacyJsonBackButton extends AbstractLegacyComponentConfiguration implements LegacyBackButton, HasType {

  private ButtonConfigJso buttonJso;

  public LegacyJsonBackButton(JSONObject config) {
    this.buttonJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.buttonJso.getType();
  }

  public String getLabel() {
    return this.buttonJso.getButtonLabel();
  }

  /*
    "backButton": {
      "type": "backButton",
      "buttonLabel": "Back",
      "buttonStyle": "normal"
    },
  */
  static class ButtonConfigJso extends ComponentConfigurationSupportJso {
    /**
     * The protected empty constructor is required for a JavaScript overlay type; instances come
     * only from casting an existing object.
     */
    protected ButtonConfigJso() {

    }

    public final native String getButtonLabel() /*-{
      return this.buttonLabel;
    }-*/;

    public final native String getType() /*-{
      return this.type;
    }-*/;
  }

}
