/*
 * Turns each navigation place into a top level presenter by building content, message, header and
 * facets presenters and handing them to the abstract wrapInTopLevelPresenter. The public
 * getPresenter takes the feed model from the current presenter and fills in untitled news tabs. It
 * then toggles the feed style, dispatches on the place type, stops requests behind a replaced
 * SailPresenter, and finally records the place and sets left nav visibility. The builders read
 * currentPlace and currentPresenter to decide between reusing the screen on display and building a
 * new one, so both still hold the previous navigation while a builder runs. Tab presenters for
 * records and tasks, and a map of task return places, live across calls.
 */
package com.torneno.gwt.tempo.client.places;

import com.talsatra.css.sail.LayoutStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.storage.LocalStorage;
import com.talsatra.sail.client.core.bootstrap.SailApplicationInjector;
import com.talsatra.sail.client.core.presenter.SailApplicationSailPresenter;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.gwt.global.client.activity.CompositeActivityMapper;
import com.torneno.gwt.tempo.client.GwtInjector;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.presenters.ActionsPresenter;
import com.torneno.gwt.tempo.client.presenters.EntryDetailsPresenter;
import com.torneno.gwt.tempo.client.presenters.FeedPresenter;
import com.torneno.gwt.tempo.client.presenters.HeaderSpacerPresenter;
import com.torneno.gwt.tempo.client.presenters.MobileFormOptionsPresenter;
import com.torneno.gwt.tempo.client.presenters.MobileFormPresenter;
import com.torneno.gwt.tempo.client.presenters.NoopPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactActionPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactPresenterBase;
import com.torneno.gwt.tempo.client.presenters.ReactRecordListPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactRecordPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactRecordTypeListPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactReportPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactStartProcessPresenter;
import com.torneno.gwt.tempo.client.presenters.ReactTaskPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordDetailsViewTabPresenter;
import com.torneno.gwt.tempo.client.presenters.RecordNewsPresenter;
import com.torneno.gwt.tempo.client.presenters.ReportFacetsPresenter;
import com.torneno.gwt.tempo.client.presenters.ReportsListViewPresenter;
import com.torneno.gwt.tempo.client.presenters.SailPresenter;
import com.torneno.gwt.tempo.client.presenters.SimpleMessagePresenter;
import com.torneno.gwt.tempo.client.presenters.SortHeaderPresenter;
import com.torneno.gwt.tempo.client.presenters.TaskDetailPresenter;
import com.torneno.gwt.tempo.client.presenters.TasksFeedPresenter;
import com.torneno.gwt.tempo.client.presenters.TasksViewTabsPresenter;
import com.torneno.gwt.tempo.client.presenters.TopLevelPresenter;
import com.torneno.gwt.tempo.client.presenters.ViewTabsPresenter;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxStyle;
import com.torneno.gwt.tempo.client.socialbox.SocialBroadcastPresenterImpl;
import com.torneno.gwt.tempo.client.socialbox.SocialBroadcastView;
import com.torneno.gwt.tempo.client.ui.MobileFormView;
import com.torneno.gwt.tempo.client.views.ContentMode;
import com.torneno.gwt.tempo.client.views.MultipleComponentReactViewImpl;
import com.torneno.gwt.tempo.client.views.SimpleReactViewImpl;
import com.torneno.gwt.tempo.client.views.TopLevelView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.uidesigner.conf.FormUi;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;

/**
 * Base mapper keyed on the place type P; subclasses decide how the slot presenters become a top
 * level presenter A, whose view V is the one whose content mode and left nav are adjusted here.
 */
