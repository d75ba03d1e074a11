/*
 * Renders a record page body from a UI configuration into its SailView. setBodyExpression builds a
 * fresh UIManager, renders the configuration to a widget and hands that widget to the view. Each
 * UIManager gets the place controller given to the constructor and the stacked modal dialog
 * manager taken from the factory. It also gets a submission listener whose onSubmit ignores the
 * submitted values and never calls the callback.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.gwt.components.ui.HasStackedModalDialogManager;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.designer.Parameter;
import com.torneno.gwt.tempo.client.designer.SubmissionListener;
import com.torneno.gwt.tempo.client.designer.UIManager;
import com.torneno.gwt.tempo.client.places.TempoPlaceHistoryMapper;
import com.torneno.gwt.tempo.client.views.SailView;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.type.cdt.UiConfigLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

public class RecordDetailBodyPresenter extends PresenterSupport<SailView> implements SailView.Presenter {

  /**
   * One instance is shared by every UIManager this class creates. The empty body neither reads the
   * parameter map nor invokes the SubmissionCallback.
   */
  private static final SubmissionListener NOOP_SUBMISSION_LISTENER = new SubmissionListener() {
    @Override
    public void onSubmit(Map<Parameter, Object> values, SubmissionCallback callback) {

    }
  };

  private final PlaceController placeController;
  private final StackedModalDialogManager stackedModalDialogManager;

  public RecordDetailBodyPresenter(Factory factory, PlaceController placeController) {
    super(factory.getRecordDetailBodyView());
    this.placeController = placeController;
    this.stackedModalDialogManager = factory.getStackedModalDialogManager();
  }

  /**
   * Each call builds its own UIManager, so nothing from an earlier render's manager carries over
   * into this one.
   */
  public void setBodyExpression(EventBus eventBus, UiConfigLike bodyConfig) {
    UIManager uiManager = createUiManager(eventBus);
    IsWidget rendered = uiManager.render(bodyConfig);
    view.setBody(rendered);
  }

  @VisibleForTesting
  UIManager createUiManager(EventBus eventBus) {
    return new UIManager(eventBus,
                         placeController,
                         NOOP_SUBMISSION_LISTENER,
                         TalsatraHistorian.get(),
                         GWT.<TempoPlaceHistoryMapper>create(TempoPlaceHistoryMapper.class),
                         new SimplePanel(),
                         null,
                         stackedModalDialogManager);

  }

  public interface Factory extends ClientResourceFactory, HasStackedModalDialogManager {
    SailView getRecordDetailBodyView();
  }
}
