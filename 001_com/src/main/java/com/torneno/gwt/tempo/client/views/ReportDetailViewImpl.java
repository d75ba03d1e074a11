/*
 * Report detail view built from a UiBinder template that supplies a title label and a content
 * panel. setBody renders a designer Component through a new UIManager and puts the result in the
 * content panel, replacing any earlier body. The UIManager's submission listener ignores every
 * submission. reset empties the panel and sets the label to null, so the shared instance can be
 * reused for another report.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.gwt.components.ui.LabelComponent;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.designer.UIManager;
import com.torneno.gwt.tempo.client.places.TempoPlaceHistoryMapper;
import com.torneno.uidesigner.conf.Component;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

public class ReportDetailViewImpl extends Composite implements ReportDetailView {

  private static ReportDetailViewImplUiBinder uiBinder = GWT.create(ReportDetailViewImplUiBinder.class);

  /**
   * Both fields are set by createAndBindUi inside init, so they are null until the constructor has
   * run it.
   */
  @UiField SimplePanel content;
  @UiField LabelComponent reportHeaderTitle;

  public ReportDetailViewImpl() {
    init();
  }

  @Override
  public void setLabel(String labelText) {
    reportHeaderTitle.setLabel(labelText);
  }

  @Override
  public void setBody(Component headerConfig, EventBus eventBus, PlaceController placeController,
          StackedModalDialogManager tempoModalDialogManager) {

    IsWidget view = renderConfig(headerConfig, eventBus, placeController, tempoModalDialogManager);
    content.setWidget(view);
  }

  private IsWidget renderConfig(Component headerConfig, EventBus eventBus, PlaceController placeController,
          StackedModalDialogManager tempoModalDialogManager) {
    // Builds a new UIManager on each call, with its own detached SimplePanel, and returns whatever
    // render produces for the config.
    return new UIManager(eventBus, placeController, NOOP_SUBMISSION_LISTENER, TalsatraHistorian.get(),
        GWT.<PlaceHistoryMapper>create(TempoPlaceHistoryMapper.class),
        new SimplePanel(),
        null, tempoModalDialogManager).render(headerConfig);
  }

  // Submission listener placeholder for rendering the body
  private static final SubmissionListener NOOP_SUBMISSION_LISTENER = new SubmissionListener() {

    @Override
    public void onSubmit(Map<Parameter, Object> values, SubmissionCallback callback) {
    }
  };

  @Override
  public void init() {
    initWidget(uiBinder.createAndBindUi(this));
  }

  @Override
  public void reset() {
    content.clear();
    // Resets the title along with the body, so a recycled view does not show the previous report's
    // label.
    reportHeaderTitle.setLabel(null);
  }

  interface ReportDetailViewImplUiBinder extends UiBinder<Widget, ReportDetailViewImpl> {
  }
}
