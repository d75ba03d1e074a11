package com.torneno.type;

import com.torneno.common.query.FilterOperator;
import com.google.common.collect.ImmutableList;

/**
 * The filter operators a query rule may apply to a field, by the field's base type. Every filter
 * compares with a rule input; text also has the pattern operators, booleans only (in)equality.
 */
public final class ValidOperatorsForType {
  /**
   * This immutable, shared list is returned as-is for every type other than text and boolean, null
   * included.
   */
  private static final ImmutableList<FilterOperator> COMPARISON = ImmutableList.of(FilterOperator.EQUALS,
      FilterOperator.NOT_EQUALS, FilterOperator.GREATER_THAN, FilterOperator.GREATER_THAN_OR_EQUAL,
      FilterOperator.LESS_THAN, FilterOperator.LESS_THAN_OR_EQUAL, FilterOperator.IN, FilterOperator.NOT_IN);

  private ValidOperatorsForType() {
  }

  public static ImmutableList<FilterOperator> getOperators(Long foundationType) {
    if (TalsatraTypeLong.STRING.equals(foundationType)) {
      // Builds a new list on each call: the eight comparisons followed by STARTS_WITH, ENDS_WITH
      // and INCLUDES, eleven operators in all.
      return ImmutableList.<FilterOperator>builder().addAll(COMPARISON).add(FilterOperator.STARTS_WITH,
          FilterOperator.ENDS_WITH, FilterOperator.INCLUDES).build();
    }
    if (TalsatraTypeLong.BOOLEAN.equals(foundationType)) {
      // Booleans get no ordering operators and no IN or NOT_IN.
      return ImmutableList.of(FilterOperator.EQUALS, FilterOperator.NOT_EQUALS);
    }
    return COMPARISON;
  }
}
