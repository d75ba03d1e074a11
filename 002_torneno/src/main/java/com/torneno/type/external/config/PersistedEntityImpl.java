package com.torneno.type.external.config;

import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.type.TypeRef;

import java.io.Serializable;

/**
 * Entity of a data store: a name and the record type it maps; sent over GWT-RPC.
 */
public class PersistedEntityImpl implements PersistedEntity, DeepCloneable<PersistedEntityImpl, Object>, Serializable {

    private static final long serialVersionUID = 1L;

    private String name;
    private TypeRef typeRef;

    /**
     * GWT-RPC needs the no-arg constructor; name and typeRef stay null until set.
     */
    public PersistedEntityImpl() {
    }

    public PersistedEntityImpl(String name, TypeRef typeRef) {
        this.name = name;
        this.typeRef = typeRef;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public TypeRef getTypeRef() {
        return typeRef;
    }

    @Override
    public void setTypeRef(TypeRef typeRef) {
        this.typeRef = typeRef;
    }

    /**
     * A new entity with the same name and type reference (a type reference is a value).
     */
    @Override
    public PersistedEntityImpl clone() {
        // Both entities share one TypeRef instance; a setter called on one after cloning does not
        // change the other.
        return new PersistedEntityImpl(name, typeRef);
    }
}
