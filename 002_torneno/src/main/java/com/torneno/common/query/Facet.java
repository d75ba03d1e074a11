package com.torneno.common.query;

import java.util.List;

/**
 * A named group of options that narrow a list (a facet of a feed); an option carries the filters
 * that it applies.
 *
 * @param <T> the type of the filter values
 */
public interface Facet<T> {

    String getName();

    List<FacetOption<T>> getOptions();
}
