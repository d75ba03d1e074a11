/*
 * Keeps the record page's view tabs in step with responses on the event bus. When a record detail
 * feed arrives, it takes the feed's tabs, marks the one matching the selected filter link and
 * hands them to the view. Responses that ask for silent view tabs skip this update. Clicking a tab
 * navigates to a RecordViewPlace built from that tab's href and filter. Two form handlers move the
 * selection to the Related Actions tab after a successful start form or a chained form submission,
 * but only on a record view showing the summary or a custom dashboard. The viewTabs field is
 * filled by the feed handler and read by those form handlers.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.Command;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.Response;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.tempo.client.ViewTabRenderer;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetStartFormCommand;
import com.torneno.gwt.tempo.client.commands.GetStartFormResponse;
import com.torneno.gwt.tempo.client.commands.HasSilentViewtabs;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormCommand;
import com.torneno.gwt.tempo.client.commands.SubmitMobileFormResponse;
import com.torneno.gwt.tempo.client.model.RecordDetailFeed;
import com.torneno.gwt.tempo.client.model.atom.AtomLink;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class RecordDetailsViewTabPresenter extends PresenterSupport<ViewTabsView<TempoViewTab, ViewTabWidget>> implements
ViewTabsView.Presenter {

  private RecordDetailPresenterTextBundle textBundle;
  private final PlaceController placeController;
  /**
   * Built with this presenter and the Records menu item, then given to the view in the
   * constructor.
   */
  private ViewTabRenderer viewTabRenderer = new ViewTabRenderer(this, Constants.MenuItem.RECORDS);
  /**
   * Null until the first record detail feed that is not silent. The selection changes are made on
   * these same tab objects, which are then passed back to the view.
   */
  private List<TempoViewTab> viewTabs;

  public interface Factory extends ClientResourceFactory {
    ViewTabsView<TempoViewTab, ViewTabWidget> getRecordsNavigationView();

    RecordDetailPresenterTextBundle getDetailsTextBundle();
  }

  public RecordDetailsViewTabPresenter(Factory factory) {
    super(factory.getRecordsNavigationView());
    this.textBundle = factory.getDetailsTextBundle();
    this.placeController = factory.getPlaceController();
    // The presenter and the renderer are handed to the view only once, here.
    view.setPresenter(this);
    view.setViewTabRenderer(viewTabRenderer);
  }

  /**
   * Facet clicks are ignored by this presenter.
   */
  @Override
  public void onFacetClick() {
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    // Set before registering because every handler below registers on and reads this field.
    this.eventBus = eventBus;
    addGetRecordDashboardFeedResponseHandler();
    addGetRelatedActionStartFormResponseHandler();
    addSubmitMobileFormResponseHandler();
  }

  @Override
  public void onViewTabClick(TempoViewTab viewTab) {
    String detailUrl = viewTab.getHref();
    String currentRel = viewTab.getFilter().getRel();
    // The tab type is looked up from the rel of the tab's filter.
    Place newPlace = new RecordViewPlace(detailUrl, RecordDashboardViewTab.Tabs.fromRel(currentRel));
    placeController.goTo(newPlace);
  }

  /**
   * Search input is ignored by this presenter.
   */
  @Override
  public void onSearch(String searchInput) {
  }

  /*
   * This method is created for testability
   */
  @VisibleForTesting
  void setViewTabs(List<TempoViewTab> viewTabs) {
    view.setViewTabs(viewTabs);
  }

  private void addGetRecordDashboardFeedResponseHandler() {
    eventBus.addHandler(
        ResponseEvent.TYPE,
        new RecordDetailPresenter.GetRecordDashboardFeedResponseHandler(eventBus, textBundle.genericErrorTitle()) {

          @Override
          public void onSuccess(GetFeedResponse<RecordDetailFeed> result) {
            boolean notAnAtomFeed = !(result.getFeed() instanceof RecordDetailFeed);
            // A silent view tab response leaves the current tabs and selection untouched.
            boolean doNotUpdateViewtabs = result instanceof HasSilentViewtabs && ((HasSilentViewtabs) result).hasSilentViewtabs();

            if (notAnAtomFeed || doNotUpdateViewtabs) {
              return;
            }

            // The title of the selected filter link holds the rel of the tab to mark. Each tab's
            // filter rel is compared against it.
            AtomLink selectedFilter = result.getFeed().getAtomLink(Constants.LinkRel.SELECTED_FILTER);
            // Replacing the field means that later form responses act on this feed's tabs.
            viewTabs = result.getFeed().getViewTabs();
            // Only the first tab whose rel matches is marked. The loop never clears selection on
            // the other tabs.
            for (TempoViewTab vt : viewTabs) {
              if (vt.getFilter().getRel().equals(selectedFilter.getTitle())) {
                vt.setSelected(true);
                break;
              }
            }

            setViewTabs(viewTabs);
          }
        });
  }

  private void addGetRelatedActionStartFormResponseHandler() {
    eventBus.addHandler(ResponseEvent.TYPE, new GetRelatedActionStartFormResponseHandler());
  }

  private void addSubmitMobileFormResponseHandler() {
    eventBus.addHandler(ResponseEvent.TYPE, new SubmitMobileFormResponseHandler());
  }

  /**
   * Base class for the form handlers. Each subclass decides from the response whether Related
   * Actions should be selected, and the final onSuccess performs the switch.
   */
  private abstract class FormResponseHandler<C extends Command<R>, R extends Response> extends
      CommandCallbackResponseHandlerAdapter<C, R> {

    protected FormResponseHandler(Class<? super R> responseClass) {
      super(responseClass);
    }

    protected abstract boolean shouldSelectRelatedActionsTab(R response);

    @Override
    public final void onSuccess(R response) {
      if (shouldSelectRelatedActionsTab(response)) {
        // A current place that is not a RecordViewPlace leaves the tabs as they are.
        Place place = placeController.getWhere();

        if (place instanceof RecordViewPlace) {
          // Switch to the Related Actions tab only from the summary or a custom dashboard
          RecordViewPlace rdPlace = (RecordViewPlace) placeController.getWhere();
          if (!rdPlace.getViewTabType().isSummaryOrCustomDashboard()) {
            return;
          }

          // Iterables.find throws NoSuchElementException when no tab is selected or no Related
          // Actions tab exists. It also needs viewTabs to have been set by an earlier feed.
          TempoViewTab selectedViewTab = Iterables.find(viewTabs, new Predicate<TempoViewTab>() {
            @Override
            public boolean apply(TempoViewTab vt) {
              return vt.isSelected();
            }
          });

          TempoViewTab relatedActionsViewTab = Iterables.find(viewTabs, new Predicate<TempoViewTab>() {
            @Override
            public boolean apply(TempoViewTab vt) {
              return vt.getFilter().getRel().equals(Constants.LinkRel.FILTER_ACTIONS.toString());
            }
          });

          // The old tab is deselected before the new one is selected. If Related Actions was
          // already the selected tab, it ends up still selected.
          selectedViewTab.setSelected(false);
          relatedActionsViewTab.setSelected(true);
          setViewTabs(viewTabs);
        }
      }
    }
  }

  /**
   * Handles responses to start form requests.
   */
  private class GetRelatedActionStartFormResponseHandler extends FormResponseHandler<GetStartFormCommand, GetStartFormResponse> {

    GetRelatedActionStartFormResponseHandler() {
      super(GetStartFormResponse.class);
    }

    @Override
    protected boolean shouldSelectRelatedActionsTab(GetStartFormResponse response) {
      // Switches only when the response completed and its form is not empty.
      return !response.isFailureToComplete() && !response.getForm().isEmpty();
    }
  }

  /**
   * Handles responses to mobile form submissions.
   */
  private class SubmitMobileFormResponseHandler extends FormResponseHandler<SubmitMobileFormCommand, SubmitMobileFormResponse> {

    SubmitMobileFormResponseHandler() {
      super(SubmitMobileFormResponse.class);
    }

    @Override
    protected boolean shouldSelectRelatedActionsTab(SubmitMobileFormResponse response) {
      // Switches only when the submission completed and chained into another activity.
      return !response.isFailureToComplete() && response.isActivityChained();
    }
  }
}
