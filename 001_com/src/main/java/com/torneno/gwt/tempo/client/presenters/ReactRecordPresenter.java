package com.torneno.gwt.tempo.client.presenters;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.BookmarkableAnchor;
import com.talsatra.sail.client.history.TalsatraHistorian;
import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.places.HasPreviousPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.views.EmbeddedWebComponent;
import com.torneno.gwt.tempo.client.views.MultipleComponentReactView;
import com.torneno.gwt.tempo.client.views.ViewResources;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.TempoUris;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.core.client.GWT;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.dom.client.Element;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Map;

/**
 * Presenter for a record view tag. It can also host a related action or quick task tag as the
 * second component, and a news feed footer.
 */
public class ReactRecordPresenter extends MultipleComponentReactPresenter {

  interface Text extends Messages {
    @Meaning("Text for the link to view more news from the user record summary")
    @DefaultMessage("View more news")
    String allNewsText();
  }

  private static final String TAG_NAME_RECORD_VIEW = "tempo-record-view";
  private static final String TAG_NAME_RELATED_ACTION = "tempo-related-action";
  private static final String TAG_NAME_TASK = "tempo-task";

  private static final String RECORD_TYPE_URLSTUB_KEY = "recordTypeUrlStub";
  private static final String RECORD_IDENTIFIER_KEY = "recordIdentifier";
  private static final String RECORD_VIEW_URLSTUB_KEY = "recordViewUrlStub";
  private static final String OPAQUE_RECORD_REF_KEY = "opaqueRecordRef";
  private static final String OPAQUE_RELATED_ACTION_ID_KEY = "opaqueRelatedActionId";
  private static final String TRANSPARENT_TASK_ID_KEY = "taskId";
  private static final String SHOW_BODY_KEY = "showBody";
  private static final String REQUEST_HEADER_KEY = "requestHeader";
  private static final String IS_WRAPPED_IN_BOXLAYOUT_KEY = "isWrappedInBoxLayout";

  /**
   * GWT.create builds the messages from the Text interface annotations.
   */
  private final Text TEXT = GWT.create(Text.class);

  private final ViewResources.RecordDetailCss css = ViewResources.RESOURCES.recordDetailCss();
  private final LinkStyle linkCss = SailResources.SAIL_USER_CSS.link();

  private final String recordTypeUrlStub;
  private final String recordIdentifier;
  private final String recordViewUrlStub;

  private PresenterSupport<?> newsPresenter;
  private String relatedActionId;
  private String transparentQuickTaskId;
  private boolean requestHeader;

  public ReactRecordPresenter(MultipleComponentReactView view,
                              Place returnPlace,
                              PlaceController placeController,
                              String recordIdentifier,
                              String recordViewUrlStub,
                              String recordTypeUrlStub,
                              PresenterSupport<?> newsPresenter,
                              String relatedActionId,
                              String quickTaskId,
                              boolean requestHeader) {
    super(view, returnPlace, placeController);
    this.recordTypeUrlStub = recordTypeUrlStub;
    this.recordIdentifier = recordIdentifier;
    this.recordViewUrlStub = recordViewUrlStub;
    this.newsPresenter = newsPresenter;
    this.relatedActionId = relatedActionId;
    this.transparentQuickTaskId = quickTaskId;
    this.requestHeader = requestHeader;
  }

  public String getRecordTypeUrlStub() {
    return recordTypeUrlStub;
  }

  public String getRecordIdentifier() {
    return recordIdentifier;
  }

  public String getRecordViewUrlStub() {
    return recordViewUrlStub;
  }

  protected void setRequestHeader(boolean requestHeader) {
    this.requestHeader = requestHeader;
  }

  /**
   * Determines if this presenter can be used with a new place. A presenter is reusable with a new place if the record type
   * and record are the same as what this page is currently using.
   *
   * @param newRecordTypeUrlStub URL stub of the new record type
   * @param newRecordIdentifier URL stub of the new record
   * @return True if the presenter can make this transition without creating a new presenter
   */
  public boolean isReusable(String newRecordTypeUrlStub, String newRecordIdentifier) {
    // Reusable only when both the type stub and the identifier are non-null and equal to the
    // current ones. A changed view stub alone still reuses the presenter.
    return newRecordTypeUrlStub != null &&
        newRecordTypeUrlStub.equals(getRecordTypeUrlStub()) &&
        newRecordIdentifier != null &&
        newRecordIdentifier.equals(getRecordIdentifier());
  }

  public void changeRecordView(String viewUrlStub,
                               Place returnPlace,
                               PresenterSupport<?> newsPresenter,
                               String relatedActionId,
                               String transparentQuickTaskId) {
    // The body is hidden while a related action is shown. requestHeader uses the current field
    // value, which renderUpdate may set to true later.
    changeAttribute(0, RECORD_VIEW_URLSTUB_KEY, viewUrlStub);
    changeAttribute(0, SHOW_BODY_KEY, Boolean.toString(Strings.isNullOrEmpty(relatedActionId)));
    changeAttribute(0, REQUEST_HEADER_KEY, Boolean.toString(requestHeader));
    this.returnPlace = returnPlace;
    this.newsPresenter = newsPresenter;
    this.relatedActionId = relatedActionId;
    this.transparentQuickTaskId = transparentQuickTaskId;
  }

