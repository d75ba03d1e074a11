package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.core.client.JsArrayString;

import java.util.ArrayList;
import java.util.List;

public class ValuedComponentConfigurationSupportJso extends ComponentConfigurationSupportJso {
  /**
   * Protected constructor required by JSO
   */
  protected ValuedComponentConfigurationSupportJso() {}

  /**
   * This is a convenience method for converting the array of saveInto <code>String</code>s to a Java List
   *
   * @return saveInto <code>String</code> values
   */
  protected final List<String> getSaveInto() {
    // Reads saveValueTo first and falls back to saveInto when that is missing or falsy.
    JsArrayString saveInto = getSaveValueTo();

    // Null, not an empty list, means no config or no save target; callers must tell the two apart.
    if (saveInto == null) {
      return null;
    }

    // Copies into a Java list so callers don't hold the live JS array.
    List<String> result = new ArrayList<String>(saveInto.length());
    for (int i = 0; i < saveInto.length(); i++) {
      result.add(saveInto.get(i).toString());
    }
    return result;
  }

  /**
   * This method gets the string values for the components saveValueTo config
   *
   * @return saveInto <code>String</code>s
   */
  private final native JsArrayString getSaveValueTo() /*-{
		return this.config ? this.config.saveValueTo
				|| this.config.saveInto : null;
  }-*/;
}
