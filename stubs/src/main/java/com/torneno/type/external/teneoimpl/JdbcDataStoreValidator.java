package com.torneno.type.external.teneoimpl;

import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.common.exceptions.TalsatraException;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.external.DataStoreValidator;
import com.torneno.type.external.ValidationResult;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedEntity;
import com.torneno.type.model.DatatypeModelRepository;
import com.torneno.type.model.DatatypeModelRepository.DatatypeModel;
import com.torneno.type.model.DatatypeModelRepository.Field;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/*
 * Stand-in for the platform's data store validator, on PostgreSQL over JDBC: each entity is one
 * table named after the entity, with one column for each field of its record type (a list field
 * is an array column) and the primary key "id" (the record's own id field, or a generated one).
 * Names are lower case and quoted.
 */
public class JdbcDataStoreValidator implements DataStoreValidator {

    /** Column types by field type. */
    private static final Map<Long, String> COLUMN_TYPES = new HashMap<Long, String>();
    static {
        COLUMN_TYPES.put(TalsatraTypeLong.INTEGER, "BIGINT");
        COLUMN_TYPES.put(TalsatraTypeLong.DOUBLE, "DOUBLE PRECISION");
        COLUMN_TYPES.put(TalsatraTypeLong.STRING, "TEXT");
        COLUMN_TYPES.put(TalsatraTypeLong.BOOLEAN, "BOOLEAN");
        COLUMN_TYPES.put(TalsatraTypeLong.DATE, "DATE");
        COLUMN_TYPES.put(TalsatraTypeLong.TIME, "TIME");
        COLUMN_TYPES.put(TalsatraTypeLong.TIMESTAMP, "TIMESTAMP");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_INTEGER, "BIGINT[]");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_DOUBLE, "DOUBLE PRECISION[]");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_STRING, "TEXT[]");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_BOOLEAN, "BOOLEAN[]");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_DATE, "DATE[]");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_TIME, "TIME[]");
        COLUMN_TYPES.put(TalsatraTypeLong.LIST_OF_TIMESTAMP, "TIMESTAMP[]");
    }

    static final String ID = "id";

    private final PersistedDataStoreConfig config;
    private final DatatypeModelRepository repository;
    private Connection connection;

    JdbcDataStoreValidator(PersistedDataStoreConfig config, DatatypeModelRepository repository) {
        this.config = config;
        this.repository = repository;
    }

    @Override
    public String getEndUserDdlScript(String user) throws TalsatraException {
        StringBuilder script = new StringBuilder("-- Tables of data store ").append(config.getName())
            .append(", for ").append(user).append("\n");
        for (PersistedEntity entity : config.getEntities()) {
            DatatypeModel type = recordType(entity);
            if (type == null) {
                throw new TalsatraException(ErrorCode.GENERIC_ERROR, "The type of entity " + entity.getName()
                    + " is not a record type");
            }
            script.append(createTable(entity, type)).append(";\n");
        }
        return script.toString();
    }

    @Override
    public ValidationResult validate() {
        ValidationResult result = new ValidationResult();
        String key = config.getDataSourceKey();
        DataConfiguration dataConfiguration = ConfigurationFactory.getConfiguration(DataConfiguration.class);
        if (StringUtils.isBlank(key)) {
            result.getDataSourceMessages().add("No data source is selected.");
        } else {
            try {
                connection();
            } catch (SQLException e) {
                String name = dataConfiguration.getDisplayName(key);
                result.getDataSourceMessages().add("The data source " + (name == null ? key : name)
                    + " is not accessible: " + e.getMessage());
            }
        }
        for (PersistedEntity entity : config.getEntities()) {
            DatatypeModel type = recordType(entity);
            if (type == null) {
                result.getMappingMessages().add("The type of entity " + entity.getName() + " is not a record type.");
                continue;
            }
            boolean mapped = true;
            for (Field f : type.getFields()) {
                if (!COLUMN_TYPES.containsKey(f.getType())) {
                    result.getMappingMessages().add("Field " + f.getName() + " of entity " + entity.getName()
                        + " has a type that cannot be stored in a column.");
                    mapped = false;
                }
            }
            if (mapped && result.getDataSourceMessages().isEmpty()) {
                checkTable(entity, type, result);
            }
        }
        return result;
    }

    @Override
    public void updateSchema() throws TalsatraException {
        try (Statement st = connection().createStatement()) {
            for (PersistedEntity entity : config.getEntities()) {
                DatatypeModel type = recordType(entity);
                Set<String> columns = columns(table(entity));
                if (columns.isEmpty()) {
                    st.execute(createTable(entity, type));
                } else if (config.isAutoUpdateSchema()) {
                    for (Field f : type.getFields()) {
                        if (!columns.contains(column(f.getName()))) {
                            st.execute("ALTER TABLE " + quote(table(entity)) + " ADD COLUMN "
                                + quote(column(f.getName())) + " " + COLUMN_TYPES.get(f.getType()));
                        }
                    }
                }
            }
        } catch (SQLException e) {
            throw new TalsatraException(ErrorCode.GENERIC_ERROR, "The tables could not be created: " + e.getMessage(), e);
        }
    }

    @Override
    public void close() {
        if (connection != null) {
            try {
                connection.close();
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The open connection to the data source. */
    Connection connection() throws SQLException {
        if (connection == null) {
            connection = ConfigurationFactory.getConfiguration(DataConfiguration.class)
                .getConnection(config.getDataSourceKey());
        }
        return connection;
    }

    private void checkTable(PersistedEntity entity, DatatypeModel type, ValidationResult result) {
        try {
            Set<String> columns = columns(table(entity));
            if (columns.isEmpty()) {
                result.getSchemaMessages().add("The table " + table(entity) + " of entity " + entity.getName()
                    + " does not exist.");
                return;
            }
            for (Field f : type.getFields()) {
                if (!columns.contains(column(f.getName()))) {
                    result.getSchemaMessages().add("The table " + table(entity) + " has no column "
                        + column(f.getName()) + " for field " + f.getName() + ".");
                }
            }
        } catch (SQLException e) {
            result.getSchemaMessages().add("The table of entity " + entity.getName() + " could not be read: "
                + e.getMessage());
        }
    }

    /** The columns of a table, none when it does not exist. */
    private Set<String> columns(String table) throws SQLException {
        Set<String> columns = new HashSet<String>();
        DatabaseMetaData md = connection().getMetaData();
        try (ResultSet rs = md.getColumns(null, null, table, null)) {
            while (rs.next()) {
                columns.add(rs.getString("COLUMN_NAME"));
            }
        }
        return columns;
    }

    private DatatypeModel recordType(PersistedEntity entity) {
        DatatypeModel type = entity.getTypeRef() == null ? null : repository.getType(entity.getTypeRef().getId());
        return type == null || type.isSystem() ? null : type;
    }

    private static String createTable(PersistedEntity entity, DatatypeModel type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE ").append(quote(table(entity))).append(" (");
        Field id = type.getField(ID);
        if (id == null) {
            sql.append(quote(ID)).append(" BIGSERIAL PRIMARY KEY");
        }
        for (Field f : type.getFields()) {
            if (sql.charAt(sql.length() - 1) != '(') {
                sql.append(", ");
            }
            sql.append(quote(column(f.getName()))).append(' ');
            if (f == id) {
                sql.append(TalsatraTypeLong.INTEGER.equals(f.getType()) ? "BIGSERIAL" : COLUMN_TYPES.get(f.getType()))
                    .append(" PRIMARY KEY");
            } else {
                sql.append(COLUMN_TYPES.get(f.getType()));
            }
        }
        return sql.append(')').toString();
    }

    /** The table of an entity. */
    public static String table(PersistedEntity entity) {
        return entity.getName().toLowerCase(Locale.ROOT);
    }

    /** The column of a field. */
    public static String column(String field) {
        return field.toLowerCase(Locale.ROOT);
    }

    public static String quote(String name) {
        return '"' + name.replace("\"", "\"\"") + '"';
    }
}
