/*
 * Supplies the localized texts for the records list. GWT Messages fills each {0} with the method's
 * argument, and the presenter uses the no-records, search-results and unavailable-record-type
 * texts.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

/**
 * I18N text bundle for records list views
 */
public interface RecordsListViewTextBundle extends Messages {

  @Meaning("Used when no records are available for being displayed")
  @DefaultMessage("No records available")
  String noRecordsAvailable();

  @Meaning("Used when there is an error in the entire list view for all records from a Record Type")
  @DefaultMessage("Could Not Retrieve {0}")
  String couldNotRetrieveRecords(String recordType);

  @Meaning("Used when there is an error in the entire list view for all Record Types")
  @DefaultMessage("Could Not Retrieve Record Types")
  String couldNotRetrieveRecordTypes();

  @Meaning("Used when there is an error in loading the facets for the records list view")
  @DefaultMessage("The Requested Record Type Is Not Available")
  String theRequestedRecordTypeIsNotAvailable();

  /**
   * The presenter passes the query already escaped and wrapped in bold tags, so {0} receives HTML.
   */
  @Meaning("Message to show when searching")
  @DefaultMessage("Showing search results for {0}")
  String showingResultsFor(String query);
}
