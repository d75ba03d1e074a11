/*
 * Read-only module settings: an id, a version and a no-chrome flag.
 */
package com.torneno.gwt.datastore.client;

public interface DataStoreModuleConfig {
    int getId();
    int getVersion();
    boolean getNoChrome();
}
