package com.torneno.common.query;

/**
 * Comparison of a filter: the field on the left, the value on the right. Each operator has the
 * symbol that is shown to the user and that names it in option values and JSON.
 */
public enum FilterOperator {
    /**
     * Each symbol must differ from every other symbol and from every constant name, because get
     * matches either.
     */
    EQUALS("="),
    NOT_EQUALS("<>"),
    GREATER_THAN(">"),
    GREATER_THAN_OR_EQUAL(">="),
    LESS_THAN("<"),
    LESS_THAN_OR_EQUAL("<="),
    IN("in"),
    NOT_IN("not in"),
    STARTS_WITH("starts with"),
    ENDS_WITH("ends with"),
    INCLUDES("includes"),
    IS_NULL("is null"),
    NOT_NULL("not null");

    private final String symbol;

    private FilterOperator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }

    /**
     * The operator with this symbol (or, failing that, this constant name); null for any other
     * string, the empty placeholder included.
     */
    public static FilterOperator get(String symbol) {
        for (FilterOperator op : values()) {
            // Each constant is tried by symbol and then by name, in declaration order. Matching is
            // exact and case-sensitive, so "In" and null match nothing.
            if (op.symbol.equals(symbol) || op.name().equals(symbol)) {
                return op;
            }
        }
        return null;
    }
}
