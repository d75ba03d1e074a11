/*
 * Runs each data store command through a real DataStoreRPCServiceImpl, started by ServletInvoker,
 * against the live "suite" data source of DataConfiguration. setUp overrides setRegistry to hand
 * the registry to ServletInvoker.capture, which invoke depends on. Each test builds its store with
 * dataStore, which takes unique name and table suffixes from System.nanoTime and records each
 * table. dropTables drops those tables after every test, whether it passed or failed.
 */
package com.torneno.gwt.datastore.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.server.ServletInvoker;
import com.torneno.gwt.command.server.WebCommandRegistry;
import com.torneno.gwt.datastore.client.commands.DataStoreValidationResult;
import com.torneno.gwt.datastore.client.commands.GetDDLScript;
import com.torneno.gwt.datastore.client.commands.GetDataSources;
import com.torneno.gwt.datastore.client.commands.GetDataSourcesResponse;
import com.torneno.gwt.datastore.client.commands.GetDataStore;
import com.torneno.gwt.datastore.client.commands.GetDataStoreResponse;
import com.torneno.gwt.datastore.client.commands.SaveDataStore;
import com.torneno.gwt.datastore.client.commands.SaveDataStoreResponse;
import com.torneno.gwt.datastore.client.commands.ValidateDataStore;
import com.torneno.km.beans.DownloadProperties;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.TypeRef;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedDataStoreConfigImpl;
import com.torneno.type.external.config.PersistedEntityImpl;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The data store commands through the datastore servlet's registry, on the PostgreSQL data source
 * "suite" (localhost:5432, user suite).
 */
public class DataStoreRPCServiceImplTest {

    /** Record type Customer of the stand-in's datatypes.properties. */
    static final Long CUSTOMER = 100001L;

