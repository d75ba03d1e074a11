/*
 * Runs the query rule commands against a live PostgreSQL data source named "suite" through
 * ServletInvoker. Each setUp publishes a new data store whose one entity uses a table name made
 * unique with System.nanoTime. It then builds entityId as the store id, a slash and that table
 * name, and teardown drops the table. Both servlets are subclassed so that setRegistry hands their
 * command registry to ServletInvoker.capture. The rules built by rule filter on a boolean rule
 * input and sort by id.
 */
package com.torneno.gwt.queryrule.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.torneno.common.query.FilterOperator;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.server.ServletInvoker;
import com.torneno.gwt.command.server.WebCommandRegistry;
import com.torneno.gwt.datastore.client.commands.SaveDataStore;
import com.torneno.gwt.datastore.server.DataStoreRPCServiceImpl;
import com.torneno.gwt.queryrule.client.commands.GetQueryRule;
import com.torneno.gwt.queryrule.client.commands.GetQueryRuleResponse;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRule;
import com.torneno.gwt.queryrule.client.commands.SaveQueryRuleResponse;
import com.torneno.gwt.queryrule.client.commands.TestQueryRule;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.rules.query.Query;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.TypeRef;
import com.torneno.type.external.FieldRef;
import com.torneno.type.external.Ordering;
import com.torneno.type.external.config.PersistedDataStoreConfig;
import com.torneno.type.external.config.PersistedDataStoreConfigImpl;
import com.torneno.type.external.config.PersistedEntityImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The query rule commands through the queryRule servlet's registry, over a Customer entity of a
 * data store published on the PostgreSQL data source "suite".
 */
public class QueryRulesRpcServiceImplTest {

    /**
     * Type id given to the published entity. The round-trip test expects the loaded rule to report
     * the same entity type.
     */
    static final Long CUSTOMER = 100001L;

    private ServletInvoker servlet;
    /**
     * Rule names include the table name too, so uniqueness checks and rows never clash across
     * tests or runs.
     */
    private final String table = "customer_" + System.nanoTime();
    private String entityId;

    @Before
    public void setUp() throws Exception {
        ServletInvoker dataStores = new ServletInvoker(new DataStoreRPCServiceImpl() {
            @Override
            protected void setRegistry(WebCommandRegistry registry) {
                ServletInvoker.capture(registry);
            }
        });
        PersistedDataStoreConfig dsc = new PersistedDataStoreConfigImpl();
        dsc.setName("customers " + table);
        dsc.setDataSourceKey("suite");
        dsc.getEntities().add(new PersistedEntityImpl(table, new TypeRef(CUSTOMER)));
        // The store is saved through its own servlet. The returned id and the table name form the
        // entity id that rules point at.
        entityId = dataStores.invoke(new SaveDataStore(dsc, true, true)).getId() + "/" + table;
        servlet = new ServletInvoker(new QueryRulesRpcServiceImpl() {
            @Override
            protected void setRegistry(WebCommandRegistry registry) {
                ServletInvoker.capture(registry);
            }
        });
    }

    @After
    public void dropTable() throws Exception {
        // IF EXISTS keeps teardown from failing when no table was made, and the double quotes keep
        // the generated name exactly as written.
        try (Connection c = new DataConfiguration().getConnection("suite"); Statement st = c.createStatement()) {
            st.execute("DROP TABLE IF EXISTS \"" + table + "\"");
        }
    }

    /**
     * A path of one segment: a field directly on the entity.
     */
    private static FieldRef[] field(String name) {
        FieldRef f = new FieldRef();
        f.setName(name);
        return new FieldRef[] {f};
    }

    /** Customers whose vip flag is the rule input "vip", by id. */
    private Query rule(String name) {
        // Folder 1, one boolean input "vip", a filter vip EQUALS that input (as a parameter, not a
        // literal) and ascending order by id.
        Query q = new Query();
        q.setName(name);
        q.setFolderId(1L);
        q.setDataStoreEntityId(entityId);
        Query.Param vip = new Query.Param();
        vip.setName("vip");
        vip.setTypeRef(new TypeRef(TalsatraTypeLong.BOOLEAN));
        q.addParam(vip);
        Query.Filter f = new Query.Filter();
        f.setField(field("vip"));
        f.setOp(FilterOperator.EQUALS);
        f.setValue("vip");
        f.setValueType(Query.ValueType.PARAMETER);
        q.addFilter(f);
        Ordering byId = new Ordering();
        byId.setField(field("id"));
        byId.setAscending(true);
        q.setOrder(new Ordering[] {byId});
        return q;
    }

