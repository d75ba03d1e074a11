package com.torneno.rules.query;

import com.torneno.common.query.FilterOperator;
import com.torneno.content.ExtendedContentService;
import com.torneno.suiteapi.common.ValidationItem;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.content.Content;
import com.torneno.suiteapi.content.ContentConstants;
import com.torneno.suiteapi.expression.ExpressionService;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.external.FieldRef;
import com.torneno.type.external.Ordering;
import com.torneno.type.model.DatatypeModelRepositoryProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/*
 * Stand-in for the platform's query rule repository on the content store: each rule is a content
 * object (kind "queryRule") holding its versions (version n at index n-1). Rule names are unique,
 * ignoring case.
 */
public class QueryRuleRepository {

    public static final String KIND = "queryRule";

    private final ExtendedContentService contentService;
    private final DatatypeModelRepositoryProvider dtmRepoProvider;

    public QueryRuleRepository(ExtendedContentService contentService, ExpressionService expressionService,
        TypeService typeService, DatatypeModelRepositoryProvider dtmRepoProvider) {
        this.contentService = contentService;
        this.dtmRepoProvider = dtmRepoProvider;
    }

    /** The latest version. */
    public Query load(Long id) throws TalsatraException {
        return load(id, ContentConstants.VERSION_CURRENT);
    }

    /** A version; null or ContentConstants.VERSION_CURRENT: the latest. */
    public Query load(Long id, Integer version) throws TalsatraException {
        Content content = contentService.getContent(id);
        if (content == null || !KIND.equals(content.getKind())) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR, "There is no query rule " + id);
        }
        List<Object> versions = content.getVersions();
        int n = version == null || ContentConstants.VERSION_CURRENT.equals(version) ? versions.size() : version;
        if (n < 1 || n > versions.size()) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR, "The query rule " + id + " has no version " + n);
        }
        return (Query) versions.get(n - 1);
    }

    /** Stores the rule as a new rule (no id) or as a new version of its rule; returns its id. */
    public Long save(Query query) throws TalsatraException {
        Content content;
        if (query.getId() == null) {
            if (contentService.findByName(KIND, query.getName()) != null) {
                throw new TalsatraException(ErrorCode.QUERY_RULE_NAME_NOT_UNIQUE,
                    "A query rule named " + query.getName() + " already exists.");
            }
            content = contentService.createContent(KIND, query.getName(), query.getFolderId());
            query.setId(content.getId());
            query.setUuid(content.getUuid());
        } else {
            content = contentService.getContent(query.getId());
            if (content == null || !KIND.equals(content.getKind())) {
                throw new TalsatraException(ErrorCode.GENERIC_ERROR, "There is no query rule " + query.getId());
            }
        }
        query.setVersion(content.getVersions().size() + 1);
        content.getVersions().add(query);
        return content.getId();
    }

    public QueryRuleValidationResult validate(Query query) {
        List<ValidationItem> items = new ArrayList<ValidationItem>();
        if (StringUtils.isBlank(query.getName())) {
            items.add(new ValidationItem("The rule has no name."));
        }
        DataStoreEntity entity = null;
        if (StringUtils.isBlank(query.getDataStoreEntityId())) {
            items.add(new ValidationItem("The rule reads no data store entity."));
        } else {
            entity = DataStoreEntity.find(query.getDataStoreEntityId(), contentService, dtmRepoProvider);
            if (entity == null) {
                items.add(new ValidationItem("The data store entity " + query.getDataStoreEntityId() + " does not exist."));
            }
        }
        Set<String> inputs = new HashSet<String>();
        for (Query.Param p : query.getParams()) {
            inputs.add(p.getName());
        }
        for (Query.Filter f : query.getFilters()) {
            String field = checkField(f.getField(), entity, items);
            if (f.getOp() == null) {
                items.add(new ValidationItem("The condition on " + field + " has no operator."));
            } else if (f.getOp() != FilterOperator.IS_NULL && f.getOp() != FilterOperator.NOT_NULL) {
                if (StringUtils.isBlank(f.getValue())) {
                    items.add(new ValidationItem("The condition on " + field + " has no value."));
                } else if (f.getValueType() == Query.ValueType.PARAMETER && !inputs.contains(f.getValue())) {
                    items.add(new ValidationItem("The condition on " + field + " uses the rule input " + f.getValue()
                        + ", which does not exist."));
                }
            }
        }
        if (query.getOrder() != null) {
            for (Ordering o : query.getOrder()) {
                checkField(o.getField(), entity, items);
            }
        }
        return new QueryRuleValidationResult(items, entity == null ? null : entity.getType().getId());
    }

    /** The name of the field a path ends in; adds an item when it is not a field of the entity. */
    private static String checkField(FieldRef[] path, DataStoreEntity entity, List<ValidationItem> items) {
        if (path == null || path.length == 0) {
            items.add(new ValidationItem("A condition or sort has no field."));
            return "";
        }
        String name = Query.getLeafField(path).getName();
        if (entity != null && entity.getType().getField(name) == null) {
            items.add(new ValidationItem("The entity " + entity.getEntity().getName() + " has no field " + name + "."));
        }
        return name;
    }
}
