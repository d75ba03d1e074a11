package com.torneno.suiteapi.common;

/**
 * Codes of the kinds of object a LocalObject refers to.
 */
public final class ObjectTypeMapping {

    /**
     * These values are kept in LocalObject.type, so changing them changes what existing references
     * mean.
     */
    public static final int TYPE_USER = 1;
    public static final int TYPE_GROUP = 2;

    private ObjectTypeMapping() {
    }
}
