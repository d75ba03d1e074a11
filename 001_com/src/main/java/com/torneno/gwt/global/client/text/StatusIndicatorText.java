/*
 * Declares four localized status strings, one per method, supplied through GWT Messages.
 */
package com.torneno.gwt.global.client.text;

import com.google.gwt.i18n.client.Messages;

public interface StatusIndicatorText extends Messages {

  String working();

  String workingPleaseWait();

  String stillWorking();

  String finishedWorking();

}
