package com.torneno.suiteapi.type;

import javax.xml.namespace.QName;

/*
 * Stand-in for the platform's type service (backend API).
 */
public interface TypeService {

    /** The data type with this qualified name, or null. */
    Datatype getTypeByQualifiedName(QName qualifiedName);
}
