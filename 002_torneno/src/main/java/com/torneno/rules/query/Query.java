package com.torneno.rules.query;

import com.torneno.common.query.FilterOperator;
import com.torneno.suiteapi.common.DeepCloneable;
import com.torneno.type.NamedType;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.TypeRef;
import com.torneno.type.external.FieldRef;
import com.torneno.type.external.Ordering;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A query rule: selects the rows of one data store entity that match all its filters, in the
 * given order. Filters compare a field with a rule input (Param) named by the filter's value;
 * the rule is called with one argument per rule input. Stored as content (id, version, uuid) in
 * a rules folder. Sent over GWT-RPC.
 */
public class Query implements Serializable {

    /**
     * Changing it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * How a filter's value is read.
     */
    public enum ValueType {
        /** The value is the name of a rule input. */
        PARAMETER
    }

    /**
     * A rule input: a named, typed argument of the rule.
     */
    public static class Param implements NamedType, DeepCloneable<Param, Object>, Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The types a rule input may have: the scalar types a column can hold, and their lists.
         */
        public static final Iterable<Long> SUPPORTED_TYPES = Collections.unmodifiableList(Arrays.asList(
            TalsatraTypeLong.INTEGER, TalsatraTypeLong.DOUBLE, TalsatraTypeLong.STRING, TalsatraTypeLong.BOOLEAN,
            TalsatraTypeLong.DATE, TalsatraTypeLong.TIME, TalsatraTypeLong.TIMESTAMP,
            TalsatraTypeLong.LIST_OF_INTEGER, TalsatraTypeLong.LIST_OF_DOUBLE, TalsatraTypeLong.LIST_OF_STRING,
            TalsatraTypeLong.LIST_OF_BOOLEAN, TalsatraTypeLong.LIST_OF_DATE, TalsatraTypeLong.LIST_OF_TIME,
            TalsatraTypeLong.LIST_OF_TIMESTAMP));

        private String name;
        private String description;
        private Long type;

        public Param() {
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public Long getType() {
            return type;
        }

        /**
         * Never null: an input without a type has a null ref.
         */
        @Override
        public TypeRef getTypeRef() {
            // Returns a new TypeRef on each call, so changing it does not change this input; call
            // setTypeRef instead.
            return new TypeRef(type);
        }

        @Override
        public void setTypeRef(TypeRef typeRef) {
            // Only the id is kept; a null ref and a ref with a null id both leave the input
            // untyped.
            this.type = typeRef == null ? null : typeRef.getId();
        }

        @Override
        public Param clone() {
            Param p = new Param();
            p.name = name;
            p.description = description;
            p.type = type;
            return p;
        }
    }

    /**
     * One condition: field op value. All filters of a rule must hold (and).
     */
    public static class Filter implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * A field path; its leaf (getLeafField) is the field compared.
         */
        private FieldRef[] field;
        private FilterOperator op;
        /**
         * With ValueType PARAMETER, this is the name of a Param of the rule.
         */
        private String value;
        private ValueType valueType;

        public Filter() {
        }

        public FieldRef[] getField() {
            return field;
        }

        public void setField(FieldRef[] field) {
            this.field = field;
        }

        public FilterOperator getOp() {
            return op;
        }

        public void setOp(FilterOperator op) {
            this.op = op;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public ValueType getValueType() {
            return valueType;
        }

        public void setValueType(ValueType valueType) {
            this.valueType = valueType;
        }
    }

    private Long id;
    private Integer version;
    private String uuid;
    private Long folderId;
    private String name;
    private String description;
    private String dataStoreEntityId;
    /**
     * List order is the argument order of the rule's call.
     */
    private List<Param> params = new ArrayList<Param>();
    private List<Filter> filters = new ArrayList<Filter>();
    /**
     * Empty by default rather than null; setOrder can still store null.
     */
    private Ordering[] order = new Ordering[0];

    public Query() {
    }

    /**
     * The last field of a path: the one whose value is compared or sorted on.
     */
    public static FieldRef getLeafField(FieldRef[] fields) {
        // An empty path throws ArrayIndexOutOfBoundsException, and a null one throws
        // NullPointerException.
        return fields[fields.length - 1];
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The id of the data store entity the rule reads.
     */
    public String getDataStoreEntityId() {
        return dataStoreEntityId;
    }

    public void setDataStoreEntityId(String dataStoreEntityId) {
        this.dataStoreEntityId = dataStoreEntityId;
    }

    /**
     * The rule inputs in argument order; a copy, so use addParam and removeParam to change them.
     */
    public Param[] getParams() {
        // The array is new, but its Param objects are the rule's own, so changing one changes the
        // rule.
        return params.toArray(new Param[params.size()]);
    }

    public void addParam(Param param) {
        params.add(param);
    }

    public void removeParam(Param param) {
        // Param and Filter keep Object.equals, so only that same instance is removed (its first
        // occurrence), never an equal-looking copy.
        params.remove(param);
    }

    /**
     * A copy; use addFilter and removeFilter to change them.
     */
    public Filter[] getFilters() {
        return filters.toArray(new Filter[filters.size()]);
    }

    public void addFilter(Filter filter) {
        filters.add(filter);
    }

    public void removeFilter(Filter filter) {
        filters.remove(filter);
    }

    public Ordering[] getOrder() {
        // Unlike getParams and getFilters, this returns the stored array itself, so writing into
        // it changes the rule.
        return order;
    }

    public void setOrder(Ordering[] order) {
        this.order = order;
    }
}
