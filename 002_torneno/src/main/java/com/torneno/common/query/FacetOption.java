package com.torneno.common.query;

import javax.xml.namespace.QName;

import java.util.List;

/**
 * One option of a facet: its filters, whether it is applied and how many items it matches.
 *
 * @param <T> the type of the filter values
 */
public interface FacetOption<T> {

    /** The data type that sends an applied option to the server. */
    QName QNAME = new QName("http://www.talsatra.com/ae/types/2009", "FacetOption");

    String getId();

    String getName();

    List<Filter<T>> getFilters();

    boolean isApplied();

    void setApplied(boolean applied);

    int getDataCount();
}