public abstract class GwtPresenterMapper<I extends GwtInjector<V>, P extends Place, A extends TopLevelPresenter<I, P, V>, V extends TopLevelView<A>>
    implements CompositeActivityMapper.TypedPresenterMapper<P> {

  /**
   * Per-instance filler (not static despite the capitalised name) put into message or facets slots
   * that should show nothing; the same object is shared by every page this mapper builds.
   */
  protected final PresenterSupport<?> NO_OP_PRESENTER = new NoopPresenter();
  /**
   * Shared filler used as the empty message for actions and report lists, and as the header for
   * the other tasks tab.
   */
  protected final PresenterSupport<?> HEADER_SPACER_PRESENTER = new HeaderSpacerPresenter();

  protected final LayoutStyle layoutStyle = SailResources.SAIL_USER_CSS.layoutStyle();
  protected final LocalStorage localStorage;
  protected final PlaceController placeController;

  protected final I injector;
  /**
   * Both current fields are written at the end of the public getPresenter; the actions and report
   * list builders also assign currentPresenter themselves, and reset clears both.
   */
  protected P currentPlace;
  protected A currentPresenter;
  /**
   * Kept across navigations so the record tab strip can survive moving between record views and
   * record action forms; see getRecordDetailViewTabPresenter for when it is replaced.
   */
  protected RecordDetailsViewTabPresenter reusableDetailsPresenter;
  /**
   * Kept across navigations between tasks places; see getTasksViewTabsPresenter.
   */
  protected TasksViewTabsPresenter reusableTasksViewTabsPresenter;
  /**
   * Task id to the place its React task form should lead back to; an entry is added when a task is
   * opened from a non-task place and removed once it has been used, so it can grow if tasks are
   * opened and never revisited from another task.
   */
  protected Map<String, Place> taskIdToReturnPlace = new HashMap<>();

  /**
   * Local storage and the place controller are fetched from the injector once here and held for
   * the mapper's lifetime.
   */
  protected GwtPresenterMapper(final I injector) {
    this.injector = injector;
    this.localStorage = injector.getLocalStorage();
    this.placeController = injector.getPlaceController();
  }

  /**
   * Wraps the content/message/header/facets presenters into a top level presenter.
   */
  protected abstract A wrapInTopLevelPresenter(Place place, PresenterSupport<?> content, PresenterSupport<?> message,
      PresenterSupport<?> header, PresenterSupport<?> facets, TopEventAtomFeed feedModel);

  /**
   * The instanceof checks are tried in order and the first match wins, so a place that is an
   * instance of several of these types goes to the earliest branch; when nothing matches the
   * current presenter is returned unchanged, which is null before the first match or after reset.
   */
  protected A getPresenter(final P place, final TopEventAtomFeed feedModel) {
    if (place instanceof EntryDetailPlace) {
      return getEntryDetailPresenter((EntryDetailPlace) place);
    }
    if (place instanceof TaskDetailPlace) {
      return getTaskDetailPresenter((TaskDetailPlace) place);
    }
    if (place instanceof NewsPlace) {
      return getNewsFeedPresenter((NewsPlace) place, feedModel);
    }
    if (place instanceof TasksPlace) {
      // The tasks social box is chosen from the tab type first and then placed in the message slot
      // of the tasks list.
      final PresenterSupport<?> socialBox = getSocialBoxForTasks((TasksPlace) place);
      return getTasksListPresenter((TasksPlace) place, socialBox);
    }
    if (place instanceof ActionsPlace) {
      return getActionsListPresenter((ActionsPlace) place);
    }
    if (place instanceof RecordsPlace) {
      return getRecordTypeListPresenter((RecordsPlace) place);
    }
    if (place instanceof RecordActionFormPlace) {
      return getRelatedActionPresenter((RecordActionFormPlace) place, feedModel);
    }
    if (place instanceof RecordViewPlace) {
      return getRecordViewPresenter((RecordViewPlace) place);
    }
    if (place instanceof ReportsDetailPlace) {
      return getReportPresenter((ReportsDetailPlace) place);
    }
    if (place instanceof ReportsPlace) {
      return getReportListPresenter((ReportsPlace) place);
    }
    if (place instanceof StartProcessPlace) {
      return getStartProcessPresenter((StartProcessPlace) place);
    }
    return currentPresenter;
  }

  @Override
  public Presenter getPresenter(final P place) {
    // The model is only passed on when the current presenter's model is a TopEventAtomFeed;
    // otherwise builders receive null.
    TopEventAtomFeed currentFeedModel = null;
    if (currentPresenter != null && currentPresenter.getModel() instanceof TopEventAtomFeed) {
      currentFeedModel = (TopEventAtomFeed) currentPresenter.getModel();
    }

    // this is needed because the decoded view tab filter has no title in getPresenter call
    if (currentFeedModel != null) {
      // Both the old and the new place are patched; currentPlace may be null here and is then
      // skipped by the instanceof check inside updatePlaces.
      updatePlaces(currentFeedModel, currentPlace, place);
    }

    // The feed class is set on the shared top level view before building, so it holds even when
    // the builder returns the existing presenter.
    applyFeedStyle(place);
    // Saved so the outgoing presenter can be compared with the one the builder returns.
    final A previousPresenter = currentPresenter;
    // At this point currentPlace still refers to the previous place, which the builders rely on
    // when deciding whether to reuse the current presenter.
    currentPresenter = getPresenter(place, currentFeedModel);

    // Stop any outstanding data requests of the React presenter behind the replaced SailPresenter content.
    if (previousPresenter != null && previousPresenter != currentPresenter
        && previousPresenter.getContent() instanceof SailPresenter) {
      final ReactPresenterBase reactPresenter = ((SailPresenter) previousPresenter.getContent()).getReactPresenter();
      if (reactPresenter != null) {
        reactPresenter.stopRequests();
      }
    }

    // Only updated after the builder ran and the old requests were stopped, so the next call sees
    // this place as the previous one.
    currentPlace = place;
    // Null when no place type matched and there was no current presenter yet.
    if (currentPresenter != null) {
      updateLeftNav(currentPresenter.getView(), place);
    }

    return currentPresenter;
  }

  // resets the current place and presenter
  public void reset() {
    // Only the place and presenter are cleared; the reusable tab presenters and the task return
    // place map are kept.
    currentPlace = null;
    currentPresenter = null;
  }

  /**
   * Example: going from a news tab whose facet is not SEARCH to another non-SEARCH news tab only
   * swaps in a new FeedPresenter; going from or to SEARCH, or arriving from a non-news place,
   * builds a full new top level presenter with a social box and tabs.
   */
  protected A getNewsFeedPresenter(final NewsPlace place, final TopEventAtomFeed feedModel) {
    final boolean currentlyOnFilter = currentPlace != null && currentPlace instanceof NewsPlace
        && ((NewsPlace) currentPlace).getFacet() != NewsViewTabs.SEARCH;
    final boolean goingToFilter = place.getFacet() != NewsViewTabs.SEARCH;

    // If the user is just filtering within the News views, only the content is replaced.
    // Coming from or going to the Search view builds a new top level presenter.
    if (currentPlace != null && currentlyOnFilter && goingToFilter) {
      final PresenterSupport<?> content = new FeedPresenter(injector, place, feedModel);
      // The existing top level presenter keeps its social box and tabs; only the content and place
      // change.
      currentPresenter.setContent(place, content);
      return currentPresenter;
    }

    // The collaboration flag is read from a fresh AppConfig on each full rebuild.
    final PresenterSupport<?> message = getSocialBoxForNews(AppConfig.create().isCollaborationOpen());
    final PresenterSupport<?> content = new FeedPresenter(injector, place, feedModel);
    final ViewTabsPresenter facets = new ViewTabsPresenter(injector, place);

    // The feed model is passed to the wrapper as well as to the FeedPresenter.
    return wrapInTopLevelPresenter(place, content, message, null /* default header presenter */, facets, feedModel);
  }

  /**
   * Entry details always get a new top level presenter with a simple message, tabs and no feed
   * model.
   */
  protected A getEntryDetailPresenter(final EntryDetailPlace place) {
    final PresenterSupport<?> message = new SimpleMessagePresenter(injector.getSimpleMessageView(), place);
    final PresenterSupport<?> content = new EntryDetailsPresenter(injector, place);
    final ViewTabsPresenter facets = new ViewTabsPresenter(injector, place);

    return wrapInTopLevelPresenter(place, content, message, null, facets, null);
  }

  /**
   * The React form check comes first and the form check second; only the plain detail path uses
   * the message presenter created above.
   */
  protected A getTaskDetailPresenter(final TaskDetailPlace place) {
    final PresenterSupport<?> message = new SimpleMessagePresenter(injector.getSimpleMessageView(), place);
    if (place.shouldUseReact()) {
      return getReactFormPresenter(place, null /* No atom feed model for a react form. */);
    }
    if (place.isShowingForm()) {
      return getMobileFormPresenter(place, place.getForm(), null, MobileFormView.ChainedFrom.TASK_NODE,
          place.getWindowTitle(), null);
    }
    final PresenterSupport<?> content = new TaskDetailPresenter(injector, place);
    // Only social tasks show news tabs; other tasks show nothing in the facets slot.
    final PresenterSupport<?> facets = place.isSocialTask()
        ? new ViewTabsPresenter(injector, place)
        : NO_OP_PRESENTER;
    return wrapInTopLevelPresenter(place, content, message, null, facets, null);
  }

  /**
   * The given presenter is kept only when the previous place was a record view or a record action
   * form; from any other place, or when none exists yet, a fresh one is made, so the tab strip is
   * not carried over from unrelated pages.
   */
  protected RecordDetailsViewTabPresenter getRecordDetailViewTabPresenter(final RecordDetailsViewTabPresenter currentRecordTabPresenter) {
    RecordDetailsViewTabPresenter presenter = currentRecordTabPresenter;
    if (presenter == null || (!(currentPlace instanceof RecordViewPlace)
        && !(currentPlace instanceof RecordActionFormPlace))) {
      presenter = new RecordDetailsViewTabPresenter(injector);
    }
    return presenter;
  }

  /**
   * Reused only when the previous place was a tasks place; the place argument is used only when a
   * new presenter is made, so a reused one keeps the place it was built with.
   */
  protected TasksViewTabsPresenter getTasksViewTabsPresenter(final TasksPlace place,
      final TasksViewTabsPresenter currentTaskTabPresenter) {
    TasksViewTabsPresenter presenter = currentTaskTabPresenter;
    if (presenter == null || (!(currentPlace instanceof TasksPlace))) {
      presenter = new TasksViewTabsPresenter(injector, place);
    }
    return presenter;
  }

  /**
   * With collaboration open the box allows posts, messages, social tasks and kudos; with it closed
   * only messages and social tasks are allowed and the recipients toggle is locked and hidden; the
   * collapsed icon is shown in both cases.
   */
  protected PresenterSupport<SocialBroadcastView> getSocialBoxForNews(final boolean isCollaborationOpen) {
    final SocialBroadcastPresenterImpl socialBox = new SocialBroadcastPresenterImpl(injector);

    socialBox.setCollapsedIconVisible(true);
    ImmutableList<FeedEntryCategory> postTypes;
    if (isCollaborationOpen) {
      socialBox.setCollapsedText(SocialBoxStyle.text().popOutBoxEmptyText());
      postTypes = ImmutableList.of(FeedEntryCategory.POST, FeedEntryCategory.MESSAGE, FeedEntryCategory.SOCIAL_TASK,
          FeedEntryCategory.KUDOS);
    } else {
      postTypes = ImmutableList.of(FeedEntryCategory.MESSAGE, FeedEntryCategory.SOCIAL_TASK);
      socialBox.setCollapsedText(SocialBoxStyle.text().popOutBoxNoCollaborationEmptyText());
      socialBox.getView().lockAndHideMessageRecipientsToggle();
    }
    socialBox.setEnabledPostTypes(postTypes);
    return socialBox;
  }

  /**
   * The other tab gets an empty message slot; every other tab gets a collapsed box, without icon,
   * that can only create social tasks.
   */
  protected PresenterSupport<?> getSocialBoxForTasks(final TasksPlace place) {
    if (place.getViewTabType() != TasksViewTab.Tabs.OTHER_TAB) {
      final SocialBroadcastPresenterImpl socialBox = new SocialBroadcastPresenterImpl(injector);
      socialBox.setCollapsedText(SocialBoxStyle.text().taskBoxEmptyText());
      socialBox.setCollapsedIconVisible(false);
      socialBox.setEnabledPostTypes(ImmutableList.of(FeedEntryCategory.SOCIAL_TASK));
      return socialBox;
    }
    return NO_OP_PRESENTER;
  }

  /**
   * Places that are neither action launch nor start process places are cast to TaskDetailPlace, so
   * callers pass only these three kinds.
   */
  protected A getReactFormPresenter(final Place place, final TopEventAtomFeed feedModel) {
    final PresenterSupport<?> contentPresenter;

    // If a react form doesn't have a previous place set (ie. was entered directly
    // from a URL), then set it to where we were previously.
    if (place instanceof HasPreviousPlace && ((HasPreviousPlace) place).getPreviousPlace() == null) {
      ((HasPreviousPlace) place).setPreviousPlace(currentPlace);
    }

    // The "returnPlace" is where the react form page leads back to.
    final Place returnPlace = getReactReturnPlace(place);
    // Each React presenter gets its own new view, the return place computed above and the place
    // controller for navigating back.
    if (place instanceof ActionLaunchPlace) {
      final ActionLaunchPlace ap = (ActionLaunchPlace) place;
      contentPresenter = new ReactActionPresenter(new SimpleReactViewImpl(), ap.getOpaqueActionId(), returnPlace,
          placeController);
    } else if (place instanceof StartProcessPlace) {
      final StartProcessPlace spp = (StartProcessPlace) place;
      contentPresenter = new ReactStartProcessPresenter(new SimpleReactViewImpl(), spp.getProcessModelOpaqueId(),
          spp.getCacheKey(), returnPlace, placeController);
    } else {
      final TaskDetailPlace taskPlace = (TaskDetailPlace) place;
      final String taskId = taskPlace.getId();

      // Acceptance is handed to the React presenter only for tasks that are not Sail tasks.
      final boolean shouldHandleMETaskAcceptance = !taskPlace.isSailTask();
      final boolean mapContainsTaskId = taskIdToReturnPlace.containsKey(taskId);
      // A task detail as return place means the user came from another task, not from the place
      // the task should finally return to.
      final boolean isActualReturnPlace = !(returnPlace instanceof TaskDetailPlace);

      // Example: task A opened from the tasks list stores A to that tasks place; later reopening A
      // with task B as previous place finds the entry, returns to the tasks list instead of B and
      // removes the entry.
      Place actualReturnPlace = returnPlace;
      if (!isActualReturnPlace && mapContainsTaskId) {
        // coming from another task detail: use the return place stored for this task
        actualReturnPlace = taskIdToReturnPlace.get(taskId);
      }

      contentPresenter = new ReactTaskPresenter(new SimpleReactViewImpl(), taskPlace.getId(), actualReturnPlace,
          placeController, injector, taskPlace.getTaskAttributes(), shouldHandleMETaskAcceptance);

      if (isActualReturnPlace) {
        // remember where this task returns to
        taskIdToReturnPlace.put(taskId, returnPlace);
      } else if (mapContainsTaskId) {
        // the stored return place has been used
        taskIdToReturnPlace.remove(taskId);
      }
    }

    // React forms get no message, the default header and no facets; the embedded content mode is
    // set on the wrapper's view.
    final A topLevelPresenter = wrapInTopLevelPresenter(place, contentPresenter, NO_OP_PRESENTER, null, null,
        feedModel);
    topLevelPresenter.getView().setContentMode(ContentMode.EMBEDDED);
    return topLevelPresenter;
  }

  /**
   * Action launches go to the React form and form display goes to the mobile form; otherwise the
   * actions list is reused when it is already the current content, and built from the injector in
   * every other case.
   */
  protected A getActionsListPresenter(final ActionsPlace place) {
    if (place instanceof ActionLaunchPlace) {
      return getReactFormPresenter(place, null /* no atom feed model for the react start form */);
    }
    if (place.isShowingForm()) {
      return getMobileFormPresenter(place, place.getForm(), null, MobileFormView.ChainedFrom.START_NODE,
          place.getWindowTitle(), place.getActionName());
    }
    ActionsPresenter actionsPresenter;
    PresenterSupport<?> content;
    boolean newController = (currentPresenter == null);
    if (newController) {
      actionsPresenter = injector.getActionsPresenter();
      content = actionsPresenter;
    } else if (currentPresenter.getContent() instanceof ActionsPresenter) {
      content = actionsPresenter = (ActionsPresenter) currentPresenter.getContent();
    } else {
      newController = true;
      content = actionsPresenter = injector.getActionsPresenter();
    }
    // The place is set on both new and reused actions presenters before anything is wrapped.
    actionsPresenter.setPlace(place);

    ViewTabsPresenter facets;
    if (newController) {
      facets = new ViewTabsPresenter(injector, place);
      // Assigned directly to currentPresenter; the public getPresenter then stores the same
      // returned value again.
      currentPresenter = wrapInTopLevelPresenter(place, content, HEADER_SPACER_PRESENTER /* empty message */, null,
          facets, null /* model */);
    } else {
      // A reused actions presenter is placed back into the existing top level presenter under the
      // new place.
      currentPresenter.setContent(place, actionsPresenter);
    }
    return currentPresenter;
  }
  /**
   * Record related actions reuse the mobile form path with the task chaining mode and the current
   * feed model.
   */
  protected A getRelatedActionPresenter(final RecordActionFormPlace place,
      final TopEventAtomFeed currentFeedModel) {
    return getMobileFormPresenter(place, place.getForm(), currentFeedModel,
        MobileFormView.ChainedFrom.TASK_NODE, place.getWindowTitle(), null);
  }

  /**
   * Facets depend on the place kind: record action forms share the reusable record tab presenter,
   * tasks places share the reusable tasks tab presenter, and all others get a form options
   * presenter built from the form and the chaining mode.
   */
  protected A getMobileFormPresenter(final Place place, final FormUi<?> form, final TopEventAtomFeed currentFeedModel,
      final MobileFormView.ChainedFrom from, final String windowTitle, final String actionName) {

    // The return place defaults to the current place; the previous place of a form place takes precedence.
    Place returnPlace = currentPlace;

    final PresenterSupport<?> message = NO_OP_PRESENTER;

    PresenterSupport<?> facets;
    if (place instanceof RecordActionFormPlace) {
      reusableDetailsPresenter = getRecordDetailViewTabPresenter(reusableDetailsPresenter);
      facets = reusableDetailsPresenter;
    } else if (place instanceof TasksPlace) {
      reusableTasksViewTabsPresenter = getTasksViewTabsPresenter((TasksPlace) place, reusableTasksViewTabsPresenter);
      facets = reusableTasksViewTabsPresenter;
    } else {
      facets = new MobileFormOptionsPresenter(injector.getMobileFormOptionsView(), form, from);
    }
    // A non-null previous place of a form place replaces the current place as the return place; a
    // null one leaves the current place.
    if (place instanceof HasForm) {
      Place previousPlace = ((HasForm) place).getPreviousPlace();

      // When a task detail form returns to another task detail, return to a plain task detail place
      // built from its id and previous place only.
      if (place instanceof TaskDetailPlace && previousPlace instanceof TaskDetailPlace) {
        final TaskDetailPlace tdpReturnPlace = (TaskDetailPlace) previousPlace;
        // Only the id and previous place are copied, so the return place opens the task detail
        // without the form the previous place carried.
        previousPlace = new TaskDetailPlace(tdpReturnPlace.getId(), tdpReturnPlace.getPreviousPlace());
      }
      returnPlace = (previousPlace == null) ? returnPlace : previousPlace;
    }

    final MobileFormPresenter content = new MobileFormPresenter(placeController, injector.getMobileFormView(), form,
        returnPlace, windowTitle, actionName);
    // The wrapper is given the form's return place rather than the form place itself.
    return wrapInTopLevelPresenter(content.getReturnPlace(), content, message, null, facets, currentFeedModel);
  }

  /**
   * The other tab shows a Sail feed loaded from the tab's feed URI with a spacer header; the
   * remaining tabs show the task feed with a sort header.
   */
  protected A getTasksListPresenter(final TasksPlace place, final PresenterSupport<?> socialBoxPresenter) {
    PresenterSupport<?> content;
    PresenterSupport<?> headerPresenter;
    if (place.getViewTabType() == TasksViewTab.Tabs.OTHER_TAB) {
      content = new SailPresenter(injector, place.getTaskViewFeedUri(), placeController, null /* model */);
      headerPresenter = HEADER_SPACER_PRESENTER;
    } else {
      content = new TasksFeedPresenter(injector, place);
      headerPresenter = new SortHeaderPresenter(injector.getSortHeaderViewImpl(), place);
    }
    // Stored back so the next tasks navigation can reuse the same tab strip.
    reusableTasksViewTabsPresenter = getTasksViewTabsPresenter(place, reusableTasksViewTabsPresenter);
    final A topLevelPresenter = wrapInTopLevelPresenter(place, content, socialBoxPresenter, headerPresenter,
        reusableTasksViewTabsPresenter, null);

    // Only React tasks places switch the view to embedded; otherwise the content mode is left as
    // the wrapper created it.
    if (place.shouldUseReact()) {
      topLevelPresenter.getView().setContentMode(ContentMode.EMBEDDED);
    }
    return topLevelPresenter;
  }

  /**
   * Report details always get a new embedded top level presenter with empty message and facets
   * slots.
   */
  protected A getReportPresenter(final ReportsDetailPlace place) {
    final String urlStub = place.getUrlStub();
    final PresenterSupport<?> content = new ReactReportPresenter(new SimpleReactViewImpl(),
        placeController, urlStub, true, place.getSourceOfPlaceChange());
    final A topLevelPresenter = wrapInTopLevelPresenter(place, content, NO_OP_PRESENTER, null, NO_OP_PRESENTER, null);
    topLevelPresenter.getView().setContentMode(ContentMode.EMBEDDED);
    return topLevelPresenter;
  }

  protected A getRecordTypeListPresenter(final RecordsPlace place) {
    if (place.shouldUseReact()) {
      final PresenterSupport<?> content;
      // An empty search term is used when the query is null or empty, so the list presenter never
      // receives null.
      if (!Strings.isNullOrEmpty(place.getRecordType())) {
        final String searchTerm = !Strings.isNullOrEmpty(place.getQuery()) ? place.getQuery() : "";
        // A record list being shown is kept and only its search term changes, as long as the record
        // type is the same.
        if (currentPresenter != null && currentPlace instanceof RecordsPlace
            && place.getRecordType().equals(((RecordsPlace) currentPlace).getRecordType())) {
          final PresenterSupport<?> presenter = currentPresenter.getContent();
          if (presenter != null && presenter instanceof ReactRecordListPresenter) {
            final ReactRecordListPresenter reusableRecordListPresenter = (ReactRecordListPresenter) presenter;
            reusableRecordListPresenter.changeSearchTerm(searchTerm);
            currentPresenter.setPlace(place);
            currentPresenter.getView().setContentMode(ContentMode.EMBEDDED);
            return currentPresenter;
          }
        }
        content = new ReactRecordListPresenter(new SimpleReactViewImpl(), place.getRecordType(),
            searchTerm, placeController);
      } else {
        content = new ReactRecordTypeListPresenter(new SimpleReactViewImpl(), placeController);
      }
      final A topLevelPresenter = wrapInTopLevelPresenter(place, content, NO_OP_PRESENTER, null, NO_OP_PRESENTER,
          null);
      topLevelPresenter.getView().setContentMode(ContentMode.EMBEDDED);
      return topLevelPresenter;
    } else {
      // Example: no record type expands the type list template with no variables; a record type
      // without a query expands the instance list template with the urlstub; a record type with a
      // query also passes the query as the value of the search parameter.
      final UriTemplateProvider uriTemplateProvider = GWTSystem.get().getUriTemplateProvider();
      final String url;
      if (Strings.isNullOrEmpty(place.getRecordType())) {
        url = uriTemplateProvider.getRelativeUriTemplate(RecordsPlace.RECORD_TYPE_LIST_KEY)
            .expand(Collections.emptyMap());
      } else if (Strings.isNullOrEmpty(place.getQuery())) {
        url = uriTemplateProvider.getRelativeUriTemplate(RecordsPlace.RECORD_INSTANCE_LIST_KEY)
            .expand("urlstub", place.getRecordType());
      } else {
        url = uriTemplateProvider.getRelativeUriTemplate(RecordsPlace.RECORD_INSTANCE_LIST_SEARCH_KEY)
            .expand("urlstub", place.getRecordType(), "%40attributes.%40anyAttribute.searchTerm", place.getQuery());
      }

      // if we are already on a gwt record list place, we can just update the sail model without replacing the container
      if (currentPlace instanceof RecordsPlace && !((RecordsPlace) currentPlace).shouldUseReact()) {
        ((SailApplicationSailPresenter) currentPresenter.getContent()).loadWidgetFromServer(url);
        return currentPresenter;
      }

      final PresenterSupport<?> content = new SailApplicationSailPresenter(SailApplicationInjector.INJECTOR, url,
          placeController, false);
      return wrapInTopLevelPresenter(place, content, NO_OP_PRESENTER, null, NO_OP_PRESENTER, null);
    }
  }

  /**
   * A place equal to the current one only replaces the content; any other place builds a new top
   * level presenter with report facets and stores it as current.
   */
  protected A getReportListPresenter(final ReportsPlace place) {
    final PresenterSupport<?> content = new ReportsListViewPresenter(injector, placeController, place.getUrl(), place.getQuery());

    if (place.equals(currentPlace)) {
      currentPresenter.setContent(place, content);
      return currentPresenter;
    } else {
      final PresenterSupport<?> facets = new ReportFacetsPresenter(injector, placeController, place);
      currentPresenter = wrapInTopLevelPresenter(
          place,
          content,
          HEADER_SPACER_PRESENTER,
          null,
          facets,
          null);
      return currentPresenter;
    }
  }

  /**
   * Start process places share the React form path with no feed model.
   */
  protected A getStartProcessPresenter(final StartProcessPlace place) {
    return getReactFormPresenter(place, null /* no atom feed model for the react start form */);
  }

  /**
   * The record tab presenter is refreshed first, reusing it only when coming from a record view or
   * record action form.
   */
  protected A getRecordViewPresenter(final RecordViewPlace place) {
    PresenterSupport<?> bodyPresenter = null;
    reusableDetailsPresenter = getRecordDetailViewTabPresenter(reusableDetailsPresenter);
    final RecordDashboardViewTab.Tabs tab = place.getViewTabType();
    final Map<String, Object> params = RecordViewPlace.getDashboardParameterMap(place.getRecordDashboardUrl());

    // Only the news and summary tabs get a news body presenter; all other tabs pass null.
    if (RecordDashboardViewTab.Tabs.RECORD_NEWS.equals(tab) || RecordDashboardViewTab.Tabs.SUMMARY.equals(tab)) {
      bodyPresenter = new RecordNewsPresenter(injector, place, false);
    }

    // The record type stub stays empty unless the third branch reads it, which the reuse check and
    // the new presenter both receive.
    String recordTypeUrlStub = "";
    String recordIdentifier;
    String recordViewUrlStub;
    final String relatedActionId = (String) params.get(TempoUris.Key.OPAQUE_RELATED_ACTION_ID.getKey());
    Place returnPlace = null;

    // A related action id takes precedence, then exactly two parameters mean a record reference
    // with a view stub, and any other count is read as record type stub, record id and view stub.
    if (!Strings.isNullOrEmpty(relatedActionId)) {
      recordIdentifier = (String) params.get(TempoUris.Key.OPAQUE_RECORD_REF_ID.getKey());
      recordViewUrlStub = RecordDashboardViewTab.Tabs.RELATED_ACTIONS.getDashboardName();

      // Only related action views get a return place; the other branches leave it null.
      returnPlace = getRelatedActionReturnPlace(recordIdentifier, currentPlace);
    } else if (params.size() == 2) {
      recordIdentifier = (String) params.get(TempoUris.Key.OPAQUE_RECORD_REF_ID.getKey());
      recordViewUrlStub = (String) params.get(TempoUris.Key.DASHBOARD_URL_STUB.getKey());
    } else {
      recordTypeUrlStub = (String) params.get(TempoUris.Key.RECORD_TYPE_STUB.getKey());
      recordIdentifier = (String) params.get(TempoUris.Key.OPAQUE_RECORD_ID.getKey());
      recordViewUrlStub = (String) params.get(TempoUris.Key.DASHBOARD_URL_STUB.getKey());
    }

    // reuse the current record presenter when it can show this record
    if (currentPresenter != null) {
      final PresenterSupport<?> presenter = currentPresenter.getContent();
      if (presenter != null && presenter instanceof ReactRecordPresenter) {
        final ReactRecordPresenter currentRecordViewPresenter = (ReactRecordPresenter) presenter;
        // The current record presenter decides from the type stub and identifier whether it can
        // show this record; if so only its view, return place, body, action and quick task change
        // and it is rendered again.
        if (currentRecordViewPresenter.isReusable(recordTypeUrlStub,
            recordIdentifier)) {
          final ReactRecordPresenter reusableRecordViewPresenter = currentRecordViewPresenter;
          reusableRecordViewPresenter.changeRecordView(recordViewUrlStub, returnPlace, bodyPresenter,
              relatedActionId, place.getTransparentQuickTaskId());
          currentPresenter.setPlace(place);
          currentPresenter.getView().setContentMode(ContentMode.EMBEDDED);
          reusableRecordViewPresenter.renderUpdate();
          return currentPresenter;
        }
      }
    }

    // Null identifiers and stubs read from the parameter map become empty strings before reaching
    // the new presenter.
    final PresenterSupport<?> content = new ReactRecordPresenter(new MultipleComponentReactViewImpl(), returnPlace,
        placeController, Strings.nullToEmpty(recordIdentifier), Strings.nullToEmpty(recordViewUrlStub),
        Strings.nullToEmpty(recordTypeUrlStub), bodyPresenter, relatedActionId, place.getTransparentQuickTaskId(),
        true);
    final A topLevelPresenter = wrapInTopLevelPresenter(place, content, NO_OP_PRESENTER, null, NO_OP_PRESENTER, null);
    topLevelPresenter.getView().setContentMode(ContentMode.EMBEDDED);
    return topLevelPresenter;
  }

  /**
   * Returns to the related actions view of the record, or to the view the current record view
   * place shows when the user came from one.
   */
  private static TempoPlace getRelatedActionReturnPlace(final String recordIdentifier, final Place currentPlace) {
    String returnViewUrlStub = RecordDashboardViewTab.Tabs.RELATED_ACTIONS.getDashboardName();

    if (currentPlace != null && currentPlace instanceof RecordViewPlace) {
      returnViewUrlStub = ((RecordViewPlace) currentPlace).getViewUrlStub();
    }
    return new RecordViewPlace(recordIdentifier, returnViewUrlStub, null);
  }

  /**
   * The feed class is added only for tempo places marked as feed views and removed for every other
   * place.
   */
  protected void applyFeedStyle(final Place place) {
    if (place instanceof TempoPlace
        && ((TempoPlace) place).isFeedView()) {
      injector.getTopLevelView().addClassName(layoutStyle.feed());
    } else {
      injector.getTopLevelView().removeClassName(layoutStyle.feed());
    }
  }

  /**
   * Determines the place a react form returns to: the actions list or the tasks list when there is no
   * current place, otherwise the previous place of the given place, or else the current place.
   */
  protected Place getReactReturnPlace(final Place place) {
    // Only with no current place, that is on direct entry, do action launches fall back to the
    // default actions place.
    if (place instanceof ActionLaunchPlace && currentPlace == null) {
      return ActionsPlace.DEFAULT;
    } else if (place instanceof TaskDetailPlace && currentPlace == null) {
      // entered a task detail directly: return to the task list
      ((TaskDetailPlace) place).setPreviousPlace(new TasksPlace());
      // The task's previous place is set as well, so its own back navigation also leads to the
      // tasks list, though to a separate TasksPlace instance.
      return new TasksPlace();
    }
    // Other form places return to their previous place, which may be null when none was set.
    if (place instanceof HasPreviousPlace) {
      return ((HasPreviousPlace) place).getPreviousPlace();
    }

    return currentPlace;
  }

  /**
   * Fills in the title and href of news view tabs that have no title from the matching view tab of the model.
   */
  protected void updatePlaces(final @Nonnull TopEventAtomFeed model, final Place... places) {
    for (final Place place : places) {
      if (place instanceof NewsPlace) {
        final NewsPlace filterPlace = ((NewsPlace) place);
        final TempoViewTab tfilter = filterPlace.getTempoFacet();
        // Tabs that already have a non-blank title are left untouched.
        if (tfilter != null && StringUtils.isBlank(tfilter.getTitle())) {
          for (final TempoViewTab tf : model.getViewTabs()) {
            // Matching uses equals on the tab, the first match wins, and the tab object held by
            // the place is changed in place.
            if (tf.equals(tfilter)) {
              tfilter.setTitle(tf.getTitle());
              tfilter.setHref(tf.getHref());
              break;
            }
          }
        }
      }
    }
  }

  /**
   * The left nav is shown only for places that implement HasLeftNav and report true; every other
   * place hides it.
   */
  protected void updateLeftNav(final TopLevelView view, final Place place) {
    view.setLeftNavVisible((place instanceof HasLeftNav) && ((HasLeftNav) place).hasLeftNav());
  }

}