    private ServletInvoker servlet;
    private final List<String> tables = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        servlet = new ServletInvoker(new DataStoreRPCServiceImpl() {
            @Override
            protected void setRegistry(WebCommandRegistry registry) {
                // Without this call the invoker's WebInvoker is never set.
                ServletInvoker.capture(registry);
            }
        });
    }

    @After
    public void dropTables() throws Exception {
        // try-with-resources closes the statement and connection even when a drop throws, though
        // the remaining drops are then skipped.
        try (Connection c = new DataConfiguration().getConnection("suite"); Statement st = c.createStatement()) {
            for (String t : tables) {
                // IF EXISTS lets tables that were never created, as in the draft-only tests, be
                // dropped without error.
                st.execute("DROP TABLE IF EXISTS \"" + t + "\"");
            }
        }
    }

    /** A new data store on "suite" with a Customer entity on a table no other test uses. */
    private PersistedDataStoreConfig dataStore(String name) {
        // A nanoTime suffix such as 5312 gives the table customer_5312, so runs and tests do not
        // share tables.
        String table = "customer_" + System.nanoTime();
        tables.add(table);
        PersistedDataStoreConfig dsc = new PersistedDataStoreConfigImpl();
        // The name takes its own nanoTime reading, so the saved names stay distinct across tests
        // and runs.
        dsc.setName(name + System.nanoTime());
        dsc.setDataSourceKey("suite");
        // The entity is named after its table; the DDL test expects this name in CREATE TABLE.
        dsc.getEntities().add(new PersistedEntityImpl(table, new TypeRef(CUSTOMER)));
        return dsc;
    }

    @Test
    public void getDataSourcesListsTheConfiguredSource() throws Exception {
        GetDataSourcesResponse r = servlet.invoke(new GetDataSources("suite"));
        assertEquals("suite", r.getDatasources()[0].getUuid());
        assertTrue(r.doesRefDataSourceExist());
        // An unknown key still returns a response, with the reference source reported as absent.
        assertFalse(servlet.invoke(new GetDataSources("gone")).doesRefDataSourceExist());
    }

    @Test
    public void validateReportsMissingTablesThenVerifiedOnceTheyExist() throws Exception {
        PersistedDataStoreConfig dsc = dataStore("validate");
        DataStoreValidationResult missing = servlet.invoke(new ValidateDataStore(dsc)).getValidationResult();
        assertEquals("", missing.getDataSourceValidationMessages());
        // The table does not exist yet, so only the schema messages report a problem.
        assertTrue(missing.getSchemaValidationMessages().contains("does not exist"));

        // With the first two flags set the save creates the table, and the same model then
        // validates.
        servlet.invoke(new SaveDataStore(dsc, true, true));
        assertTrue(servlet.invoke(new ValidateDataStore(dsc)).getValidationResult().isValid());
    }

    @Test
    public void validateReportsAnUnreachableDataSource() throws Exception {
        // Adds a second source named "down", whose URL the test expects to be unreachable.
        System.setProperty("datasources", "suite,down");
        System.setProperty("datasource.down.url", "jdbc:postgresql://localhost:1/suite");
        // The properties are cleared in finally so later tests see only the "suite" source.
        try {
            PersistedDataStoreConfig dsc = dataStore("down");
            dsc.setDataSourceKey("down");
            DataStoreValidationResult r = servlet.invoke(new ValidateDataStore(dsc)).getValidationResult();
            assertTrue(r.getDataSourceValidationMessages().contains("is not accessible"));
            // Empty schema messages show that the schema is not checked once the source is
            // unreachable.
            assertEquals("", r.getSchemaValidationMessages());
        } finally {
            System.clearProperty("datasources");
            System.clearProperty("datasource.down.url");
        }
    }

    @Test
    public void getDdlScriptStoresACreateTableScriptForDownload() throws Exception {
        PersistedDataStoreConfig dsc = dataStore("ddl");
        String id = servlet.invoke(new GetDDLScript(dsc)).getDownloadId();
        // GetDDLScript stores the download in the session under the returned id.
        DownloadProperties download = (DownloadProperties) servlet.getSessionAttributes().get(id);
        // The file name is the data store name followed by " DDL.sql".
        assertEquals(dsc.getName() + " DDL.sql", download.getFileName());
        try (InputStream in = download.getDocument().getInputStream()) {
            String script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(script, script.contains("CREATE TABLE \"" + tables.get(0) + "\" (\"id\" BIGSERIAL PRIMARY KEY, \"name\" TEXT"));
        }
    }

    @Test
    public void saveDraftThenPublishCreatesTablesAndGetDataStoreReturnsIt() throws Exception {
        PersistedDataStoreConfig dsc = dataStore("save");
        // The one-argument command saves a draft.
        SaveDataStoreResponse draft = servlet.invoke(new SaveDataStore(dsc));
        assertEquals(PersistedDataStoreConfig.VERSION_NUMBER_DRAFT, draft.getVersionNumber());
        GetDataStoreResponse saved = servlet.invoke(new GetDataStore(draft.getId().intValue(), 0));
        assertEquals(dsc.getName(), saved.getModel().getName());
        assertTrue(saved.isTheDraftVersionModified());
        assertFalse(saved.isPublishedVersionExists());

        // Without the id the save would reuse the name of a stored data store, which
        // saveRejectsADuplicateName shows is refused.
        dsc.setId(draft.getId());
        SaveDataStoreResponse published = servlet.invoke(new SaveDataStore(dsc, true, true));
        // The first publish gets version 1, and version 1 is read back below.
        assertEquals(Integer.valueOf(1), published.getVersionNumber());
        assertTrue(published.getValidationResult().isValid());
        GetDataStoreResponse latest = servlet.invoke(new GetDataStore(draft.getId().intValue(), 1));
        assertEquals(tables.get(0), latest.getModel().getEntities().get(0).getName());
        assertTrue(latest.isPublishedVersionExists());
        assertFalse(latest.isTheDraftVersionModified());
    }

    @Test
    public void publishWithoutCreatingTablesReturnsTheValidationResult() throws Exception {
        // Publishing without creating tables still saves and returns an id, but validation fails
        // because the table is missing.
        SaveDataStoreResponse r = servlet.invoke(new SaveDataStore(dataStore("manual"), false, true));
        assertNotNull(r.getId());
        assertFalse(r.getValidationResult().isValid());
    }

    @Test
    public void saveRejectsADuplicateName() throws Exception {
        PersistedDataStoreConfig first = dataStore("dup");
        servlet.invoke(new SaveDataStore(first));
        PersistedDataStoreConfig second = dataStore("dup");
        // Only the case differs, so the name check ignores case.
        second.setName(first.getName().toUpperCase());
        try {
            servlet.invoke(new SaveDataStore(second));
            // Reached only if the duplicate save did not throw.
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(ErrorCode.DATA_STORE_DUPLICATE_NAME, e.getCode());
        }
    }
}
