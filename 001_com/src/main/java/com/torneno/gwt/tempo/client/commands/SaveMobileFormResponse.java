/*
 * Save-specific response type that reuses a MobileFormResponse built by the helper.
 */
package com.torneno.gwt.tempo.client.commands;

public class SaveMobileFormResponse extends MobileFormResponse {
  public SaveMobileFormResponse(MobileFormResponse response) {
    super(response);
  }
}
