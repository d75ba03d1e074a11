package com.torneno.rdbms.config;

import com.torneno.rdbms.datasource.DataSourceDescriptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/*
 * Stand-in for the platform's data source settings (backend API): the data sources a data store
 * can use, read from datasources.properties beside this class, each entry overridable by a system
 * property of the same name. The platform's own (primary) database is not among them.
 */
public class DataConfiguration {

    private static final String SETTINGS = "datasources.properties";

    /** Seconds to wait for a data source to accept a connection. */
    private static final int LOGIN_TIMEOUT = 5;

    public List<DataSourceDescriptor> getNonPrimaryDataSourceDescriptors() {
        Properties p = settings();
        List<DataSourceDescriptor> list = new ArrayList<DataSourceDescriptor>();
        for (String key : p.getProperty("datasources", "").split(",")) {
            if (!key.trim().isEmpty()) {
                list.add(new DataSourceDescriptor(key.trim(), p.getProperty("datasource." + key.trim() + ".name", key.trim())));
            }
        }
        return list;
    }

    /** The display name of a data source, or null when no data source has this key. */
    public String getDisplayName(String key) {
        for (DataSourceDescriptor d : getNonPrimaryDataSourceDescriptors()) {
            if (d.getUuid().equals(key)) {
                return d.getDisplayName();
            }
        }
        return null;
    }

    /** Opens a connection to the data source with this key; it must be listed. */
    public Connection getConnection(String key) throws SQLException {
        if (getDisplayName(key) == null) {
            throw new SQLException("There is no data source " + key);
        }
        Properties p = settings();
        String driver = p.getProperty("datasource." + key + ".driver");
        try {
            if (driver != null) {
                // registers the driver from this web application's class loader
                Class.forName(driver);
            }
        } catch (ClassNotFoundException e) {
            throw new SQLException("No JDBC driver " + driver, e);
        }
        DriverManager.setLoginTimeout(LOGIN_TIMEOUT);
        return DriverManager.getConnection(p.getProperty("datasource." + key + ".url"),
            p.getProperty("datasource." + key + ".user"), p.getProperty("datasource." + key + ".password"));
    }

    private static Properties settings() {
        Properties p = new Properties();
        try (InputStream in = DataConfiguration.class.getResourceAsStream(SETTINGS)) {
            p.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("datasource")) {
                p.setProperty(name, System.getProperty(name));
            }
        }
        return p;
    }
}
