/*
 * Shows the related actions of one record as a single application group in an ActionsView and
 * starts chosen actions through a TempoRecordActionLauncher built for the record's view place. The
 * constructor obtains the view from the factory, builds the launcher and wires the view to this
 * presenter with starring turned off. addResponseHandlers gives the launcher the event bus and
 * listens for record detail feed responses. On success each entry becomes an action bean, and the
 * view shows the actions or a no-actions message. On an error a feed metadata command for the news
 * menu item is fired.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.applications.ApplicationPresentationBean;
import com.torneno.gwt.action.RecordActionsTextBundle;
import com.torneno.gwt.action.TempoRecordActionLauncher;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetRecordDetailFeedCommand;
import com.torneno.gwt.tempo.client.component.ActionsView;
import com.torneno.gwt.tempo.client.model.RecordActionDetailEntry;
import com.torneno.gwt.tempo.client.model.RecordDetailFeed;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class RecordActionsListPresenter extends PresenterSupport<ActionsView> implements
        ActionsView.Presenter {

    /**
     * The record view place the actions belong to.
     */
    protected final RecordViewPlace recordDashboardPlace;

    /**
     * Used by the action launcher to change the place.
     */
    protected final PlaceController placeController;

    /**
     * Built once in the constructor; it receives the event bus only later, in addResponseHandlers.
     */
    private final TempoRecordActionLauncher launcher;

    /**
     * Produces the correct view.
     */
    public interface Factory extends ClientResourceFactory {
        ActionsView getActionsView();
    }

    /**
     * Handles response from getting the actions.
     */
    public static class GetRecordsFeedResponseHandler extends
            CommandCallbackResponseHandlerAdapter<GetRecordDetailFeedCommand, GetFeedResponse<RecordDetailFeed>> {

        GetRecordsFeedResponseHandler(EventBus eventBus, String defaultTitle) {
            // The error adapter gets the event bus and the caller's default title; the empty
            // anonymous subclass adds no behaviour of its own.
            super(GetFeedResponse.class, new CommandCallbackErrorAdapter<GetFeedResponse<RecordDetailFeed>>(eventBus,
                    defaultTitle) {
            });
        }
    }

    /**
     *
     * @param factory
     *            Creates the action list view.
     * @param placeController
     *            Passed to the action launcher.
     * @param recordDashboardPlace
     *            The record view place the actions belong to.
     */
    public RecordActionsListPresenter(Factory factory, PlaceController placeController,
            RecordViewPlace recordDashboardPlace) {
        super(factory.getActionsView());
        this.recordDashboardPlace = recordDashboardPlace;
        this.placeController = placeController;

        // The launcher reads recordDashboardPlace and placeController, so this must run after
        // those fields are assigned above.
        this.launcher = createRecordActionLauncher();

        view.setPresenter(this);
        view.setStarrable(false);

    }

    /**
     * Kept as a separate method so tests can substitute the launcher.
     */
    @VisibleForTesting
    TempoRecordActionLauncher createRecordActionLauncher() {
        return new TempoRecordActionLauncher(recordDashboardPlace, getRecordText(), placeController);
    }

    @VisibleForTesting
    RecordActionsTextBundle getRecordText() {
        // Called at each use rather than stored in a field.
        return GWT.create(RecordActionsTextBundle.class);
    }

    @Override
    protected void addResponseHandlers(EventBus eventBus) {
        launcher.setEventBus(eventBus);

        // Each override runs the base handling first, then updates the view on success or fires
        // the fallback command on a caught error.
        eventBus.addHandler(ResponseEvent.TYPE, new GetRecordsFeedResponseHandler(eventBus, getRecordText()
                .noActionsAvailable()) {
            @Override
            public void onSuccess(GetFeedResponse<RecordDetailFeed> result) {
                super.onSuccess(result);
                onFeedUpdate(result.getFeed());
            }

            @Override
            public void onCatch(Class<GetFeedResponse<RecordDetailFeed>> responseClass, ErrorCodeException e) {
                super.onCatch(responseClass, e);
                onFeedFailure();
            }
        });
    }

    @Override
    public void onStartAction(ApplicationActionPresentationBean actionBean) {
        launcher.onStartAction(actionBean);
    }

    /**
     * Starring is not supported for record actions.
     */
    @Override
    public void onStarClick(ApplicationActionPresentationBean action, boolean isOn) {
        // The view is set non-starrable in the constructor, so any call that still arrives throws.
        throw new UnsupportedOperationException("Record related actions are not star-able.");
    }

    private void onFeedFailure() {
        // On a failed feed request, a metadata command for the NEWS menu item is fired on the
        // event bus instead.
        eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.NEWS));
    }

    protected void onFeedUpdate(Feed<RecordActionDetailEntry> model) {
        // Beans keep the feed's entry order; an empty feed yields an empty list.
        List<ApplicationActionPresentationBean> actions = Lists.newArrayList();
        for (RecordActionDetailEntry entry : model.getEntries()) {
            actions.add(convertToBean(entry));
        }

        // All actions go into one ApplicationPresentationBean built with empty strings and "#", so
        // the view always receives exactly one group, even when it has no actions.
        List<ApplicationPresentationBean> beans = Lists.newArrayList(new ApplicationPresentationBean("", "#", "",
                actions));
        getView().setActions(beans);

        // The information bar is hidden when there is at least one action; for zero actions it
        // shows the no-actions text.
        if (!actions.isEmpty()) {
            getView().setInformationBarVisibility(false);
        } else {
            getView().setInformationBarVisibility(true);
            getView().setInformationBarMessage(getRecordText().noActionsAvailable());
        }
    }

    private ApplicationActionPresentationBean convertToBean(RecordActionDetailEntry entry) {
        // Passes the entry's title, description and id, plus the fixed values false, an empty
        // SafeUri and 1L, then fills in the icon and links from the entry.
        ApplicationActionPresentationBean bean = new ApplicationActionPresentationBean(entry.getTitle(),
                entry.getDescription(), false, UriUtils.fromString(""), entry.getId(), Long.valueOf(1));
        // getIcon() is dereferenced twice without a check, so every entry must carry an icon.
        bean.setIconHref(entry.getIcon().getHref());
        bean.setIconTitle(entry.getIcon().getTitle());
        bean.setInitiateActionHref(entry.getTaskExecutionLink());
        bean.setFormHref(entry.getTaskFormLink());
        bean.setClickThroughHref(entry.getClickThroughLink());
        bean.setRelatedActionHref(entry.getRelatedActionHref());
        return bean;
    }

}
