/*
 * GWT custom field serializer for TypedValue that writes the type reference and then the value,
 * both as objects.
 */
package com.torneno.suiteapi.type;

import com.torneno.type.TypeRef;
import com.google.gwt.user.client.rpc.SerializationException;
import com.google.gwt.user.client.rpc.SerializationStreamReader;
import com.google.gwt.user.client.rpc.SerializationStreamWriter;

public class TypedValue_CustomFieldSerializer 
{
    public static void deserialize(SerializationStreamReader sr, TypedValue tv) 
    	throws SerializationException 
    {
    	// Reads in the same order that serialize writes; the value is read as a plain object, so
    	// its runtime type must itself be GWT-serializable.
    	tv.setTypeRef((TypeRef) sr.readObject());
    	Object readObject = sr.readObject();
    	tv.setValue(readObject);
    }

    public static void serialize(SerializationStreamWriter sw, TypedValue tv) 
    	throws SerializationException 
    {
        sw.writeObject(tv.getTypeRef());
        sw.writeObject(tv.getValue());
    }

}
