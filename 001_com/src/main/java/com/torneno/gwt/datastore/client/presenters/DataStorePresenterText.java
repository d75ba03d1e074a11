/*
 * Localized strings for the data store presenter. Each method name is a message key, and its text
 * comes from the matching GWT Messages resource. dataSourceNoLongerAvailable and
 * errorWhileValidating insert their argument into the message pattern.
 */
package com.torneno.gwt.datastore.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface DataStorePresenterText extends Messages {

    String nameIsRequired();
    String nameNotUnique();
    String selectDataSource();
    String datasourceIsRequired();
    String newEntity();
    String createNewDataStore();

    String entityMappingsMustBeVerified();
    String dataSourceIsNotAccessible();
    String invalidTypeMapping();
    String entityMappingsNotFound();
    String verify();
    String verifying();
    String verifyAgain();
    /**
     * The data source name fills the message's placeholder.
     */
    String dataSourceNoLongerAvailable(String dataSourceName);
    String errorWhileValidating(String errorMessage);
    String clickToEditDataEntity();
    String clickToDeleteDataEntity();
    String setDataStoreName();
    String setDataStoreDescription();
    String unableToAutomaticallyCreateTables();
    String dataStoreSaved();
    String dataStorePublished();
    String dataSourceNotVisible();
}