    @Test
    public void saveThenGetRoundTripsARule() throws Exception {
        SaveQueryRuleResponse saved = servlet.invoke(new SaveQueryRule(rule("vips " + table)));
        // The validation errors are the failure message, so a rejected save shows why.
        assertTrue(saved.getValidationErrors().toString(), saved.isSaved());
        GetQueryRuleResponse r = servlet.invoke(new GetQueryRule(saved.getQueryRule().getId(), null));
        assertEquals("vips " + table, r.getModel().getName());
        assertEquals("vip", r.getModel().getFilters()[0].getValue());
        // A first save yields version 1.
        assertEquals(Integer.valueOf(1), r.getModel().getVersion());
        assertEquals(CUSTOMER, r.getEntityType());
        assertTrue(r.getErrors().isEmpty());
        assertTrue(r.getRoleSet().getCanEdit());
        // The returned object path starts with the "Rules" folder, followed by the entity's table.
        assertEquals("Rules", r.getTalsatraObjects()[0].getName());
        assertEquals(table, r.getTalsatraObjects()[1].getName());
    }

    @Test
    public void getOfAVersionThatDoesNotExistFails() throws Exception {
        SaveQueryRuleResponse saved = servlet.invoke(new SaveQueryRule(rule("versions " + table)));
        try {
            // Only version 1 exists. Asking for version 2 must raise the generic error code rather
            // than return an empty new rule.
            servlet.invoke(new GetQueryRule(saved.getQueryRule().getId(), null, 2));
            fail("an empty new rule was returned for version 2");
        } catch (ErrorCodeException e) {
            assertEquals(ErrorCode.GENERIC_ERROR, e.getCode());
        }
    }

    @Test
    public void saveReturnsTheErrorsOfAnInvalidRule() throws Exception {
        Query q = rule("invalid " + table);
        // Points the filter at a field the entity lacks. Save then reports a validation error
        // instead of throwing.
        q.getFilters()[0].setField(field("shoeSize"));
        SaveQueryRuleResponse r = servlet.invoke(new SaveQueryRule(q));
        assertFalse(r.isSaved());
        assertEquals(Arrays.asList("The entity " + table + " has no field shoeSize."), r.getValidationErrors());
    }

    @Test
    public void saveRejectsANameThatIsNotUnique() throws Exception {
        servlet.invoke(new SaveQueryRule(rule("taken " + table)));
        try {
            // The name differs only in case, so the uniqueness check ignores case and throws the
            // not-unique code.
            servlet.invoke(new SaveQueryRule(rule("TAKEN " + table)));
            fail();
        } catch (ErrorCodeException e) {
            assertEquals(ErrorCode.QUERY_RULE_NAME_NOT_UNIQUE, e.getCode());
        }
    }

    @Test
    public void testQueryRuleReturnsAtMostFiveMatchingRows() throws Exception {
        try (Connection c = new DataConfiguration().getConnection("suite");
            PreparedStatement st = c.prepareStatement("INSERT INTO \"" + table + "\" (name, vip) VALUES (?, ?)")) {
            // Eight rows, "customer 0" to "customer 7", with vip true for every row but i = 1.
            // That gives seven matches, so the limit of five is what cuts the result.
            for (int i = 0; i < 8; i++) {
                st.setString(1, "customer " + i);
                st.setBoolean(2, i != 1);
                st.executeUpdate();
            }
        }
        // One type and one value, lined up with the rule's single boolean input, set to true.
        List<Long> types = new ArrayList<>(Arrays.asList(TalsatraTypeLong.BOOLEAN));
        List<Object> values = new ArrayList<>(Arrays.asList(Boolean.TRUE));
        // The rule passed here was never saved, so TestQueryRule runs a rule given inline.
        List<String> rows = servlet.invoke(new TestQueryRule(rule("test"), types, values)).getResult();
        assertEquals(5, rows.size());
        // Ordering by id ascending should list customer 0 then customer 2, since customer 1 fails
        // the vip filter.
        assertTrue(rows.get(0), rows.get(0).contains("customer 0"));
        assertTrue(rows.get(1), rows.get(1).contains("customer 2"));
    }
}
