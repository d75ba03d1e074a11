/*
 * Renders one record entry from a feed and handles its clicks. setModel fills the view with the
 * entry's text, its icon or avatar, and a link that the title points to. Title clicks and that
 * link both use getRecordsPlace, which sends a record instance to its dashboard summary tab and
 * sends anything else to a records list on the ALL tab. Profile requests run on a private event
 * bus: onShowUserProfile fires a command, the command handler fetches the profile, and the
 * response handler shows a callout or logs the error. setModel must run before a title click or a
 * profile failure, because both read the stored model.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.commands.GetUserProfileCommand;
import com.torneno.gwt.tempo.client.commands.GetUserProfileEventHandler;
import com.torneno.gwt.tempo.client.commands.GetUserProfileResponse;
import com.torneno.gwt.tempo.client.model.FeedEntry;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.ui.RecordEntryView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.record.data.ListViewItemCategory;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RecordEntryPresenter implements RecordEntryView.Presenter {

  private static final Logger LOG = Logger.getLogger(RecordEntryPresenter.class.getName());

  private RecordEntry model;
  private final PlaceController placeController;
  /**
   * Each presenter gets its own bus, so profile commands and their responses stay inside this
   * entry and never reach other entries.
   */
  protected final EventBus localBus;
  private final RecordEntryView view;

  @Inject
  public RecordEntryPresenter(PlaceController placeController, final RecordEntryView view, SecurityProvider securityProvider,
      @Named("currentLocaleName") String localeName) {
    this.placeController = placeController;
    this.localBus = new SimpleEventBus();
    this.view = view;
    view.setPresenter(this);
    // The command handler receives localBus, and the response handler registered next listens on
    // that same bus for the result.
    localBus.addHandler(GetUserProfileCommand.TYPE, new GetUserProfileEventHandler(localBus, securityProvider, localeName));
    localBus.addHandler(ResponseEvent.TYPE, new GetUserProfileResponseHandler() {
      @Override
      public void onSuccess(GetUserProfileResponse result) {
        view.showUserProfileCallout(result.getUserAboutInformation());
      }

      @Override
      public void onFailure(Class<GetUserProfileResponse> responseClass, ErrorCodeException e) {
        // The message reads the author from the current model, so it depends on setModel having
        // run before the profile request.
        LOG.log(Level.SEVERE, "Can't get the user profile for user " + model.getAuthor().getName() + ", with URI "
            + model.getAuthor().getUri() + codeWithMessage(e));
      }

      private String codeWithMessage(ErrorCodeException e) {
        // A null exception adds nothing to the log line; otherwise one space and the coded message
        // are appended.
        return null == e ? "" : " " + e.getMessageWithCode();
      }
    });
  }

  private TempoPlace getRecordsPlace() {
      if (ListViewItemCategory.RECORD_INSTANCE.equals(model.getType())) {
          // The variables matched from the details link are expanded into the detail URL template,
          // turning the entry's link into the dashboard URL of the record.
          Map<String, Object> parameters = TempoUris.Templates.RECORD_DETAIL_VIEW.match(model.getDetailsLink());
          return new RecordViewPlace(TempoUris.Templates.RECORD_DETAIL_URL.expand(parameters), RecordDashboardViewTab.Tabs.SUMMARY);
      } else {
          // Any entry that is not a record instance opens the records list for its id, on the ALL
          // tab.
          RecordsViewTab viewTab = RecordsViewTab.ALL;
          return new RecordsPlace(model.getId(), UriUtils.fromString(model.getListViewLink()), viewTab);
      }
  }

  @Override
  public void onTitleClick() {
    placeController.goTo(getRecordsPlace());
  }

  @Override
  public void onShowUserProfile(SafeUri authorLink) {
    // A null link is ignored and no command is fired.
    if (authorLink != null) {
      localBus.fireEvent(new GetUserProfileCommand(authorLink));
    }
  }

  @Override
  public void onClickThrough(SafeUri userRecordApiLink) {
    if (userRecordApiLink != null) {
      RecordViewPlace.goToDashboardPlace(userRecordApiLink, placeController);
    }
  }

  @Override
  public void setModel(FeedEntry entry) {
    // The entry must be a RecordEntry, or this cast throws ClassCastException.
    this.model = (RecordEntry) entry;
    view.setEntryTitle(model.getTitle());
    view.setMessage(model.getMessage());
    view.setType(model.getType());
    view.setTimestamp(model.getTimestamp());

    // An icon takes precedence; the avatar and its links are set only when the entry has no icon.
    if (null == model.getIcon()) {
        TempoActor recipient = model.getUserProfileInfo();
        if (recipient != null) {
            view.setAvatar(model.getAvatar(), recipient.getUserStatsLink(), recipient.getUserRecordLink());
            // The avatar is clickable only when the recipient has a stats link.
            view.setImageClickable(recipient.getUserStatsLink() != null);
        } else {
            view.setAvatar(model.getAvatar(), null, null);
        }
    } else {
      view.setIcon(model.getIcon());
    }

      // The href is the root context, then "/tempo/", then a suffix; for a records list with token
      // "abc" it becomes root + "/tempo/" + records menu suffix + "/abc".
      String url = GWTSystem.get().getRootContext() + "/" + "tempo" + "/";
      String urlSuffix;
      // getRecordsPlace builds a new place on each call, and this type test follows the same
      // branch it takes for the model's type.
      if (getRecordsPlace() instanceof RecordsPlace) {
          urlSuffix = Constants.MenuItem.RECORDS.getSuffix() + "/" + ((RecordsPlace)getRecordsPlace()).getToken();
      } else {
          urlSuffix = (((RecordViewPlace)getRecordsPlace()).getRecordDashboardUrl());
      }
      url += urlSuffix;
      view.setHref(UriUtils.fromString(url));
    }

  @Override
  public RecordEntryView getView() {
    return view;
  }
}
