/*
 * Localized text, obtained through GWT.create, for the generic uncaught-error message.
 */
package com.torneno.gwt.core.client;

import com.google.gwt.i18n.client.Messages;

public interface BaseUncaughtExceptionHandlerText extends Messages {
    String errorMessage();
}