  @Override
  public List<ReactEmbeddedComponentModel> getInitialComponentModels() {
    // ImmutableMap.of rejects nulls, so the type stub, identifier and view stub must be non-null
    // here.
    return Lists.newArrayList(
        new ReactEmbeddedComponentModel(
            TAG_NAME_RECORD_VIEW,
            Maps.newHashMap(
                ImmutableMap.of(
                    RECORD_TYPE_URLSTUB_KEY, recordTypeUrlStub,
                    RECORD_IDENTIFIER_KEY, recordIdentifier,
                    RECORD_VIEW_URLSTUB_KEY, recordViewUrlStub,
                    SHOW_BODY_KEY, Boolean.toString(Strings.isNullOrEmpty(relatedActionId)),
                    REQUEST_HEADER_KEY, Boolean.toString(requestHeader)
                    )
                )
            )
    );
  }

  @Override
  public boolean skipGetFeedMetadata() {
    return true;
  }

  @Override
  protected void addListeners(Element embeddedTag) {
    super.addListeners(embeddedTag);
    addReactEvaluationSuccessEventListener(embeddedTag);
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    // The first render pushes attributes without the forced rerender or dropping requests.
    super.start(panel, eventBus);
    renderUpdate(false);
  }

  /**
   * Called on each subsequent render
   */
  public void renderUpdate() {
    renderUpdate(true);
  }

  /**
   * Rerenders the attributes, and potentially the view itself.
   *
   * @param rerender Whether the entire view should be rerendered
   */
  private void renderUpdate(boolean rerender) {
    // The footer and the second component are always removed first, so a rerender starts from just
    // the record view.
    removeNewsView();
    removeRelatedActionOrQuickTaskView();

    if (rerender) {
      // Requests counted for the old render are released, so the spinner does not stay up waiting
      // for responses that will not arrive.
      stopRequests();
    }
    super.updateAttributes();
    if (rerender) {
      rerenderView();
    }

    if (!Strings.isNullOrEmpty(relatedActionId)) {
      // This is set after the attributes were pushed, so it takes effect on the next
      // changeRecordView or render.
      requestHeader = true; //related actions always include a record header

      // A related action with a quick task id shows the task instead of the related action tag.
      if (Strings.isNullOrEmpty(transparentQuickTaskId)) {
        addRelatedActionView(relatedActionId);
      } else {
        addQuickTaskView(transparentQuickTaskId);
      }
    }
  }

  /**
   * Adds the wrapping view around a news presenter, and starts the presenter in the wrapping view. Only adds the news feed
   * view if the news feed is in a "News" filter, or there is a summary filter on the user summary page, and therefore the
   * parameters are not null or empty
   *
   * @param recordNewsUri The URI used by the news view to fetch the news to go to the correct dashboard
   * @param recordFilter The name of the filter that is currently applied
   * @param allNewsUrl The place url for the full news listing, used in the 'View more news' link on user summary
   */
  private void addNewsView(final String recordNewsUri, String recordFilter, String allNewsUrl) {
    // Parameters are taken from the news URI using the record detail template.
    Map<String, Object> parameterMap = TempoUris.Templates.RECORD_DETAIL_VIEW.match(recordNewsUri);
    String recordTypeUrlStub = (String) parameterMap.get(TempoUris.Key.RECORD_TYPE_STUB.getKey());
    String recordIdentifier = (String) parameterMap.get(TempoUris.Key.OPAQUE_RECORD_ID.getKey());
    String recordViewUrlStub = (String) parameterMap.get(TempoUris.Key.DASHBOARD_URL_STUB.getKey());

    // The user summary shows 5 news items and a "View more news" link. The news filter shows 20
    // items. Any other filter shows no footer.
    boolean isUserSummary = "summary".equals(recordFilter) && "U1TzGg".equals(recordTypeUrlStub);
    boolean isNews = "news".equals(recordFilter);

    final String newsUri = GWTSystem.get().getRootContext() + "/" +
        TempoUris.recordNews(recordTypeUrlStub, recordIdentifier, recordViewUrlStub, isUserSummary ? 5 : 20);

    // newsUri always has the root context prefix, so it is never empty. In practice this check is
    // decided by newsPresenter and the filter.
    if (newsPresenter != null && (!Strings.isNullOrEmpty(newsUri) || !Strings.isNullOrEmpty(allNewsUrl)) && (isUserSummary || isNews)) {
      FlowPanel footer = new FlowPanel();

      SimplePanel newsContainer = new SimplePanel();
      newsContainer.setStyleName(css.record_news_feed());
      footer.add(newsContainer);

      if (isUserSummary) {
        newsContainer.addStyleName(css.recent_news());
      }
      final int rootIndex = Strings.isNullOrEmpty(allNewsUrl) ? -1 : allNewsUrl.indexOf(GWTSystem.get().getRootContext());
      if (isUserSummary && rootIndex >= 0) {
        // The href is trimmed to start at the root context, for place lookup. The link is only
        // added when allNewsUrl contains the root context.
        final String newsUrl = allNewsUrl.substring(rootIndex);
        Anchor moreNewsLink = new BookmarkableAnchor();
        moreNewsLink.setHref(allNewsUrl);
        moreNewsLink.setText(TEXT.allNewsText());
        moreNewsLink.setStyleName(linkCss.allNewsLink());
        moreNewsLink.addClickHandler(new ClickHandler() {
          @Override
          public void onClick(ClickEvent event) {
            handleReactPlaceChangeEvent(newsUrl, null);
          }
        });
        footer.add(moreNewsLink);
      }
      view.addFooter(footer);

      // The news presenter is started in its container before the feed fetch is fired, so it can
      // receive the results.
      newsPresenter.start(newsContainer, eventBus);
      eventBus.fireEvent(new GetEventFeedCommand(newsUri, false));
    }
  }

