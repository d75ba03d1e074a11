/*
 * Localizable text for SAIL presenters, giving a default title for form errors that GWT generates
 * from the annotations.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface TempoSailPresenterTextBundle extends Messages
{
    @DefaultMessage("No form available")
    @Meaning("Generic title for SAIL form errors")
    String genericErrorTitle();
}
