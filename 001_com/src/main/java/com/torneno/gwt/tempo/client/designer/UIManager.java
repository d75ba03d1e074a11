package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.place.DismissalPlace;
import com.torneno.core.expr.exceptions.IllegalSailComponentUseException;
import com.torneno.core.expr.exceptions.InvalidParentException;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.OperationCompletedEvent;
import com.torneno.gwt.command.client.event.OperationInitiatedEvent;
import com.torneno.gwt.tempo.client.designer.dynamicui.interactivity.Interactivity;
import com.torneno.gwt.tempo.client.designer.events.UiBeforeRenderingEvent;
import com.torneno.gwt.tempo.client.ui.MobileFormViewImpl;
import com.torneno.gwt.ui.components.InformationPanel;
import com.torneno.tempo.common.Constants;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.UiComponentsDelta;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.LinkHelper;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.dom.client.Style;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.place.shared.PlaceHistoryMapper;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Owns one rendered UI inside a single panel: the data model, component store, focus services and,
 * for dynamic UIs, the reevaluation manager. These are rebuilt on every render, so any reference
 * taken from the getters goes stale after the next render or reset.
 */
public class UIManager {
  private static final Logger LOG = Logger.getLogger(UIManager.class.getName());

  private final SubmissionListener submissionListener;
  private final UIManagerEventBus eventBus;

  private UIReevaluationManager uiReevaluationManager;
  ComponentStoreImpl store;
  UIDataModel uiDataModel;
  private DefaultFocusService focusService;
  private FirstFocusService firstFocusService;

  private final SimplePanel topUiPanel;
  final PlaceController placeController;

  private boolean isDynamicUI = false;

  private final PlaceHistoryHandler.Historian talsatraHistorian;
  private final PlaceHistoryMapper placeHistoryMapper;
  private final LinkedList<EvaluateUiCommand> reevaluationQueue;

  private final Place previousPlace;
  private final DismissalPlace<?> dismissalPlace;
  private SAILBlockingUIHandler blockingUIHandler = new SAILBlockingUIHandler();
  private final StackedModalDialogManager stacked;

  public UIManager(EventBus eventBus, PlaceController placeController, SubmissionListener submissionListener,
          PlaceHistoryHandler.Historian talsatraHistorian, PlaceHistoryMapper placeHistoryMapper, SimplePanel panel, Place previousPlace,
          StackedModalDialogManager stacked) {
    this(eventBus, placeController, submissionListener, talsatraHistorian, placeHistoryMapper, panel, previousPlace, null, stacked);
  }

  public UIManager(EventBus eventBus, PlaceController placeController, SubmissionListener submissionListener,
          PlaceHistoryHandler.Historian talsatraHistorian, PlaceHistoryMapper placeHistoryMapper, SimplePanel panel,
          Place previousPlace, DismissalPlace<?> dismissalPlace, StackedModalDialogManager stacked) {

    this.submissionListener = submissionListener;
    this.placeController = placeController;

    // Handlers registered through the wrapper are scoped to this instance, so submit clicks and
    // before-render events raised for other UIManagers on the shared bus do not reach this one. A
    // null bus fails here, before anything is wired.
    this.eventBus = new UIManagerEventBus(Preconditions.checkNotNull(eventBus), this);
    this.eventBus.addScopedHandler(SubmitButtonClicked.TYPE, new SubmitButtonClickedHandlerImpl());

    // Before the UI is re-rendered, the panel's current height is pinned. This stops the page
    // collapsing while the old widget is swapped out, and update() releases the pin afterwards.
    this.eventBus.addScopedHandler(UiBeforeRenderingEvent.TYPE, new UiBeforeRenderingEvent.UiBeforeRenderingHandler() {
      @Override
      public void onBeforeRenderUi(UiConfigLike uiConfig) {
        prepareForUiUpdate();
      }
    });

    this.talsatraHistorian = talsatraHistorian;
    this.placeHistoryMapper = placeHistoryMapper;
    reevaluationQueue = new LinkedList<EvaluateUiCommand>();
    this.previousPlace = previousPlace;
    this.dismissalPlace = dismissalPlace;
    this.topUiPanel = panel;
    this.stacked = stacked;
    // Gets the unwrapped bus, not the scoped wrapper.
    this.stacked.setEventBus(eventBus);
  }

