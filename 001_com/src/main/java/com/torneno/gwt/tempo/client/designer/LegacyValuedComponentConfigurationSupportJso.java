package com.torneno.gwt.tempo.client.designer;

import com.google.common.base.Strings;

import java.util.Arrays;
import java.util.List;

/**
 * Support class for creating GWT instances with back-end types
 *
 */
public class LegacyValuedComponentConfigurationSupportJso extends ComponentConfigurationSupportJso {
  protected LegacyValuedComponentConfigurationSupportJso() {
  }

  /**
   * Shared immutable list from Arrays.asList(); callers must not try to add to it.
   */
  private static final List<String> EMPTY = Arrays.asList();
  public final List<String> getSaveInto()
  {
    String saveInto = getSaveValueTo0();
    // A missing or empty saveValueTo yields an empty list, otherwise a one-element list.
    return Strings.isNullOrEmpty(saveInto) ? EMPTY : Arrays.asList(saveInto);
  }


  public final native String getType() /*-{
    return this.type;
  }-*/;

  /**
   * Falsy values such as "" or null are normalised to undefined, which reaches Java as null.
   */
  public final native String getSaveValueTo0() /*-{
    return this.saveValueTo ? this.saveValueTo : undefined;
  }-*/;

}
