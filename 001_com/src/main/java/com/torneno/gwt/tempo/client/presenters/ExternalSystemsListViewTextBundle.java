/*
 * Declares the localized strings for the external systems list; @DefaultMessage gives the text
 * used without a translation and @Meaning tells translators where it appears.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

/**
 * Text bundle for {@link ExternalSystemsListViewPresenter}.
 *
 */
public interface ExternalSystemsListViewTextBundle extends Messages {
  @Meaning("Used when no External Systems are available for being displayed")
  @DefaultMessage("No External Systems available")
  String noExternalSystemsAvailable();

  @Meaning("Used when there is an error in the entire list view for External Systems")
  @DefaultMessage("Could Not Retrieve External Systems")
  String couldNotRetrieveExternalSystems();
}