  /**
   * This method renders the component configuration passed to it and the component configuration can be
   * one of the following:
   * 1. A legacy form layout component configuration.
   * 2. The UiConfigLike object, whose ui is either a component or a delta of modified components.
   */
  public IsWidget render(Component config) {
    // A delta of modified components is applied to the current UI, which is kept as it is.
    if (store != null && config instanceof UiConfigLike
        && ((UiConfigLike) config).getUi() instanceof UiComponentsDelta) {
      partialRebuild((UiComponentsDelta) ((UiConfigLike) config).getUi());
      uiDataModel.setLinks(((UiConfigLike) config).getLinks());
      return topUiPanel;
    }

    // Otherwise the old widget is removed first, and every per-UI service is then replaced. A full
    // render never reuses models or components from the previous UI.
    clearTopUiPanel();

    uiDataModel = new UIDataModel(blockingUIHandler);
    firstFocusService = new FirstFocusService();
    focusService = new DefaultFocusService(eventBus, stacked, firstFocusService);
    store = new ComponentStoreImpl(uiDataModel, eventBus, placeController, focusService,
        placeHistoryMapper);

    // The store and the first-focus service refer to each other, so the store is injected after
    // both exist.
    firstFocusService.setStore(store);

    topUiPanel.addStyleName(getUiStyling());

    List<LinkLike> links;
    if (config instanceof UiConfigLike) {
      // The flag is only ever set to true here and is never cleared, not even by reset(). Once
      // this manager has rendered a UiConfigLike, the legacy submit path and client-side
      // validation stay off for good.
      isDynamicUI = true;

      // Drop any reevaluation commands still queued from a previous UI.
      reevaluationQueue.clear();

      // Initialize interactivity logic
      new Interactivity(eventBus, store, focusService, reevaluationQueue);

      SailAppUtil sailAppUtil = GWT.create(SailAppUtil.class);
      uiReevaluationManager = new UIReevaluationManager(this, eventBus, (UiConfigLike) config,
          uiDataModel, reevaluationQueue, blockingUIHandler, talsatraHistorian, sailAppUtil, stacked);

      final UiConfigLike uiConfig = (UiConfigLike) config;
      links = uiConfig.getLinks();
      if (uiConfig.getUi() instanceof Component) {
        firstFocusService.setFirstFocusField((Component) uiConfig.getUi());
        // The UiConfigLike wrapper is swapped for its inner component, so the build below works on
        // the component itself.
        config = (Component) uiConfig.getUi();
      } else if (uiConfig.getUi() instanceof UiComponentsDelta) {
        // Only the modified components are rebuilt; the existing top-level UI is kept.
        partialRebuild((UiComponentsDelta) uiConfig.getUi());
        uiDataModel.setLinks(links);
        return topUiPanel;
      } else {
        throw new UnsupportedOperationException("Unable to render ui field: " + uiConfig.getUi());
      }
    } else {
      // Anything that is not a UiConfigLike must be a LegacyJsonFormLayout, or this cast throws
      // ClassCastException.
      LegacyJsonFormLayout layout = (LegacyJsonFormLayout) config;
      links = layout.getLinks();
    }
    uiDataModel.setLinks(links);

    IsWidget ui;
    try {
      ui = store.buildTopLevelComponent(config);
    } catch (RuntimeException e) {
      // Only these two rendering errors are turned into an in-place error panel. Every other
      // runtime exception is rethrown to the caller.
      if ((e instanceof InvalidParentException) || (e instanceof IllegalSailComponentUseException)) {
        // these are the only runtime exceptions we should be interested in as this is a UI rendering problem.
        final InformationPanel errorPanel = new InformationPanel();
        errorPanel.setDisplayAsErrorPanel();
        errorPanel.setCaption(e.getLocalizedMessage());
        ui = errorPanel;
      } else {
        throw e;
      }
    }
    update(ui);

    return topUiPanel;
  }

  void clearTopUiPanel() {
    topUiPanel.clear();
  }

  void update(IsWidget widget) {
    LOG.log(Level.FINE, "About to set a new UI");
    // The top-most panel is responsible holding the top FormWidget so it takes up the full height.
    topUiPanel.setWidget(widget);
    LOG.log(Level.FINE, "UI set");

    // NB: This sets the height style back to default. The method call must follow topUiPanel.setWidget()
    // so the reset applies to the panel holding the new widget.
    resetPanelHeight();
  }

