/*
 * Passes display names between Java and a script object on the host window. It reads a name by
 * object type and id, and it registers names for typed values one at a time.
 */
package com.torneno.gwt.modules.client.ui;

import com.torneno.gwt.ui.beans.GwtNamedTypedValue;

public class Display {

    /**
     * Reads from the host page's Talsatra.display script object.
     */
    public static native String getDisplayNameForId(int objectType, String objectId) /*-{
        return $wnd.Talsatra.display.getDisplayNameForId(objectType, objectId);
    }-*/;

    /**
     * A null array is ignored. Each value registers under its type ref's id and prefers the long
     * value as the id text: a long of 42 registers id "42", and a null long uses the string value.
     */
    public static void setTalsatraDisplayNames(GwtNamedTypedValue... displayNames){
        if(displayNames != null){
            for(GwtNamedTypedValue ntv : displayNames){
                String value;
                if(ntv.getLongValue() != null){
                    value = ntv.getLongValue().toString();
                }else{
                    value = ntv.getStringValue();
                }
                setTalsatraDisplayName(ntv.getTypeRef().getId().intValue(), value, ntv.getName());
            }
        }
    }

    public static native void setTalsatraDisplayName(int objectType, String id, String name) /*-{
        return $wnd.Talsatra.display.setTalsatraDisplayName(objectType, id, name);
    }-*/;
}
