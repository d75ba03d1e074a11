package com.torneno.common.query;

import com.torneno.suiteapi.type.TypedValue;

/**
 * Query over items whose values are typed values; {@link TypedValueBuilder} builds its parts.
 */
public class TypedValueQuery {

    /**
     * The private constructor means no instances can be made outside this class; only the nested
     * builders are used.
     */
    private TypedValueQuery() {
    }

    public static class TypedValueBuilder {

        private TypedValueBuilder() {
        }

        /**
         * Filters of the form field operator value.
         */
        public static class FilterOpExpr implements Filter<TypedValue> {
            private final String field;
            private final FilterOperator operator;
            private final String valueExpression;
            private final TypedValue value;

            private FilterOpExpr(String field, FilterOperator operator, String valueExpression, TypedValue value) {
                this.field = field;
                this.operator = operator;
                this.valueExpression = valueExpression;
                this.value = value;
            }

            /**
             * A filter on field; valueExpression is the expression the value was evaluated from.
             */
            public static Filter<TypedValue> newFilter(String field, FilterOperator operator, String valueExpression, TypedValue value) {
                // No argument is checked; a null field, operator or value is stored as given.
                return new FilterOpExpr(field, operator, valueExpression, value);
            }

            @Override
            public String getField() {
                return field;
            }

            @Override
            public FilterOperator getOperator() {
                return operator;
            }

            @Override
            public TypedValue getValue() {
                return value;
            }
        }
    }
}
