/*
 * Localized error title shown when a report's detail feed or its UI configuration cannot be
 * loaded.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface ReportDetailPresenterTextBundle extends Messages {
    @DefaultMessage("Could Not Retrieve Report")
    @Meaning("Generic title for report errors") 
    String genericErrorTitle();
}
