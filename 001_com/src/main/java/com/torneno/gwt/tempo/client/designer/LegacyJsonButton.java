package com.torneno.gwt.tempo.client.designer;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.uidesigner.conf.ButtonStyling;
import com.torneno.uidesigner.conf.HasType;
import com.torneno.uidesigner.conf.LegacyButton;
import com.google.gwt.json.client.JSONObject;

import java.util.List;

public class LegacyJsonButton extends AbstractLegacyComponentConfiguration implements LegacyButton, HasType {

  private ButtonConfigJso buttonJso;

  public LegacyJsonButton(JSONObject config) {
    this.buttonJso = config.getJavaScriptObject().cast();
  }

  public String getType() {
    return this.buttonJso.getType();
  }

  public String getLabel() {
    return this.buttonJso.getLabel();
  }

  public List<String> getSaveInto() {
    return this.buttonJso.getSaveInto();
  }

  @Override
  public TypedValue getValue() {
    // A missing "value" yields null rather than a TypedValue wrapping null; any present value is
    // typed as a string.
    return this.buttonJso.getButtonValue() == null ? null : new TypedValue(TalsatraTypeLong.STRING, this.buttonJso.getButtonValue());
  }

  public boolean isConfirmationRequired() {
    return this.buttonJso.isConfirmationRequired();
  }

  public String getConfirmMessage() {
    return this.buttonJso.getConfirmMessage();
  }

  public TypedValue getAction() {
    // Legacy buttons have no action
    return null;
  }

  public ButtonStyling getStyle() {
    // Legacy buttons have no styling
    return ButtonStyling.NONE_SPECIFIED;
  }

  private static class ButtonConfigJso extends LegacyValuedComponentConfigurationSupportJso {
    protected ButtonConfigJso() {
    }

    // used to display button label
    // "label": "My Label",
    public final native String getLabel() /*-{
      return this.label;
    }-*/;

    // value to be saved into
    // "value": [Some String Value]
    public final native String getButtonValue() /*-{
      return this.value;
    }-*/;

    // "confirm": true,
    public final native boolean isConfirmationRequired() /*-{
      return this.confirm == null ? false : this.confirm;
    }-*/;

    // "confirmMessage": "Confirmation Message"?
    public final native String getConfirmMessage() /*-{
      return this.confirmMessage;
    }-*/;
  }

}
