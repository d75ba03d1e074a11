/*
 * Declares the localizable text for record actions; GWT's Messages mechanism supplies the
 * implementation, with each @DefaultMessage as fallback text and @Meaning giving translators
 * context, and the launchers use two of these strings in error dialogs.
 */
package com.torneno.gwt.action;

import com.google.gwt.i18n.client.Messages;

/**
 * The interface defining a bundle of localizable text.
 */
public interface RecordActionsTextBundle extends Messages {

    @Meaning("No actions available to display")
    @DefaultMessage(value = "No actions available")
    String noActionsAvailable();

    @Meaning("The title for an alert box explaining that the start form could not be displayed")
    @DefaultMessage(value = "Could Not Display Form")
    String couldNotDisplayTitle();

    @Meaning("The message for an alert box explaining that related action could not be started")
    @DefaultMessage(value = "Could not start related action")
    String couldNotStartRelatedAction();

}
