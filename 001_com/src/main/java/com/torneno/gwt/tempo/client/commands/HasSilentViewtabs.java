/*
 * Lets an implementing type report, through a single boolean query, whether it has silent view
 * tabs.
 */
package com.torneno.gwt.tempo.client.commands;

public interface HasSilentViewtabs {
   boolean hasSilentViewtabs();
}
