/*
 * Localized strings with default English text for the phone labels and the inactive marker in the
 * user summary layout.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.gwt.i18n.client.Messages;

/**
 * Messages for the user summary layout.
 */
interface UserSummaryLayoutMessages extends Messages {

  @DefaultMessage("(Office)")
  @Meaning("Label for phone number at place of work")
  String office();

  @DefaultMessage("(Mobile)")
  @Meaning("Label for mobile phone number")
  String mobile();

  @DefaultMessage("(Inactive)")
  @Meaning("Shown when a user which is no longer in the system is displayed")
  String inactive();
}
