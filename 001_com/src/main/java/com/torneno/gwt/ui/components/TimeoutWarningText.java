/*
 * Declares the localized strings GWT generates for the timeout alert's title, message and button
 * labels.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.i18n.client.Messages;

public interface TimeoutWarningText extends Messages {
    String yourSessionIsAboutToExpire();

    String youWillBeLoggedOutAutomatically();

    String pressResumeToRenewSession();

    String resume();

    String signOut();
}
