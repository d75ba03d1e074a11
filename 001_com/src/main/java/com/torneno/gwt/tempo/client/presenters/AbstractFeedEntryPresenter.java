/*
 * Presents one event feed entry and answers requests for its author's profile. The constructor
 * wires a private event bus: onShowUserProfile fires a profile command on it, and an inner handler
 * receives the response and shows a callout. setModel lets the base class fill the author, avatar
 * and message, then runs each supplied binder, then sets the published time, category,
 * attachments, image alt text and image clickability. start turns off drilling into the entry when
 * the current place is already an entry or task detail place. Localized strings come from a
 * message bundle that is created on first use.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.commands.GetUserProfileCommand;
import com.torneno.gwt.tempo.client.commands.GetUserProfileEventHandler;
import com.torneno.gwt.tempo.client.commands.GetUserProfileResponse;
import com.torneno.gwt.tempo.client.model.EventEntry;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.RecordViewPlace;
import com.torneno.gwt.tempo.client.places.TaskDetailPlace;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.shared.SimpleEventBus;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class AbstractFeedEntryPresenter<M extends EventEntry, V extends EventEntryView> extends AbstractTempoAtomEntryPresenter<M, V> implements EventEntryView.Presenter {

  private static final Logger LOG = Logger.getLogger(AbstractFeedEntryPresenter.class.getName());

  /**
   * Binders from the varargs. setModel runs them in array order, after the base-class fields are
   * set and before the category and attachments; an empty array skips that step.
   */
  private ViewModelDataBinder<V, M>[] viewModelDataBinders;
  /**
   * Cached message bundle. getTextBundle fills it on first use, so any value set here beforehand
   * is kept.
   */
  protected TextBundle TEXT;

  /**
   * Creates a presenter with its own local event bus.
   *
   * @param view to display
   * @param placeController used for navigation
   * @param securityProvider used for the user profile request
   * @param localeName to use in the user profile request
   * @param viewModelDataBinders to apply
   */
  public AbstractFeedEntryPresenter(V view, PlaceController placeController, SecurityProvider securityProvider, String localeName,
                                    ViewModelDataBinder<V, M>... viewModelDataBinders) {
    // Each presenter built this way gets a fresh SimpleEventBus, so its profile commands and
    // responses stay on a bus that only this entry uses.
    this(view, new SimpleEventBus(), placeController, securityProvider, localeName, viewModelDataBinders);
  }

  @VisibleForTesting
  AbstractFeedEntryPresenter(V view, EventBus localBus,
                             PlaceController placeController,
                             SecurityProvider securityProvider,
                             String localeName,
                             ViewModelDataBinder<V, M>... viewModelDataBinders) {
    super(view, localBus, placeController);

    this.viewModelDataBinders = viewModelDataBinders;
    // The command handler registered here receives the GetUserProfileCommand that
    // onShowUserProfile fires. The next line registers, on the same bus, the handler that consumes
    // response events for it.
    localBus.addHandler(GetUserProfileCommand.TYPE, new GetUserProfileEventHandler(localBus, securityProvider, localeName));
    localBus.addHandler(ResponseEvent.TYPE, new FeedEntryGetProfileResponseHandler());
  }

  /**
   * Determines whether the user profile callout should be shown when a
   * profile is received.
   *
   * @return true if the user profile should be shown, false otherwise
   */
  protected boolean shouldShowUserProfile() {
    // Delegates to the view; subclasses may override this to decide when a received profile is
    // displayed.
    return getView().shouldShowUserProfile();
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    // With a null controller nothing changes, so drilling into the entry stays at whatever the
    // view already allows.
    if (placeController != null && (placeController.getWhere() instanceof EntryDetailPlace
        || placeController.getWhere() instanceof TaskDetailPlace)) {
      view.setAllowDrillIntoEntry(false);
    }
  }

  @Override
  public void setModel(M model) {
    super.setModel(model);
    // Each binder sees the model after super.setModel has already stored it and filled the author,
    // avatar and message.
    for (ViewModelDataBinder<V, M> v : viewModelDataBinders) {
      v.bindModelToView(view, model);
    }
    view.setPublished(model.getPublished());
    view.setCategory(model.getCategory());
    List<Link> visibleAttachments = model.getAttachments();
    int totalAttachments = model.getAttachmentCount();
    // Example: attachment count 5 with 3 visible links adds the 3 links plus a message for 2
    // unavailable ones. A count of 0 adds nothing and hides the section, and the visible list is
    // not read at all.
    if (totalAttachments > 0) {
      view.addAttachments(visibleAttachments);
      int unavailableCount = totalAttachments - visibleAttachments.size();
      if (unavailableCount > 0) {
        view.addUnavailableAttachmentsMessage(unavailableCount);
      }
    }
    view.setAttachmentsVisible(totalAttachments > 0);
    updateImageWithModel(model);
  }

  @Override
  public void updateImageWithModel(M model) {
    String altText;
    boolean clickable;
    // System events get alt text naming the event's author and tasks get a generic task text;
    // neither image is clickable. Any other category gets clickable user text when the author
    // counts as a person, otherwise group text.
    if (FeedEntryCategory.SYSTEM_EVENT==model.getCategory()){
       altText = getTextBundle().eventAltText(model.getAuthor().getName());
       clickable = false;
    } else if (FeedEntryCategory.TASK==model.getCategory()){
      altText = getTextBundle().processTaskAltText();
      clickable = false;
    } else {
      boolean isAuthorAPerson = isAuthorAValidPerson(model);
      altText = isAuthorAPerson ? getTextBundle().userAltText(model.getAuthor().getName()) : getTextBundle().groupAltText();
      clickable = !FeedEntryCategory.TASK.equals(model.getCategory()) && isAuthorAPerson;
    }
    view.setImageAltText(altText);
    view.setImageClickable(clickable);
  }

  @Override
  public void onClickThrough(SafeUri userRecordApiLink) {
    // A null link is ignored; otherwise navigation goes to the dashboard for that user record.
    if(userRecordApiLink!=null){
      RecordViewPlace.goToDashboardPlace(userRecordApiLink, placeController);
    }
  }

  @Override
  public void onViewDetails() {
    // Does nothing by default; subclasses may override.
  }

  @Override
  public void onShowUserProfile(SafeUri authorLink) {
    // A null author link fires nothing. Otherwise the command goes onto the local bus, and the
    // result comes back through FeedEntryGetProfileResponseHandler.
    if(authorLink!=null) {
      localBus.fireEvent(new GetUserProfileCommand(authorLink));
    }
  }

  private boolean isAuthorAValidPerson(M model) {
    // An author counts as a person only when present with a non-null URI and the entry is not a
    // system event.
    return !FeedEntryCategory.SYSTEM_EVENT.equals(model.getCategory()) && null!= model.getAuthor() && null != model.getAuthor().getUri();
  }

  @VisibleForTesting
  TextBundle getTextBundle() {
    // GWT.create supplies the generated Messages implementation, which is created once and then
    // reused.
    if (TEXT == null) {
      TEXT = GWT.create(TextBundle.class);
    }
    return TEXT;
  }

  /**
   * Each {0} in a default message is filled from the method's single argument.
   */
  public interface TextBundle extends Messages {
    @Meaning("Alternative text to use for user photos")
    @DefaultMessage("Profile photo for {0}")
    public String userAltText(String userName);

    @Meaning("Alternative text to use for the generic group image")
    @DefaultMessage("Task is assigned to a group")
    public String groupAltText();

    @Meaning("Alternative text to use for any event icon")
    @DefaultMessage("Icon for {0}")
    public String eventAltText(String eventName);

    @Meaning("Alternative text to use for any process task icon")
    @DefaultMessage("Task icon")
    public String processTaskAltText();

  }

  private class FeedEntryGetProfileResponseHandler extends GetUserProfileResponseHandler {
    @Override
    public void onSuccess(GetUserProfileResponse result) {
      // The check runs when the response arrives, so the view's state at that moment decides
      // whether the callout appears.
      if (shouldShowUserProfile()) {
        getView().showUserProfileCallout(result.getUserAboutInformation());
      }
    }

    @Override
    public void onFailure(Class<GetUserProfileResponse> responseClass, ErrorCodeException e) {
      // The log names the author of the model held when the failure arrives and appends the
      // error's code and message when there is one.
      LOG.log(Level.SEVERE, "Can't get the user profile for user " + model.getAuthor().getName() + ", with URI " + model.getAuthor().getUri()
          + codeWithMessage(e));
    }

    private String codeWithMessage(ErrorCodeException e) {
      // A null exception yields an empty suffix; otherwise the code and message follow a
      // separating space.
      return null == e ? "" : " " + e.getMessageWithCode();
    }
  }
}
