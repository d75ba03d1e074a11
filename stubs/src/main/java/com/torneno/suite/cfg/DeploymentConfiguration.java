package com.torneno.suite.cfg;

/*
 * Stand-in for the platform's deployment settings (a Spring bean, WEB-INF/applicationContext.xml).
 */
public class DeploymentConfiguration {

    private boolean autoUpdateSchemasEnabled = true;

    /** Whether data stores may update their schemas automatically (set by the administrator). */
    public boolean isAutoUpdateSchemasEnabled() {
        return autoUpdateSchemasEnabled;
    }

    public void setAutoUpdateSchemasEnabled(boolean autoUpdateSchemasEnabled) {
        this.autoUpdateSchemasEnabled = autoUpdateSchemasEnabled;
    }
}
