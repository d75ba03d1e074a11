/*
 * Localizable text for the settings view-tab presenter, giving the default title used when the
 * settings view tabs cannot be loaded.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface TempoSettingsFacetPresenterTextBundle extends Messages
{
    @DefaultMessage("Could not obtain settings view tabs")
    @Meaning("Generic title for settings view tab errors")
    String genericErrorTitle();
}
