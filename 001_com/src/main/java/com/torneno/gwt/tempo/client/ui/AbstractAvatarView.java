/*
 * Contract between an avatar view and its presenter: clicks and hovers go to the presenter, and
 * the view can show returned profile details in a callout.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.common.types.UserAboutInformation;
import com.google.gwt.safehtml.shared.SafeUri;

public interface AbstractAvatarView<T extends AbstractAvatarView.Presenter> {
  public interface Presenter {
    void onClickThrough(SafeUri userRecordLink);

    void onShowUserProfile(SafeUri uri);
  }

  void showUserProfileCallout(UserAboutInformation userProfile);

  void setImageClickable(boolean clickable);

  void setPresenter(T presenter);
}
