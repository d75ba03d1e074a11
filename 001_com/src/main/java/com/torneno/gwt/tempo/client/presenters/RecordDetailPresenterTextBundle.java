/*
 * Supplies GWT Messages text for the record detail presenters: the title handed to feed error
 * handling.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.google.gwt.i18n.client.Messages;

public interface RecordDetailPresenterTextBundle extends Messages {

  @Meaning("Generic title for record dashboard errors")
  @DefaultMessage("Could Not Retrieve Record View")
  String genericErrorTitle();

}
