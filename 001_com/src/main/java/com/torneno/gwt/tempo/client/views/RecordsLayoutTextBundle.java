/*
 * GWT Messages interface whose methods return localized text for the record list views. Each
 * default message fills its {0}, {1} and {2} placeholders from the method arguments, in order.
 */
package com.torneno.gwt.tempo.client.views;

import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;

/**
 * List view messages for errors, confirmation, etc...
 *
 */
public interface RecordsLayoutTextBundle extends Messages {

  @LocalizableResource.Meaning("Used when no records are available for being displayed")
  @DefaultMessage("No records available")
  String noRecordsAvailable();

  /**
   * For example, couldNotRetrieveRecords("Cases") yields "Could Not Retrieve Cases".
   */
  @LocalizableResource.Meaning("Used when there is an error in the entire list view for all records from a Record Type")
  @DefaultMessage("Could Not Retrieve {0}")
  String couldNotRetrieveRecords(String recordTypeName);

  @LocalizableResource.Meaning("Used when there is an error in the entire list view for all Record Types")
  @DefaultMessage("Could Not Retrieve Record Types")
  String couldNotRetrieveRecordTypes();

  @LocalizableResource.Meaning("Used when there is an error in loading the record type for the records list view")
  @DefaultMessage("The Requested Record Type Is Not Available")
  String theRequestedRecordTypeIsNotAvailable();

  /**
   * The search text is placed inside bold markup, so the returned string carries HTML tags.
   */
  @LocalizableResource.Meaning("Message to show when searching")
  @DefaultMessage("Showing search results for <b>{0}</b>")
  String showingResultsFor(String searchText);

  /**
   * For example, recordsMoreItems(1, 20, 57) yields "Showing results <b>1 - 20</b> of <b>57</b>".
   */
  @LocalizableResource.Meaning("Used when the batch size for the records list view is greater than the total number of records")
  @DefaultMessage("Showing results <b>{0} - {1}</b> of <b>{2}</b>")
  String recordsMoreItems(int firstItem, int lastItem, int totalItems);

}
