/*
 * Localizable text for SAIL views, giving the message shown when no form is returned.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface TempoSailTextBundle extends Messages
{
    @DefaultMessage("No form available")
    @Meaning("Used when no form is returned")
    String noFormAvailable();
}
