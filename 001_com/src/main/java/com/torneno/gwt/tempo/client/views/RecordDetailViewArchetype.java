/*
 * Contract for a page that has a header component and a single content slot.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

public interface RecordDetailViewArchetype {

  /**
   * Takes the header component together with the event bus, place controller and stacked dialog
   * manager; getContentContainer returns the slot that holds one content widget.
   */
  void setHeader(final Component header, EventBus eventBus, PlaceController placeController, StackedModalDialogManager dialogManager);
  AcceptsOneWidget getContentContainer();
  
}
