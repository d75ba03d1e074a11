/*
 * Keeps the server-driven UI in step with user edits. Each value change becomes a list of save
 * requests sent in an evaluate command. Commands wait in a shared queue, whose head is the one in
 * flight. New commands are either fired, held or merged into the last pending one. When a response
 * arrives, the handler stores the returned UI config. It then navigates away, rebuilds part or all
 * of the UI, or shows it as a modal dialog. Finally it folds any commands that piled up meanwhile
 * into one new request.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.StackedModalDialogManager;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.talsatra.sail.client.place.DismissalPlace;
import com.torneno.core.expr.exceptions.IllegalSailComponentUseException;
import com.torneno.core.expr.exceptions.InvalidParentException;
import com.torneno.core.expr.portable.cdt.WorkingIndicatorStyle;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.CommandCompletedEvent;
import com.torneno.gwt.command.client.event.CommandInvokedEvent;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.global.client.DirtyFormHandler;
import com.torneno.gwt.global.client.event.FatalErrorEvent;
import com.torneno.gwt.global.client.event.FatalErrorEventHandler;
import com.torneno.gwt.tempo.client.TalsatraCSRFSimpleRemoteLogHandler;
import com.torneno.gwt.tempo.client.designer.events.UiBeforeRenderingEvent;
import com.torneno.gwt.tempo.client.designer.events.UiFinishedRenderingEvent;
import com.torneno.gwt.tempo.client.designer.events.UiTransitionEndEvent;
import com.torneno.gwt.tempo.client.events.FormReadyEvent;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.tempo.client.places.HasForm;
import com.torneno.gwt.tempo.client.places.RecordActionFormPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.places.TasksPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.InformationPanel;
import com.torneno.gwt.ui.events.ProcessStartedEvent;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.tempo.common.Constants;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.ButtonWidget;
import com.torneno.type.cdt.GridLink;
import com.torneno.type.cdt.HasAtomicUpdates;
import com.torneno.type.cdt.HasWorkingIndicatorStyle;
import com.torneno.type.cdt.LegacyFormComponent;
import com.torneno.type.cdt.LinkLike;
import com.torneno.type.cdt.SaveRequest;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.torneno.type.cdt.UiComponentsDelta;
import com.torneno.type.cdt.UiConfigLike;
import com.torneno.uidesigner.conf.Component;
import com.torneno.uidesigner.conf.FormUi;
import com.torneno.uidesigner.conf.LinkHelper;
import com.torneno.uidesigner.conf.UiConfigBackedForm;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceHistoryHandler;
import com.google.gwt.regexp.shared.MatchResult;
import com.google.gwt.regexp.shared.RegExp;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.Timer;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.xml.namespace.QName;

class UIReevaluationManager {
  private static final Logger LOG = Logger.getLogger(UIReevaluationManager.class
      .getName());

  /**
   * Compared against the action attribute of the "next" link to pick how a dismissal place
   * completes and whether a task is promised to the tasks list.
   */
  private static final String ACTION_GO_BACK = "GO_BACK";
  private static final String ACTION_UNACCEPT = "UNACCEPT";
  private static final String ACTION_REASSIGN = "REASSIGN";

  /**
   * Key looked up in the returned UI config's foreign attributes; its value is parsed as a long to
   * announce a started process.
   */
  private static final QName PROCESS_ID = new QName("processId");


  /**
   * Supplied by the caller. The head is the command sent and awaiting a response; later entries
   * are still pending. Commands are added by evaluate, removed on success or failure, and merged
   * by squashPendingRequests.
   */
  private final LinkedList<EvaluateUiCommand> reevaluationQueue;
  private final UIManager uiManager;
  private final UIManagerEventBus eventBus;
  private UiConfigLike uiConfig;
  private final RequestHandler requestHandler = new RequestHandler();
  private final ResponseHandler responseHandler = new ResponseHandler();
  private final SAILBlockingUIHandler blockingUIHandler;
  private final PlaceHistoryHandler.Historian talsatraHistorian;
  /**
   * True from the point a successful response starts rendering until finishReevaluation runs.
   * While it is set, new commands are only queued, never fired or merged.
   */
  private boolean isUiBeingUpdated;
  private final StackedModalDialogManager stacked;
  private final SailAppUtil sailAppUtil;

    public UIReevaluationManager(final UIManager uiManager,
                               final UIManagerEventBus eventBus,
                               final UiConfigLike initialUiConfig,
                               final UIDataModel uiDataModel,
                               final LinkedList<EvaluateUiCommand> reevaluationQueue,
                               final SAILBlockingUIHandler blockingUIHandler,
                               final PlaceHistoryHandler.Historian talsatraHistorian,
                               final SailAppUtil sailAppUtil,
                               final StackedModalDialogManager stacked) {
    this.uiManager = uiManager;
    this.eventBus = eventBus;
    this.uiConfig = initialUiConfig;
    this.reevaluationQueue = reevaluationQueue;
    this.blockingUIHandler = blockingUIHandler;
    this.talsatraHistorian = talsatraHistorian;
    this.sailAppUtil = sailAppUtil;
    this.stacked = stacked;
    // Every model value change now flows into RequestHandler.onValueChange, which starts the
    // save-and-reevaluate cycle.
    uiDataModel.addValueChangeHandler(requestHandler);
    addFatalErrorEventHandler(eventBus);
  }

  /**
   * On a fatal error all stacked modal dialogs are closed, so none is left open over the error.
   */
  protected void addFatalErrorEventHandler(final UIManagerEventBus eventBus) {
    eventBus.addHandler(FatalErrorEvent.TYPE, new FatalErrorEventHandler() {
      @Override
      public void onFatalError(final FatalErrorEvent event) {
        stacked.clearAllDialogs();
      }
    });

  }

  /**
   * Attaches the manager's dirty components before sending. Each fired command gets its own
   * BlockingResponseHandler on the bus, wrapping responseHandler, so the response reaches
   * ResponseHandler.
   */
  protected void fireEvaluateUiCommand(final EvaluateUiCommand reevaluationRequest) {
    reevaluationRequest.addDirtyComponents(uiManager.getDirtyComponents());
    eventBus.addHandler(ResponseEvent.TYPE,
        blockingUIHandler.new BlockingResponseHandler(eventBus, reevaluationRequest, responseHandler));

    eventBus.fireEvent(reevaluationRequest);
  }

  /**
   * Turns model value changes into save requests and decides whether they need a new server call
   * or can replace a pending one.
   */
  protected class RequestHandler implements UIDataModel.ValueChangeHandler {

    /**
     * Only parameters with a save target produce a request, and every request carries the same
     * value. A null value becomes a NULL long typed value. Any other value must already be a
     * TypedValue, or the cast throws. If no parameter has a save target, nothing is sent.
     */
    @Override
    public void onValueChange(final String componentId, final Object value, final Parameter... updatedParams) {
      final List<SaveRequest> updates = Lists.<SaveRequest> newLinkedList();
      final EnumSet<WorkingIndicatorStyle> workingIndicatorStyles = EnumSet.noneOf(WorkingIndicatorStyle.class);

      for (final Parameter updatedParam : updatedParams) {
        if (updatedParam.hasSaveValueTo()) {
          final Set<ComponentModelImpl<?,?>> componentModels = uiManager.getUIDataModel()
              .getComponentModels(updatedParam);
          // A save is atomic if any component model bound to this parameter has a configuration
          // implementing HasAtomicUpdates. Atomic saves are never merged by canSquashUpdates.
          boolean atomic = false;
          for (final ComponentModelImpl model: componentModels) {
            final Object object = model.getConfiguration();
            if (object instanceof HasAtomicUpdates) {
              atomic = true;
              break;
            }
          }

          final SaveRequest request = new SaveRequest(GWTSystem.get().getDatatypeProvider());
          request.setSaveInto(Collections.singletonList(updatedParam.getName()));
          request.setValue(null == value ? new TypedValue(TalsatraTypeLong.NULL) : (TypedValue) value);
          request.setAtomic(atomic);
          updates.add(request);
          workingIndicatorStyles.addAll(getWorkingStyleIndicators(updatedParam));
        }
      }

      if (!updates.isEmpty()) {
        showWorkingIndicator(componentId, updates, workingIndicatorStyles);
      }
    }

    /**
     * Collects the indicator styles asked for by the components bound to a parameter. A styled
     * configuration gives its own style, with DEFAULT as fallback. Unstyled buttons, grid links
     * and news-entry links give REGULAR. Any other component adds nothing.
     */
    private EnumSet<WorkingIndicatorStyle> getWorkingStyleIndicators(final Parameter updatedParam) {
      final EnumSet<WorkingIndicatorStyle> workingIndicatorStyles = EnumSet.noneOf(WorkingIndicatorStyle.class);
      //check if the parameter was from a component model that provided working indicator styling
      final Set<ComponentModelImpl<?, ?>> models = uiManager.getUIDataModel().getComponentModels(updatedParam);
      for (final ComponentModelImpl<?, ?> model: models) {
        if (model != null) {
          if (model.getConfiguration() instanceof HasWorkingIndicatorStyle) {
            final HasWorkingIndicatorStyle config = (HasWorkingIndicatorStyle) model.getConfiguration();
            workingIndicatorStyles.add(config.getWorkingIndicatorStyle(WorkingIndicatorStyle.DEFAULT));
          } else { // buttons and links without a configured style use the "regular" style
            final boolean isButton = model.getConfiguration() instanceof ButtonWidget;
            final boolean isLink = model.getConfiguration() instanceof GridLink;
            final boolean isTempoNewsEntryLink = model.getConfiguration() instanceof TempoNewsEntryLink;
            if (isButton || isLink || isTempoNewsEntryLink) {
              workingIndicatorStyles.add(WorkingIndicatorStyle.REGULAR);
            }
          }
        }
      }
      return workingIndicatorStyles;
    }


    private void showWorkingIndicator(final String componentId, final List<SaveRequest> updates,
        final EnumSet<WorkingIndicatorStyle> workingIndicatorStyles) {
      // A REGULAR style from any bound component wins. For example, a button (REGULAR) plus a
      // plain field (no style) gives the regular indicator. With no REGULAR entry the command asks
      // for the lightweight one.
      final boolean showRegularIndicator = workingIndicatorStyles.contains(WorkingIndicatorStyle.REGULAR);
      final EvaluateUiCommand cmd = new EvaluateUiCommand(uiConfig, componentId, updates);
      cmd.setShowLightweightIndicator(!showRegularIndicator);

      doServerEvaluation(cmd, Scheduler.get());
    }

    /**
     * Possibly skips reevaluating if the requests are contorted just right to allow this
     */
    void doServerEvaluation(final EvaluateUiCommand reevaluationRequest, final Scheduler scheduler) {
        // A merged request is dropped here and never reaches the queue.
        if (tryToSquashMultipleContiguousSaves(reevaluationRequest.getUpdates())) {
            return;
        }
        evaluate(reevaluationRequest, scheduler);
    }

    /**
     * This method will determine if the last request in queue can be squashed by a new request, and if so
     * return true for our "can we just not bother with this one" indicator
     * @return whether or not we can skip doing the new request, because we are happy with the old request
     */
    private boolean tryToSquashMultipleContiguousSaves(final List<SaveRequest> updates) {
        // Merging needs at least two queued commands: one in flight and one pending. The in-flight
        // head is never changed. While the UI is being rendered, nothing is merged.
        if (reevaluationQueue.size() > 1 && !isUiBeingUpdated) {
            final EvaluateUiCommand lastPendingRequest = reevaluationQueue.getLast();
            if (canSquashUpdates(updates, lastPendingRequest.getUpdates())) {
                // The pending command's updates are swapped for the newer ones. For example,
                // typing "a" then "ab" into one field while a request is in flight leaves a single
                // pending save of "ab".
                lastPendingRequest.setUpdates(updates);
                return true;
            }
        }
        return false;
    }

    /*
     * Checks that both lists have the same size, save into the same targets in the same order,
     * carry different values and contain no atomic saves.
     */
    private boolean canSquashUpdates(final List<SaveRequest> u1, final List<SaveRequest> u2) {
        // Order matters: targets are compared position by position, so the same targets listed in
        // a different order are not merged.
        final int u1Size = u1.size();
        if (u1Size != u2.size()) {
            return false;
        }
        for (int i = 0; i < u1Size; i++) {
            if (!Objects.equal(u1.get(i).getSaveInto(), u2.get(i).getSaveInto())) {
                return false;
            }
        }
        //here we are comfortable that both are the same length, and have the SAME list of components saved to, so we can use
        //a update to instead signal an alteration
        for (int i = 0; i < u1Size; i++) {
            final SaveRequest u1SaveRequest = u1.get(i);
            final SaveRequest u2SaveRequest = u2.get(i);
            // Equal values at any position block the merge, as does an atomic save on either side.
            if (Objects.equal(u1SaveRequest.getValue(), u2SaveRequest.getValue())) {
                return false;
            }
            if (u1SaveRequest.isAtomic() || u2SaveRequest.isAtomic()) {
                return false;
            }
        }
        //at this point, both u1 and u2 are lists of the same size, for the same contiguous properties
        return true;
    }
  }

  /**
   * Handles the server's answer to the command at the head of the queue.
   */
  protected class ResponseHandler extends CommandCallbackAdapter<EvaluateUiResponse> {
    @Override public void onCatch(final Class<EvaluateUiResponse> responseClass, final ErrorCodeException e) {
      super.onCatch(responseClass, e);
    }

    @Override public void onFailure(final Class<EvaluateUiResponse> responseClass, final ErrorCodeException e) {
      super.onFailure(responseClass, e);
      // With only the in-flight command queued, the queue is emptied and the error is shown, or
      // logged remotely when there is no error. With more queued, the failed head is dropped by
      // squashPendingRequests and the rest are sent together. An already empty queue gets only the
      // base handling.
      if (reevaluationQueue.size() == 1) {
        reevaluationQueue.clear();
        if (e != null) {
          AlertBox.show(e);
        } else {
          final LogRecord logRecord = new LogRecord(
              Level.SEVERE,
              "Swallowed an error with no error code. ResponseClass: " + responseClass.toString());
          new TalsatraCSRFSimpleRemoteLogHandler().publish(logRecord);
        }
      } else if (reevaluationQueue.size() > 1) {
        squashPendingRequests();
      }
    }

    /**
     * The returned config replaces uiConfig before anything else, so later steps and getUiConfig
     * see the new state.
     */
    @Override
    public void onSuccess(final EvaluateUiResponse result) {
      LOG.log(Level.FINE, "About to process the response.");
      uiConfig = result.getUiConfig();
      sailAppUtil.handleNewUrl(uiConfig, talsatraHistorian);
      final Object ui = uiConfig.getUi();

      LinkLike nextLink = LinkHelper.find(Constants.LinkRel.NEXT, uiConfig.getLinks());
      final Object processId = uiConfig.getForeignAttributes().get(PROCESS_ID);
      // A started process is announced when the response has status 201 or the "next" link is "#".
      // A process id that does not parse as a long is only logged.
      if (processId != null &&
          (result.getStatusCode() == 201
          || (nextLink != null && "#".equals(nextLink.getHref())))) {
        try {
          eventBus.fireEvent(new ProcessStartedEvent(Long.parseLong((String) processId)));
        } catch (final Exception e) {
          LOG.log(Level.WARNING, "Could not fire ProcessStartedEvent.");
        }
      }

      // A legacy form leaves this UI. The next place depends on the type of the previous place,
      // and any other type is cast to TempoPlace. History handling is paused around the navigation
      // and always restored by the finally block.
      if (ui instanceof LegacyFormComponent) {
        uiManager.reset();
        final FormUi<?> form = UiConfigBackedForm.get(uiConfig);
        Place nextPlace;
        final Place previousPlace = uiManager.getPreviousPlace();
        if (previousPlace instanceof ActionsPlace) {
          nextPlace = new ActionsPlace(form.getTitle(), form, (ActionsPlace)previousPlace);
        } else if (previousPlace instanceof TasksPlace) {
          nextPlace = new TaskDetailPlace(form, (TasksPlace)previousPlace, false);
        } else if (previousPlace instanceof RecordViewPlace) {
          nextPlace = new RecordActionFormPlace(form, (RecordViewPlace)previousPlace, (RecordViewPlace)previousPlace);
        } else {
            nextPlace = new ActionsPlace(form.getTitle(), form, (TempoPlace)previousPlace);
        }

        try {
          TalsatraHistorian.setIgnoreHistoryChanges(true);
          uiManager.placeController.goTo(nextPlace);
        } finally {
          TalsatraHistorian.setIgnoreHistoryChanges(false);
        }
        return;
      } else if(handleNextPlaceAndPromisedTask(nextLink)) {
          String nextLinkTitle = (nextLink != null && !Strings.isNullOrEmpty(nextLink.getTitle()) ? nextLink.getTitle() : null);
          eventBus.fireEvent(new UiTransitionEndEvent(nextLinkTitle));
          uiManager.reset();
          return;
      }

      // Removes the command this response answers. It must happen before finishReevaluation, which
      // treats anything still queued as pending.
      reevaluationQueue.remove();

      if (result.getStatusCode() == 201) {
        uiManager.reset();
      }

      LOG.fine("Clearing parameters");
      uiManager.getUIDataModel().setLinks(uiConfig.getLinks());
      // Set before rendering so edits made during it are queued, not fired.
      isUiBeingUpdated = true;
      final SailUiFacade sailUi = sailUi();

      final String bannerText = sailUi.getBannerText();
      if(StringUtils.isNotBlank(bannerText))  {
        AlertBox.inlineConfirmationMessage(bannerText);
      }

      // A refresh reloads the whole page. The code still runs on to render afterwards.
      if (sailUi.shouldRefresh()) {
        Window.Location.reload();
      }
      eventBus.fireScopedEvent(new UiBeforeRenderingEvent(uiConfig));

      // A delta response updates only the changed components. It then finishes like a full render,
      // but resets the panel height and sends no FormReadyEvent.
      if (ui instanceof UiComponentsDelta) {
        uiManager.partialRebuild((UiComponentsDelta) ui);
        finishReevaluation();
        eventBus.fireScopedEvent(new UiFinishedRenderingEvent());
        uiManager.resetPanelHeight();
        return;
      }

      // A non-modal UI replaces the top panel; a modal one is drawn over it as a dialog.
      if (!sailUi.isModal()) {
        uiManager.clearTopUiPanel();
      }

      IsWidget newUI;
      try {
        newUI = uiManager.getComponentStore().buildTopLevelComponent((Component)ui);
       } catch(RuntimeException e) {
      // Only invalid-parent and illegal-component errors become an error panel in place of the UI;
      // any other runtime exception is rethrown.
      if (!(e instanceof InvalidParentException || e instanceof IllegalSailComponentUseException)) {
        throw e;
      }
      final InformationPanel ip = new InformationPanel();
      ip.setDisplayAsErrorPanel();
      ip.setCaption(e.getLocalizedMessage());
      newUI = ip;
    }

    if (sailUi.isModal()) {
      sailUi.renderWithOrderedDialogIds(uiManager.getUiStyling(), newUI.asWidget());
    } else {
       stacked.clearAllDialogs();
      uiManager.update(newUI);
    }

    eventBus.fireScopedEvent(new UiFinishedRenderingEvent());

    finishReevaluation();

    eventBus.fireEvent(new FormReadyEvent(UiConfigBackedForm.get(uiConfig)));
  }

  /**
   * Runs after every render. When more commands were queued during the update, they are merged and
   * sent. Otherwise the dirty components are cleared, because the server has seen them all.
   */
  private void finishReevaluation() {
    sailAppUtil.handleActions(uiConfig, uiManager);
    isUiBeingUpdated = false;

    if (reevaluationQueue.size() > 0) {
    // some requests enqueued up while UI was
    // being updated
    squashPendingRequests();
    } else {
    uiManager.clearDirtyComponents();
    }
  }

    /**
     * Builds the facade from the current uiConfig, so call it only after the config has been
     * replaced.
     */
    private SailUiFacade sailUi() {
      return SailUiFacade.get(uiConfig, stacked);
    }

  /**
   * Collapses all pending requests into the oldest request in the queue.
   *
   * The combined request shows a lightweight working indicator only if every
   * merged pending request asked for a lightweight indicator.
   */
  private void squashPendingRequests() {
    // Reached with at least one queued command.
    final boolean fine = LOG.isLoggable(Level.FINE);
    if (fine) {
      LOG.log(Level.FINE, "We've got " + reevaluationQueue.size() + " pending requests");
    }
    // The oldest remaining command gathers every later command's updates, in queue order. For
    // example, pending [B, C] becomes B with B's updates followed by C's.
    final EvaluateUiCommand nextReevaluation = reevaluationQueue.remove();

    // Starts true and is ANDed only with the commands removed after the first. One command wanting
    // the regular indicator makes the merged one regular.
    boolean lightweight = true;
    while (reevaluationQueue.size() > 0) {
      final EvaluateUiCommand pending = reevaluationQueue.remove();
      lightweight = lightweight && pending.showLighweightIndicator();
      nextReevaluation.getUpdates().addAll(pending.getUpdates());
    }
    nextReevaluation.setShowLightweightIndicator(lightweight);

    // use the context from the last server response
    // for the combined request
    final TypedValue lastContextFromServer = uiConfig.getContext();
    // Pending commands were built against an older config, so the merged one takes the context
    // from the latest response.
    nextReevaluation.setContext(lastContextFromServer);
    if (fine) {
      LOG.log(Level.FINE,
          "There are " + reevaluationQueue.size()
              + " requests in queue, " + "evaluating pending request:  " + nextReevaluation);
    }

    // request UI evaluation with the accumulated
    // updates from the queue
    reevaluationQueue.addFirst(nextReevaluation);
    // Putting the merged command back at the head marks it as in flight, so the next response
    // removes it.
    fireEvaluateUiCommand(nextReevaluation);
  }

  /**
   * Ends in the task-form URL built around a digit-capturing group. Group 1 gives the task id from
   * the update link.
   */
  private final RegExp extractId = RegExp.compile(".+" + Constants.TempoUrls.TASK_FORM.expand("(\\\\d+)") + "$");

  /**
   * Returns true when a non-blank "next" link navigates away. Otherwise it returns false and may
   * add the update link's task id to a current tasks place. The else branch reads the "update"
   * link's href with no null check, so that link must be present.
   */
  private boolean handleNextPlaceAndPromisedTask(final LinkLike nextLink) {
    if (nextLink != null && StringUtils.isNotBlank(nextLink.getHref())) {
      // This serves to clear the dirty flag on the current form if it existed
      // before, since we've successfully passed a point of no return into the
      // next form state.
      DirtyFormHandler.getHandler().setDirty(false);

      Place newPlace;
      // A real href is mapped to a place through the history token. "#" means return: to the
      // dismissal place with a completion type from the action, or else to the previous place.
      if (!nextLink.getHref().equals("#")) {
        final String token = ((TalsatraHistorian)uiManager.getHistorian()).getToken(nextLink.getHref(), "");
        newPlace = (TempoPlace) uiManager.getPlaceHistoryMapper().getPlace(token);
      } else {
        final String actionAttribute = LinkHelper.action(nextLink);
        if (uiManager.getDismissalPlace() != null) {
          DismissalPlace<?> dismissalPlace = uiManager.getDismissalPlace();

          if (ACTION_GO_BACK.equals(actionAttribute)) {
            dismissalPlace.setChainCompletionType(DismissalPlace.ChainCompletionType.DISMISS);
          } else if (ACTION_UNACCEPT.equals(actionAttribute)) {
            dismissalPlace.setChainCompletionType(DismissalPlace.ChainCompletionType.REJECT);
          } else {
            dismissalPlace.setChainCompletionType(DismissalPlace.ChainCompletionType.NORMAL);
          }
          newPlace = dismissalPlace;
        } else {
          newPlace = uiManager.getPreviousPlace();
        }
      }

      // when going from a form to the tasks list, find the task id of the form
      final Place currentPlace = uiManager.getPlaceController().getWhere();
      if (currentPlace instanceof HasForm && newPlace instanceof TasksPlace) {
        final HasForm placeWithForm = (HasForm) currentPlace;
        final LinkLike self = LinkHelper.find(Constants.LinkRel.SELF, placeWithForm.getForm().getLinks());
        String taskId = null;
        final Long longTaskId = LinkHelper.TaskIdExtension.from(self);
        if (longTaskId == null) {
          LOG.log(Level.FINE, "No taskId found in \"self\" link.");
          taskId = placeWithForm.getForm().getTaskId();
        } else {
          taskId = longTaskId.toString();
        }
        // The condition below comes down to a non-null action other than REASSIGN. Those cases
        // show a busy state for 1500 ms before navigating. A null or REASSIGN action falls
        // through, never equals GO_BACK, and so adds the promised task.
        final String actionAttribute = LinkHelper.action(nextLink);
        // TODO consistent pattern for going from forms on WorkspacePlace to TasksPlace
        if (actionAttribute != null && (ACTION_UNACCEPT.equals(actionAttribute) || !ACTION_REASSIGN.equals(actionAttribute))) {
          eventBus.fireEvent(new CommandInvokedEvent(null));
          // The deferred navigation uses the place found above, or stays on the current place when
          // it is null.
          final Timer timer = new Timer() {
            @Override
            public void run() {
              eventBus.fireEvent(new CommandCompletedEvent(null));
              uiManager.placeController.goTo((newPlace != null) ? newPlace : currentPlace);
            }
          };
          timer.schedule(1500);
          return true;
        }

        if (!ACTION_GO_BACK.equals(actionAttribute)) {
          ((TasksPlace) newPlace).addPromisedTask(taskId);
        }
      }

      uiManager.placeController.goTo((newPlace != null) ? newPlace : currentPlace);
      return true;
    } else {
      // With no next link, a task-form update URL whose id matches is promised to the current
      // tasks place.
      final LinkLike updateLink = LinkHelper.find(Constants.LinkRel.UPDATE, uiConfig.getLinks());
      final SafeUri reEvaluationUri = UriUtils.fromTrustedString(updateLink.getHref());
      final MatchResult m = extractId.exec(reEvaluationUri.asString());
      if (uiManager.getPlaceController().getWhere() instanceof TempoPlace) {
        final TempoPlace currentPlace = (TempoPlace) uiManager.getPlaceController().getWhere();
        if (m != null && currentPlace instanceof TasksPlace) {
          final String taskId = m.getGroup(1);
          final TasksPlace tasksPlace = (TasksPlace) currentPlace;
          tasksPlace.addPromisedTask(taskId);
        }
      }

      return false;
    }
  }
  }

  RequestHandler getRequestHandler() {
    return requestHandler;
  }

  /**
   * The command is sent at once only if the queue was empty and no render is under way. Otherwise
   * it waits for finishReevaluation or onFailure to merge and send it.
   */
  void evaluate(final EvaluateUiCommand reevaluationRequest, final Scheduler scheduler) {
    reevaluationQueue.offer(reevaluationRequest);
    if (LOG.isLoggable(Level.FINE)) {
      LOG.log(Level.FINE,
          "Queued a request, the queue size is " + reevaluationQueue.size()
              + " and the request is " + reevaluationRequest);
    }
    // Deferred so the command is fired after the current event handling finishes.
    if (reevaluationQueue.size() == 1 && !isUiBeingUpdated) {
      scheduler.scheduleDeferred(new Scheduler.ScheduledCommand() {
        @Override
        public void execute() {
          // requests queued while this one is pending are squashed
          // only after its response has arrived, since the UI config
          // might change in the meantime.
          // no squashing here
          fireEvaluateUiCommand(reevaluationRequest);
        }
      });
    }
  }

  /**
   * The config from the latest successful response, or the initial one before any response.
   */
  UiConfigLike getUiConfig() {
    return uiConfig;
  }
}
