/*
 * Converts between a FieldRef array of path segments and a linked DataTypeField chain in which
 * each field points to its parent. The constructor walks the array from first to last and resolves
 * each type through JsDataTypeUtils; toFieldRefs turns a chain back into an array.
 */
package com.torneno.gwt.queryrule.client;

import com.torneno.gwt.ui.beans.DataTypeField;
import com.torneno.gwt.ui.components.JsDataTypeUtils;
import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;
import com.torneno.type.TypeRef;
import com.torneno.type.external.FieldRef;

import java.util.List;

public class DataTypeFieldAdapter {
    private FieldRef[] fields;
    private DataTypeField dataTypeField;
    
    public DataTypeFieldAdapter(FieldRef[] fields) {
        // An empty path has no last field to expose, so it is rejected.
        if (fields == null || fields.length == 0) {
            throw new IllegalArgumentException("Must not be null/empty");
        }
        
        this.fields = fields;              
        DataTypeProvider dataTypeUtils = new JsDataTypeUtils();

        // build the field chain
        DataTypeField parent = null;
        DataTypeField current = null;
        for (int i = 0; i < fields.length; i++) {
            String name = fields[i].getName();
            DataType type = dataTypeUtils.getType(fields[i].getType());
            // Each field links to the one before it. For fields [a, b, c], the stored field is c,
            // whose parent is b, whose parent is a.
            current = new DataTypeField(name, type, parent);
            parent = current;
        }
        this.dataTypeField = current;
    }
    
    public FieldRef[] getFields() {
        return this.fields;
    }
    
    public DataTypeField getDataTypeField() {
        return this.dataTypeField;
    }
        
    public static FieldRef[] toFieldRefs(DataTypeField dataTypeField) {
        List<DataTypeField> trace = dataTypeField.getDataTypeChain();
        FieldRef[] fieldRefs = new FieldRef[trace.size()];
        
        int j = 0;
        // Fills the array in the reverse order of the chain list, so the list's last element
        // becomes fieldRefs[0].
        for (int i = trace.size() - 1; i >= 0; i--) {
            DataTypeField source = trace.get(i);
            FieldRef fieldRef = new FieldRef();
            fieldRef.setName(source.getName());
            // A field without a data type gives a FieldRef that holds only a name.
            if (source.getDataType() != null) {
                fieldRef.setTypeRef(new TypeRef(source.getDataType().getFoundation()));
            }
            fieldRefs[j++] = fieldRef;
        }
        return fieldRefs;
    }
}
