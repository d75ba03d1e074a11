/*
 * GWT custom field serializer for NamedTypedValue that reuses the TypedValue serializer and then
 * adds the name.
 */
package com.torneno.suiteapi.type;

import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.client.rpc.SerializationStreamReader;
import com.google.gwt.user.client.rpc.SerializationStreamWriter;

public class NamedTypedValue_CustomFieldSerializer 
{
    public static void deserialize(SerializationStreamReader sr, NamedTypedValue ntv) 
    	throws SerializationException 
    {
        // Reading must follow the write order exactly: type reference, value, then name; changing
        // one side without the other misaligns the stream.
        TypedValue_CustomFieldSerializer.deserialize(sr, ntv);
        ntv.setName(sr.readString());
    }

    public static void serialize(SerializationStreamWriter sw, NamedTypedValue ntv) 
    	throws SerializationException 
    {
        TypedValue_CustomFieldSerializer.serialize(sw, ntv);
        sw.writeString(ntv.getName());
    }
}
