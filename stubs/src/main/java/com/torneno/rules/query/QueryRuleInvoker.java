package com.torneno.rules.query;

import static com.torneno.type.external.teneoimpl.JdbcDataStoreValidator.column;
import static com.torneno.type.external.teneoimpl.JdbcDataStoreValidator.quote;
import static com.torneno.type.external.teneoimpl.JdbcDataStoreValidator.table;

import com.torneno.common.query.FilterOperator;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.services.ServiceContext;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.suiteapi.common.paging.PagingInfo;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.external.DataStoreFactory;
import com.torneno.type.external.Ordering;
import com.torneno.type.model.DatatypeModelRepository.DatatypeModel;
import com.torneno.type.model.DatatypeModelRepository.Field;
import com.torneno.type.model.DatatypeModelRepositoryProvider;

import java.sql.Array;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the platform's query rule engine: runs a rule as one SQL query on the table of its
 * data store entity, with the rule inputs bound as parameters, the sort as ORDER BY and the paging
 * argument (a PagingInfo among the values) as LIMIT/OFFSET. A condition's value names a rule input
 * (ValueType.PARAMETER) or is a literal of the field's type. Each row is a TypedValue of the
 * entity's record type holding its field values in field order.
 */
public class QueryRuleInvoker {

    private final ServiceContext serviceContext;
    private final DataStoreFactory dataStoreFactory;

    public QueryRuleInvoker(ServiceContext serviceContext, DataStoreFactory dataStoreFactory) {
        this.serviceContext = serviceContext;
        this.dataStoreFactory = dataStoreFactory;
    }

    /** Runs the rule; the values are those of the rule inputs, in order, and may end with a PagingInfo. */
    public QueryRuleResult invoke(Query query, List<Long> types, List<Object> values) throws TalsatraException {
        DatatypeModelRepositoryProvider provider = dataStoreFactory::getDatatypeModelRepository;
        DataStoreEntity entity = DataStoreEntity.find(query.getDataStoreEntityId(),
            ServiceLocator.getContentService(serviceContext), provider);
        if (entity == null) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR,
                "The data store entity " + query.getDataStoreEntityId() + " does not exist.");
        }
        Map<String, Object> inputs = new HashMap<String, Object>();
        Query.Param[] params = query.getParams();
        PagingInfo paging = null;
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) instanceof PagingInfo) {
                paging = (PagingInfo) values.get(i);
            } else if (i < params.length) {
                inputs.put(params[i].getName(), values.get(i));
            }
        }
        DatatypeModel type = entity.getType();
        List<Object> args = new ArrayList<Object>();
        StringBuilder sql = new StringBuilder("SELECT ");
        for (Field f : type.getFields()) {
            sql.append(f == type.getFields().get(0) ? "" : ", ").append(quote(column(f.getName())));
        }
        sql.append(" FROM ").append(quote(table(entity.getEntity())));
        String and = " WHERE ";
        for (Query.Filter filter : query.getFilters()) {
            String name = Query.getLeafField(filter.getField()).getName();
            Object value = filter.getValueType() == Query.ValueType.PARAMETER ? inputs.get(filter.getValue())
                : literal(filter.getValue(), type.getField(name));
            sql.append(and).append(condition(quote(column(name)), filter.getOp(), value, args));
            and = " AND ";
        }
        String comma = " ORDER BY ";
        for (Ordering o : query.getOrder() == null ? new Ordering[0] : query.getOrder()) {
            sql.append(comma).append(quote(column(Query.getLeafField(o.getField()).getName())))
                .append(o.isAscending() ? " ASC" : " DESC");
            comma = ", ";
        }
        if (paging != null) {
            if (paging.getBatchSize() >= 0) {
                sql.append(" LIMIT ?");
                args.add(paging.getBatchSize());
            }
            sql.append(" OFFSET ?");
            args.add(paging.getStartIndex());
        }
        DataConfiguration dataConfiguration = ConfigurationFactory.getConfiguration(DataConfiguration.class);
        try (Connection c = dataConfiguration.getConnection(entity.getDataStore().getDataSourceKey());
            PreparedStatement st = c.prepareStatement(sql.toString())) {
            for (int i = 0; i < args.size(); i++) {
                st.setObject(i + 1, args.get(i));
            }
            List<TypedValue> rows = new ArrayList<TypedValue>();
            try (ResultSet rs = st.executeQuery()) {
                while (rs.next()) {
                    Object[] row = new Object[type.getFields().size()];
                    for (int i = 0; i < row.length; i++) {
                        Object v = rs.getObject(i + 1);
                        row[i] = v instanceof Array ? ((Array) v).getArray() : v;
                    }
                    rows.add(new TypedValue(type.getId(), row));
                }
            }
            return new QueryRuleResult(rows);
        } catch (SQLException e) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR, "The query rule " + query.getName()
                + " could not be run: " + e.getMessage(), e);
        }
    }

    /** The SQL of one condition; adds its arguments. */
    private static String condition(String column, FilterOperator op, Object value, List<Object> args) {
        switch (op) {
        case IS_NULL:
            return column + " IS NULL";
        case NOT_NULL:
            return column + " IS NOT NULL";
        case IN:
        case NOT_IN:
            Collection<?> list = value instanceof Collection ? (Collection<?>) value
                : value instanceof Object[] ? Arrays.asList((Object[]) value) : Arrays.asList(value);
            StringBuilder in = new StringBuilder(column).append(op == FilterOperator.IN ? " IN (" : " NOT IN (");
            for (Object v : list) {
                in.append(in.charAt(in.length() - 1) == '(' ? "?" : ", ?");
                args.add(jdbc(v));
            }
            return list.isEmpty() ? (op == FilterOperator.IN ? "FALSE" : "TRUE") : in.append(')').toString();
        case STARTS_WITH:
            args.add(likeEscape(value) + "%");
            return column + " LIKE ?";
        case ENDS_WITH:
            args.add("%" + likeEscape(value));
            return column + " LIKE ?";
        case INCLUDES:
            args.add("%" + likeEscape(value) + "%");
            return column + " LIKE ?";
        default:
            args.add(jdbc(value));
            return column + " " + op.getSymbol() + " ?";
        }
    }

    private static String likeEscape(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
    }

    /** A value as JDBC takes it: a java.util.Date as a Timestamp. */
    private static Object jdbc(Object v) {
        return v != null && v.getClass() == java.util.Date.class ? new Timestamp(((java.util.Date) v).getTime()) : v;
    }

    /** A literal condition value as a value of the field's type. */
    private static Object literal(String value, Field field) {
        Long t = field == null ? null : field.getType();
        if (TalsatraTypeLong.INTEGER.equals(t)) {
            return Long.valueOf(value);
        } else if (TalsatraTypeLong.DOUBLE.equals(t)) {
            return Double.valueOf(value);
        } else if (TalsatraTypeLong.BOOLEAN.equals(t)) {
            return Boolean.valueOf(value);
        } else if (TalsatraTypeLong.DATE.equals(t)) {
            return java.sql.Date.valueOf(value);
        } else if (TalsatraTypeLong.TIME.equals(t)) {
            return java.sql.Time.valueOf(value);
        } else if (TalsatraTypeLong.TIMESTAMP.equals(t)) {
            return Timestamp.valueOf(value);
        }
        return value;
    }
}
