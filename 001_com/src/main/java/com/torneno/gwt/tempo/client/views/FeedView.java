package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.inject.ImplementedBy;

/**
 * Generic view for displaying a feed's information and two actionable elements: 
 *   subscribe and unsubscribe
 */
@ImplementedBy(FeedViewImpl.class)
public interface FeedView extends IsView, HasVisibility {
  /**
   * Presenter roles
   */

  static interface Presenter {
    /**
     * The personalized flag tells a personalized subscription apart from a subscription to the
     * whole feed.
     */
    void onSubscribe(FeedView feedView, boolean personalized);
    void onUnsubscribe(FeedView feedView);
  }

  /**
   * View methods
   */
  void setPresenter(Presenter presenter);
  void setName(String name);
  void setDescription(String description);
  /**
   * The isPersonalized flag only affects the indicator; which controls are shown depends only on
   * subscribed.
   */
  void setSubscribed(boolean subscribed, boolean isPersonalized);
  void showCheckMark(boolean checkmark);
}
