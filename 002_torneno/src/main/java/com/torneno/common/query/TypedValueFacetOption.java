/*
 * Facet option whose id, name, filters and data count are fixed at construction; only the applied
 * flag changes afterwards, through setApplied.
 */
package com.torneno.common.query;

import com.torneno.suiteapi.type.TypedValue;

import java.util.List;

/**
 * A facet option whose filter values are typed values.
 */
public class TypedValueFacetOption implements FacetOption<TypedValue> {

    private final String id;
    private final String name;
    private final List<Filter<TypedValue>> filters;
    /**
     * Not final, unlike the other fields: setApplied changes it in place, so every holder of this
     * option sees the change.
     */
    private boolean isApplied;
    private final int dataCount;

    public TypedValueFacetOption(String id, String name, List<Filter<TypedValue>> filters, boolean isApplied, int dataCount) {
        this.id = id;
        this.name = name;
        // Stored as given, not copied; null is accepted.
        this.filters = filters;
        this.isApplied = isApplied;
        this.dataCount = dataCount;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<Filter<TypedValue>> getFilters() {
        return filters;
    }

    @Override
    public boolean isApplied() {
        return isApplied;
    }

    @Override
    public void setApplied(boolean applied) {
        this.isApplied = applied;
    }

    @Override
    public int getDataCount() {
        return dataCount;
    }
}
