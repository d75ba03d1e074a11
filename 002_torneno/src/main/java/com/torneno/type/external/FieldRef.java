package com.torneno.type.external;

import com.torneno.type.TypeRef;

import java.io.Serializable;

/**
 * One step of a field path into a record type: the field's name and its type. A path
 * (FieldRef[]) starts at the outermost field of the entity's record type.
 */
public class FieldRef implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The field's name in the record type at this step of the path.
     */
    private String name;
    private Long type;

    public FieldRef() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The id of the field's type, or null when no type ref was set.
     */
    public Long getType() {
        return type;
    }

    public void setTypeRef(TypeRef typeRef) {
        // Only the id is kept and getType reads it back; a null ref and a ref with a null id both
        // give null.
        this.type = typeRef == null ? null : typeRef.getId();
    }
}
