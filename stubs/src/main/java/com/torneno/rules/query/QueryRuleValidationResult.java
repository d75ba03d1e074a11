package com.torneno.rules.query;

import com.torneno.suiteapi.common.ValidationItem;

import java.util.List;

/*
 * Stand-in for the platform's query rule validation result (backend API): the problems found and
 * the record type of the rule's data store entity (null when it does not resolve).
 */
public class QueryRuleValidationResult {

    private final List<ValidationItem> validationItems;
    private final Long entityTypeId;

    public QueryRuleValidationResult(List<ValidationItem> validationItems, Long entityTypeId) {
        this.validationItems = validationItems;
        this.entityTypeId = entityTypeId;
    }

    public List<ValidationItem> getValidationItems() {
        return validationItems;
    }

    public Long getEntityTypeId() {
        return entityTypeId;
    }
}