  /**
   * Returns null when any component fails validation, which blocks submission. Otherwise it
   * returns only the parameters that have a save-to target. Dynamic UIs skip client-side
   * validation, so for them every parameter counts as valid.
   */
  private Map<Parameter, Object> extractExternalParametersAndValidate(Map<Parameter, Object> parameters) {
    boolean allValid = true;
    if (!isDynamicUi()) {
      for (Parameter param : parameters.keySet()) {
        Set<ComponentModelImpl<?, ?>> models = uiDataModel.getComponentModels(param);
        for (ComponentModelImpl<?, ?> model : models) {
          model.clearInvalid();
          // The non-short-circuit & makes validate() run on every model, so all invalid fields get
          // flagged and not just the first one.
          allValid = allValid & model.validate();
        }
      }
    }

    if (allValid) {
      Map<Parameter, Object> submissionValues = new HashMap<Parameter, Object>();
      for (Parameter param : parameters.keySet()) {
        if (param.hasSaveValueTo()) {
          submissionValues.put(param, parameters.get(param));
        }
      }
      return submissionValues;
    }
    return null;// can't submit if there are invalid components.
  }

  public final boolean isDynamicUi() {
    return isDynamicUI;
  }

  /*
   * Receives the outcome of validating the values collected by getValues.
   */
  public interface ValidValuesCallback {
    public void onValidValues(Map<Parameter, Object> submissionValues, SubmissionListener.SubmissionCallback callback);

    public void onValidationFailure();
  }

  public void getValues(final ValidValuesCallback callback) {
    Statistics.checkpoint("uidesigner", "submission", "start");
    eventBus.fireEvent(new OperationInitiatedEvent());

    uiDataModel.getValues(uiDataModel.getParameters(), new UIDataModel.ValueCallback() {
      // GWT.create runs once per callback instance, when getValues is called.
      private final MobileFormViewImpl.TextBundle SHARED_TEXT_BUNDLE = GWT.create(MobileFormViewImpl.TextBundle.class);

      @Override
      public void onValuesReady(final Map<Parameter, Object> values) {
        try {
          if (isDynamicUi()) {
            UiConfigLike uiConfig = uiReevaluationManager.getUiConfig();
            LinkLike saveToLink = LinkHelper.find(
                Constants.LinkRel.SELF,
                uiConfig.getLinks(),
                LinkHelper.Method.PUT);

            // When there is no save link, the method returns early without calling either callback
            // method. The finally block still fires OperationCompletedEvent, so the busy state is
            // cleared.
            if (saveToLink == null) {
              LOG.warning("Cannot save task: no link to navigate to. "
                  + "Expected link with rel=\"self\" and method=\"PUT\" attributes");
              return;
            }

            String successMessage = SHARED_TEXT_BUNDLE.formSaved();
            // A dynamic UI is saved by sending a server evaluation to the self/PUT link with an
            // empty list. The ValidValuesCallback is never invoked on this path.
            EvaluateUiCommand cmd = new EvaluateUiCommand(uiConfig, saveToLink, Lists.newArrayList(), successMessage);
            uiReevaluationManager.getRequestHandler().doServerEvaluation(cmd, Scheduler.get());
            return;
          }

          Map<Parameter, Object> submissionValues = extractExternalParametersAndValidate(values);
          if (submissionValues != null) {
            callback.onValidValues(submissionValues, new SubmissionCallbackImpl(uiDataModel, values.keySet()));
        } else {
          callback.onValidationFailure();
          }
        } finally {
          // Runs on every path, including the early returns and exceptions, so each
          // OperationInitiatedEvent fired above is matched by exactly one completion event.
          eventBus.fireEvent(new OperationCompletedEvent());
          Statistics.checkpoint("uidesigner", "submission", "stop");
        }
      }
    });
  }

  /*
   * Handles submit button clicks by validating the values and passing them to the SubmissionListener.
   */
  private class SubmitButtonClickedHandlerImpl implements SubmitButtonClickedHandler {
    @Override
    public void onButtonClicked(SubmitButtonClicked event) {

      // Dynamic UIs are not submitted through this handler
      if (isDynamicUi()) {
        return;
      }

      Statistics.checkpoint("uidesigner", "submission", "start");
      eventBus.fireEvent(new OperationInitiatedEvent());

      uiDataModel.getValues(uiDataModel.getParameters(), new UIDataModel.ValueCallback() {
        @Override
        public void onValuesReady(Map<Parameter, Object> values) {
          try {
            Map<Parameter, Object> submissionValues = extractExternalParametersAndValidate(values);
            // On validation failure this path notifies no one. The components that failed
            // validate() have already been marked invalid.
            if (submissionValues != null) {
              submissionListener.onSubmit(submissionValues,
                  new SubmissionCallbackImpl(uiDataModel, values.keySet()));
            }
          } finally {
            eventBus.fireEvent(new OperationCompletedEvent());
            Statistics.checkpoint("uidesigner", "submission", "stop");
          }
        }
      });
    }
  }

