package com.torneno.suite.cfg;

/*
 * Stand-in for the platform's feature toggles (backend API), read from system properties.
 */
public class FeatureToggleConfiguration {

    /** Whether the record types go to the web client at login (system property, default true). */
    public boolean shouldSendCustomDatatypesToWebClientOnLogin() {
        return Boolean.parseBoolean(System.getProperty("suite.sendCustomDatatypesOnLogin", "true"));
    }
}
