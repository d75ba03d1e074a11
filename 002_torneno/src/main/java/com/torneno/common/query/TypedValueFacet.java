/*
 * Facet built only through its nested builder. The builder collects the name, options,
 * omitted-option counts and exclusive flag. Build passes the builder to the private constructor,
 * which copies each value into final fields.
 */
package com.torneno.common.query;

import com.torneno.suiteapi.type.TypedValue;

import java.util.List;

/**
 * A facet whose filter values are typed values; built with {@link TypedValueFacetBuilder}.
 */
public class TypedValueFacet implements Facet<TypedValue> {

    private final String name;
    private final List<FacetOption<TypedValue>> options;
    private final int numOmittedOptions;
    private final int omittedOptionsDataCount;
    private final boolean isExclusiveOptions;

    /**
     * Reads the builder's fields once. Later builder calls do not change this facet, but the
     * options list itself is shared, not copied.
     */
    private TypedValueFacet(TypedValueFacetBuilder b) {
        this.name = b.name;
        this.options = b.options;
        this.numOmittedOptions = b.numOmittedOptions;
        this.omittedOptionsDataCount = b.omittedOptionsDataCount;
        this.isExclusiveOptions = b.isExclusiveOptions;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<FacetOption<TypedValue>> getOptions() {
        return options;
    }

    public static class TypedValueFacetBuilder {
        private String name;
        private List<FacetOption<TypedValue>> options;
        private int numOmittedOptions;
        private int omittedOptionsDataCount;
        private boolean isExclusiveOptions;

        /**
         * A fresh builder has a null name and options, zero counts and exclusive false; build
         * requires none of them to be set.
         */
        public static TypedValueFacetBuilder builder() {
            return new TypedValueFacetBuilder();
        }

        public TypedValueFacetBuilder name(String name) {
            this.name = name;
            return this;
        }

        /**
         * The list is kept by reference, so a facet built from it sees later changes to it.
         */
        public TypedValueFacetBuilder options(List<FacetOption<TypedValue>> options) {
            this.options = options;
            return this;
        }

        /** How many options the server left out of the list. */
        public TypedValueFacetBuilder numOmittedOptions(int numOmittedOptions) {
            this.numOmittedOptions = numOmittedOptions;
            return this;
        }

        /** How many items the left-out options match together. */
        public TypedValueFacetBuilder omittedOptionsDataCount(int omittedOptionsDataCount) {
            this.omittedOptionsDataCount = omittedOptionsDataCount;
            return this;
        }

        /** Whether at most one option can be applied at a time. */
        public TypedValueFacetBuilder isExclusiveOptions(boolean isExclusiveOptions) {
            this.isExclusiveOptions = isExclusiveOptions;
            return this;
        }

        /**
         * Each call makes a new facet from the builder's current state. One builder can therefore
         * produce several facets that share the same options list.
         */
        public TypedValueFacet build() {
            return new TypedValueFacet(this);
        }
    }
}
