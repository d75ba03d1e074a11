/*
 * Localized text for the presenter: genericErrorTitle supplies the error title the presenter
 * passes to its response callback adapter.
 */
package com.talsatra.sail.client.core.presenter;

import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;

public interface SailApplicationSailPresenterTextBundle extends Messages {
    @LocalizableResource.Meaning("Generic title for SAIL form errors")
    @DefaultMessage("No form available")
    String genericErrorTitle();
}
