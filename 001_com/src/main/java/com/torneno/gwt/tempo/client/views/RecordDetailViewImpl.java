/*
 * Composite view for a record detail screen, with a body panel for content and an optional header
 * panel above it. The header panel is created on the first setHeader call and filled with a widget
 * rendered from a designer Component by a new UIManager whose submission listener ignores every
 * submission. setContentMode adds or removes the list-content style on the body, and isFullWidth
 * reads that same style back, so the two stay in step. reset empties both panels but leaves them
 * in place for the next record.
 */
package com.torneno.gwt.tempo.client.views;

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
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

/**
 * Component includes:
 * <ul>
 *   <li>Optional Header</li>
 *   <li>Detail Content
 * </ul>
 *
 */
public class RecordDetailViewImpl extends Composite implements RecordDetailView {

  private final ViewResources.RecordDetailCss css = ViewResources.RESOURCES.recordDetailCss();
  private final FlowPanel mainPanel = new FlowPanel();
  private final SimplePanel recordDetailView = new SimplePanel();
  /**
   * Stays null until the first setHeader call. After that the panel is never removed: reset only
   * empties it, so later calls reuse it.
   */
  private SimplePanel header;

  public RecordDetailViewImpl() {
    mainPanel.add(recordDetailView);
    init();
  }

  @Override
  public void setHeader(Component headerConfig, EventBus eventBus, PlaceController placeController,
      StackedModalDialogManager stacked) {
    IsWidget view = renderConfig(headerConfig, eventBus, placeController, stacked);

    if (header == null) {
      header = new SimplePanel();
      header.addStyleName(css.header());
      // Index 0 puts the header above the body panel, which the constructor added first.
      mainPanel.insert(header, 0);
    }

    header.setWidget(view);
  }

  @Override
  public AcceptsOneWidget getContentContainer() {
    return recordDetailView;
  }

  private IsWidget renderConfig(Component headerConfig, EventBus eventBus, PlaceController placeController,
          StackedModalDialogManager stacked) {
    // Builds a new UIManager on each call, with its own detached SimplePanel, and returns whatever
    // render produces for the given config.
    return new UIManager(eventBus, placeController, NOOP_SUBMISSION_LISTENER, TalsatraHistorian.get(),
        GWT.<PlaceHistoryMapper>create(TempoPlaceHistoryMapper.class),
        new SimplePanel(),
        null, stacked).render(headerConfig);
  }

  // Submission listener placeholder for rendering a header
  private static final SubmissionListener NOOP_SUBMISSION_LISTENER = new SubmissionListener() {

    @Override
    public void onSubmit(Map<Parameter, Object> values, SubmissionCallback callback) {
    }
  };

  @Override
  public void init() {
    initWidget(mainPanel);
  }

  @Override
  public void reset() {
    recordDetailView.clear();
    if (header != null) {
      header.clear();
    }
  }

  @Override
  public void setContentMode(ContentMode mode) {
    // FORM takes the body back to full width by dropping the list style, and LIST narrows it by
    // adding the style.
    switch (mode) {
    case FORM:
      recordDetailView.removeStyleName(css.list_content());
      break;
    case LIST:
      recordDetailView.addStyleName(css.list_content());
      break;
    }
  }

  @Override
  public boolean isFullWidth() {
    // This is a substring test on the whole style-name string. For example, a body styled "a
    // list_content" reports false, and a body with only "a" reports true.
    return !recordDetailView.getStyleName().contains(css.list_content());
  }
}
