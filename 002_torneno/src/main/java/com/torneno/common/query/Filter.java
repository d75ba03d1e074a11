package com.torneno.common.query;

import javax.xml.namespace.QName;

/**
 * A condition on one field of the queried items: field operator value.
 *
 * @param <T> the type of the value
 */
public interface Filter<T> {

    /** The data type that sends a filter to the server. */
    QName QNAME = new QName("http://www.talsatra.com/ae/types/2009", "QueryFilter");

    String getField();

    FilterOperator getOperator();

    T getValue();
}
