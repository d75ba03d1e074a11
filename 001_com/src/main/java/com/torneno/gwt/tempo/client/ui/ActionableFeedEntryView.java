/*
 * Contract for entry views with a simple action box and link, which report the action text to a
 * presenter on action and on blur.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.PostMessage;
import com.torneno.gwt.tempo.client.model.Link;

public interface ActionableFeedEntryView
{
  public interface Presenter
  {
    void onSimpleAction(final String value);
    void onSimpleActionBlur(final String value);
  }

  void setActionEventLink(final Link actionLink);

  PostMessage getSimpleAction();
}
