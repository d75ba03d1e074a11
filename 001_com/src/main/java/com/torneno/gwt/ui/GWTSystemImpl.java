/*
 * Holds the single shared GWTSystem instance returned by GWTSystem.get().
 */
package com.torneno.gwt.ui;

public class GWTSystemImpl extends GWTSystem
{
    public static final GWTSystem INSTANCE = new GWTSystemImpl();
}