  /**
   * Default implementation of SubmissionListener.SubmissionCallback that can be used in multiple spots.
   */
  private static class SubmissionCallbackImpl implements SubmissionListener.SubmissionCallback {
    final private Set<Parameter> submittedParameters;
    final private UIDataModel uiDataModel;

    private SubmissionCallbackImpl(UIDataModel uiDataModel, Set<Parameter> submittedParameters) {
      this.uiDataModel = uiDataModel;
      this.submittedParameters = submittedParameters;
    }

    @Override
    public void onSuccess() {
      // nothing to do here
    }

    @Override
    public void onValidationFailure(Map<String, GwtValidationMessage> messages) {
      // A server message whose key matches no submitted parameter name is ignored.
      for (Map.Entry<String, GwtValidationMessage> entry : messages.entrySet()) {
        String paramName = entry.getKey();
        Parameter p = getParameterByName(paramName);
        if (p == null) {
          continue;
        }
        for (ComponentModelImpl<?, ?> model : uiDataModel.getComponentModels(p)) {
          model.setInvalid(messages.get(paramName));
        }
      }
    }

    private Parameter getParameterByName(String name) {
      for (Parameter p : submittedParameters) {
        // Linear search over the submitted parameters. If two parameters share a name, the first
        // one found wins.
        if (p.getName().equals(name)) {
          return p;
        }
      }
      return null;
    }

    @Override
    public void onFailure(ErrorCodeException e) {
      // nothing to do here
    }
  }

  PlaceController getPlaceController() {
    return placeController;
  }

  UIDataModel getUIDataModel() {
    return uiDataModel;
  }

  ComponentStore getComponentStore() {
    return this.store;
  }

  PlaceHistoryMapper getPlaceHistoryMapper() {
    return this.placeHistoryMapper;
  }

  PlaceHistoryHandler.Historian getHistorian() {
    return this.talsatraHistorian;
  }

  Place getPreviousPlace() {
    return previousPlace;
  }

  DismissalPlace<?> getDismissalPlace() {
    return dismissalPlace;
  }

  /**
   * @return theme-based styles to be applied to the top-level UI panel.
   */
  String getUiStyling() {
    return TempoResources.TEMPO_CSS.tempo().talsatraUi();
  }

  /**
   * Fixes the top-level panel's height to its current height before the UI is re-rendered.
   */
  public void prepareForUiUpdate() {
    // The height is read before any styling change, so the pinned value is the height as currently
    // laid out, in pixels.
    int previousHeight = topUiPanel.getOffsetHeight();
    topUiPanel.getElement().getStyle().setHeight(previousHeight, Style.Unit.PX);
  }

  /**
   * Resets the top-most panel to its default behavior where the panel's height is auto.
   */
  void resetPanelHeight() {
    Style topStyle = topUiPanel.getElement().getStyle();
    // The height is set to "auto" rather than removed, which overrides the pixel height set by
    // prepareForUiUpdate().
    topStyle.setProperty("height", "auto");
  }

  /**
   * Resets the internal state of this UI Manager completely. This includes the focus service, the UI Data Model
   * and the component store. It blows away the contents of the panel. After this method has been called a
   * new UI can be rendered to the same panel.
   */
  public void reset() {
    // Each of these services must already exist, so reset() throws NullPointerException if
    // render() has never been called.
    focusService.reset();
    firstFocusService.reset();
    reevaluationQueue.clear();
    store.reset();
    uiDataModel.reset();
    // The next UI gets a fresh blocking handler.
    blockingUIHandler = new SAILBlockingUIHandler();
    resetPanelHeight();
    clearTopUiPanel();
  }

  /**
   * Execute an evaluation command.
   * @param command Evaluation command to be executed
   */
  public void evaluate(final EvaluateUiCommand command) {
    // Only valid after a UiConfigLike has been rendered. Before that, uiReevaluationManager is
    // null.
    uiReevaluationManager.evaluate(command, Scheduler.get());
  }

  /**
   * A partial rebuild is done when we receive a minimal ui and wish to reuse existing components, rather than
   * build them from scratch each time
   * @param delta expresses the components we wish to be updated.
   */
  public void partialRebuild(final UiComponentsDelta delta) {
    // Delegates to the current store. The delta is applied to whatever components that store
    // holds.
    getComponentStore().partialRebuild(delta.getModifiedComponents());
  }

  /**
   * Return set of dirty component ID's
   */
  public Set<String> getDirtyComponents() {
    return store.getDirtyComponents();
  }

  /**
   * Clear out store's dirty component state
   */
  public void clearDirtyComponents() {
    store.clearDirtyComponents();
  }

}
