/*
 * Supplies localized button labels for OK, Cancel, Yes and No.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.i18n.client.Messages;

public interface AlertBoxText extends Messages
{
  String ok();
  String cancel();
  String yes();
  String no();
}
