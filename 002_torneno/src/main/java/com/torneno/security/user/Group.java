/*
 * Holds the XML qualified name of the group data type; the private constructor keeps the class
 * from being instantiated.
 */
package com.torneno.security.user;

import javax.xml.namespace.QName;

/**
 * The group data type.
 */
public final class Group {

    public static final QName QNAME = new QName("http://www.talsatra.com/ae/types/2009", "Group");

    private Group() {
    }
}
