/*
 * Immutable wrapper around the CustomBranding decoded by GetBrandingHandler; its package-private
 * constructor confines creation to this package.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.Response;
import com.torneno.type.cdt.CustomBranding;

public class GetBrandingResponse implements Response {

  private final CustomBranding customBranding;

  GetBrandingResponse(CustomBranding customBranding) {
    this.customBranding = customBranding;
  }

  public CustomBranding getBranding() {
    return customBranding;
  }
}
