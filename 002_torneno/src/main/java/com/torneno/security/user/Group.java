package com.torneno.security.user;

import javax.xml.namespace.QName;

/**
 * The group data type.
 */
public final class Group {

    public static final QName QNAME = new QName("urn:torneno:types", "Group");

    private Group() {
    }
}
