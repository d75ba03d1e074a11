/*
 * Supplies a GetBrandingHandler through its single factory method.
 */
package com.torneno.gwt.tempo.client.commands;

public interface GetBrandingHandlerFactory {
  GetBrandingHandler getGetBrandingHandler();
}
