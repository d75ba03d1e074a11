/*
 * Localized texts for the reports list view and the reports navigation bar.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface ReportsListViewTextBundle extends Messages {
    @DefaultMessage("No reports available")
    @Meaning("Used when no reports are available for being displayed")
    String noReportsAvailable();

    @DefaultMessage("Could Not Retrieve Reports")
    @Meaning("Used when there is an error in the entire list view for all reports from a Report Type")
    String couldNotRetrieveReports();
    
    /**
     * {0} is inserted as given; the list presenter passes an escaped query that is already wrapped
     * in strong tags.
     */
    @DefaultMessage("Showing search results for {0}")
    @Meaning("Message to show when searching")
    String showingResultsFor(String query);
}
