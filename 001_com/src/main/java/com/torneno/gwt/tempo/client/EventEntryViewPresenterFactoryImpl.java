/*
 * Picks and prepares a presenter for one feed entry based on the entry's category. Guice injects a
 * Provider for each presenter type plus the shared EventBus. create() switches on getCategory(),
 * takes a presenter from the matching provider, gives it the entry as its model and starts it on
 * the bus before returning it. Several categories share one presenter type, and any category not
 * listed fails with an exception.
 */
package com.torneno.gwt.tempo.client;

import com.torneno.gwt.tempo.client.model.EventEntry;
import com.torneno.gwt.tempo.client.presenters.AbstractFeedEntryPresenter;
import com.torneno.gwt.tempo.client.presenters.BusinessEventPresenter;
import com.torneno.gwt.tempo.client.presenters.CommentEntryPresenter;
import com.torneno.gwt.tempo.client.presenters.FollowersPostFeedEntryPresenter;
import com.torneno.gwt.tempo.client.presenters.KudosEventPresenter;
import com.torneno.gwt.tempo.client.presenters.MessageFeedEntryPresenter;
import com.torneno.gwt.tempo.client.presenters.SocialTaskEntryPresenter;
import com.torneno.gwt.tempo.client.presenters.TaskEntryPresenter;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.google.inject.Inject;
import com.google.inject.Provider;
import com.google.web.bindery.event.shared.EventBus;

/**
 * A factory for creating presenters of event entry views.
 */
public class EventEntryViewPresenterFactoryImpl implements EventEntryViewPresenterFactory {

  /**
   * Each provider is asked for a presenter only when an entry of its category is passed to
   * create(), so presenter types for unused categories are never requested here.
   */
  private final Provider<KudosEventPresenter> kudosEventPresenter;
  private final Provider<BusinessEventPresenter> businessEventPresenter;
  private final Provider<TaskEntryPresenter> taskPresenter;
  private final Provider<MessageFeedEntryPresenter> broadcastPresenter;
  private final Provider<CommentEntryPresenter> commentPresenter;
  private final Provider<FollowersPostFeedEntryPresenter> followersPostPresenter;
  private final Provider<SocialTaskEntryPresenter> socialTaskEntryPresenter;

  /**
   * Passed to every presenter's start call, so all presenters built by this factory share this one
   * bus.
   */
  private final EventBus eventBus;

  /**
   * Constructor
   * 
   * @param eventBus
   * @param businessEventPresenter
   * @param taskPresenter
   * @param broadcastPresenter
   * @param commentPresenter
   * @param followersPostPresenter
   * @param kudosEventPresenter
   * @param socialTaskEntryPresenter
   */
  @Inject
  public EventEntryViewPresenterFactoryImpl(
                                             EventBus eventBus,
                                             Provider<BusinessEventPresenter> businessEventPresenter,
                                             Provider<TaskEntryPresenter> taskPresenter,
                                             Provider<MessageFeedEntryPresenter> broadcastPresenter,
                                             Provider<CommentEntryPresenter> commentPresenter,
                                             Provider<FollowersPostFeedEntryPresenter> followersPostPresenter,
                                             Provider<KudosEventPresenter> kudosEventPresenter,
                                             Provider<SocialTaskEntryPresenter> socialTaskEntryPresenter) {
    this.eventBus = eventBus;
    this.businessEventPresenter = businessEventPresenter;
    this.taskPresenter = taskPresenter;
    this.broadcastPresenter = broadcastPresenter;
    this.commentPresenter = commentPresenter;
    this.followersPostPresenter = followersPostPresenter;
    this.kudosEventPresenter = kudosEventPresenter;
    this.socialTaskEntryPresenter = socialTaskEntryPresenter;
  }

  @Override
  public <M extends EventEntry> EventEntryView.Presenter create(M entry) {
    // The common type lets one setModel and start sequence follow every branch, and the result is
    // returned as an EventEntryView.Presenter.
    AbstractFeedEntryPresenter presenter = null;
    switch (entry.getCategory()) {

      case TASK:
        presenter = taskPresenter.get();
        break;

      case KUDOS:
        presenter = kudosEventPresenter.get();
        break;

      case BUSINESS_EVENT:
      // Business events and system events share one presenter type.
      case SYSTEM_EVENT:
        presenter = businessEventPresenter.get();
        break;

      // Closed social task system comments and hazards are shown with the comment presenter, the
      // same as ordinary comments.
      case SOCIAL_TASK_CLOSED_SYSTEM_COMMENT:
      case COMMENT:
      case HAZARD:
        presenter = commentPresenter.get();
        break;

      case MESSAGE:
        presenter = broadcastPresenter.get();
        break;

      case SOCIAL_TASK:
        presenter = socialTaskEntryPresenter.get();
        break;

      case POST:
        presenter = followersPostPresenter.get();
        break;

      // Any category without a case throws IllegalStateException naming that category, so a caller
      // never receives a null or unstarted presenter.
      default:
        throw new IllegalStateException(
          "Do not know how to build a Presenter for a model with a category of " + entry.getCategory());
    }

    presenter.setModel(entry);
    // Runs after setModel, so the entry is already in place when the presenter starts; the first
    // argument is always null here.
    presenter.start(null, this.eventBus);
    return presenter;
  }
}
