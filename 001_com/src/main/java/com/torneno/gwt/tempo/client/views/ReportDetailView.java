/*
 * Contract for a report detail screen, bound by Guice to one shared ReportDetailViewImpl. Callers
 * set a title label and a body rendered from a designer Component. Recyclable lets the single
 * instance be reset between reports.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.components.Recyclable;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.place.shared.PlaceController;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Component includes:
 * <ul>
 *   <li>Header</li>
 *   <li>Body Content</li>
 * </ul>
 *
 */
@ImplementedBy(ReportDetailViewImpl.class)
@Singleton
public interface ReportDetailView extends IsView, Recyclable {

  /**
   * The parameter named headerConfig is the config that gets rendered as the body.
   */
  void setBody(Component headerConfig, EventBus eventBus, PlaceController placeController,
          StackedModalDialogManager tempoModalDialogManager);

  void setLabel(String label);

  interface Presenter {
  }
}