  private void removeNewsView() {
    view.removeFooter();
  }

  public void addRelatedActionView(String relatedActionId) {
    // Only one extra component is allowed, at index 1 after the record view. Later calls do
    // nothing until it is removed.
    if (view.getComponentCount() < 2) {
      EmbeddedWebComponent component = new EmbeddedWebComponent(
          TAG_NAME_RELATED_ACTION,
          ImmutableMap.of(
              OPAQUE_RECORD_REF_KEY, recordIdentifier,
              OPAQUE_RELATED_ACTION_ID_KEY, relatedActionId)
      );
      view.insertComponent(1, component);
    }
  }

  public void addQuickTaskView(String taskId) {
    if (view.getComponentCount() < 2) {
      EmbeddedWebComponent component = new EmbeddedWebComponent(
          TAG_NAME_TASK,
          ImmutableMap.of(
              TRANSPARENT_TASK_ID_KEY, taskId,
              IS_WRAPPED_IN_BOXLAYOUT_KEY, Boolean.toString(true))
      );
        view.insertComponent(1, component);
    }
  }

  public void removeRelatedActionOrQuickTaskView() {
    if (view.getComponentCount() > 1) {
      view.removeComponent(1);
    }
  }

  /**
   * Sets and then clears the rerender attribute, forcing the component to rerender
   */
  private void rerenderView() {
    changeAttribute(0, RERENDER_KEY, Boolean.toString(true));
    super.updateAttributes();
    changeAttribute(0, RERENDER_KEY, null);
  }

  /**
   * On evaluation success, this builds the news footer from the evaluation results, then counts
   * one response on a later tick.
   */
  protected native void addReactEvaluationSuccessEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			var recordNewsUri = evt.detail.evaluationResults.actionableObject.recordNewsUri;
			var recordFilter = evt.detail.evaluationResults.filterId;
			var allNewsUrl = evt.detail.evaluationResults.linkTarget;
			self.@com.torneno.gwt.tempo.client.presenters.ReactRecordPresenter::addNewsView(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)(recordNewsUri, recordFilter, allNewsUrl);
			$wnd.setTimeout(function() {
				self.@com.torneno.gwt.tempo.client.presenters.ReactPresenterBase::responseReceived()();
			});
		};
		this.@com.torneno.gwt.tempo.client.presenters.MultipleComponentReactPresenter::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.evaluationSuccess = true;
		listeners["evaluationSuccess"] = listener;
	}-*/;

  /**
   * Place changes from the related-actions list are marked as coming from it. They skip the popup
   * blocker handling and the source tagging that the base class does.
   */
  @Override
  protected native void addReactPlaceChangeEventListener(JavaScriptObject listeners) /*-{
		var self = this;
		var listener = function(evt) {
			if (evt.detail.sourceOfPlaceChange == "related_actions_list") {
				self.@com.torneno.gwt.tempo.client.presenters.ReactRecordPresenter::handleReactPlaceChangeEvent_RelatedActions(Ljava/lang/String;)(evt.detail.uri);
			}
			else {
				self.@com.torneno.gwt.tempo.client.presenters.ReactRecordPresenter::handleReactPlaceChangeEvent(Ljava/lang/String;Ljava/lang/String;)(evt.detail.uri, evt.detail.sourceOfPlaceChange);
			}
		};
		this.@com.torneno.gwt.tempo.client.presenters.MultipleComponentReactPresenter::addReactAsyncEventListeners(Lcom/google/gwt/core/client/JavaScriptObject;)(listener);
		listener.placeChange = true;
		listeners["placeChange"] = listener;
	}-*/;

  protected void handleReactPlaceChangeEvent_RelatedActions(String uri) {
    String token = TalsatraHistorian.get().getToken(uri, null);
    Place place = historyMapper.getPlace(token);
    // The flag is set before the null check. instanceof is false for null, so this is harmless.
    if (place instanceof TempoPlace) {
      ((TempoPlace) place).setFromReactActionsList(true);
    }
    if (place != null) {
      if (place instanceof HasPreviousPlace) {
        ((HasPreviousPlace) place).setPreviousPlace(placeController.getWhere());
      }
      placeController.goTo(place);
    }
  }

}
