/*
 * Declares what a user profile summary view must accept: cover and avatar images, display name,
 * nickname and inactive flag, title, email, phone and address lines, labelled scoreboard counts,
 * and links for editing the profile, avatar, cover and blurb, plus extra action widgets. Callers
 * fill a view through these setters without depending on how it lays them out. Image and email
 * values are passed as SafeUri, while names, phones and address parts are plain strings.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.IsWidget;

import java.util.List;

public interface UserSummaryLayoutArchetype
    extends Component {

  void setCoverPhoto(final SafeUri coverPhoto);

  void setAvatar(final SafeUri avatar);

  void setUserDisplayName(final String userDisplayName);

  void setNickname(final String nickname);

  void setInactive(final boolean inactive);

  void setUserTitle(final String userTitle);

  void setEmail(final SafeUri email);

  void setOfficePhone(final String officePhone);

  void setMobilePhone(final String mobilePhone);

  void setAddress1(final String address1);

  void setAddress2(final String address2);

  void setAddress3(final String address3);

  void setCityStateZipCode(final String cityStateZipCode);

  void setCountry(final String country);

  void addScoreboard(final String label, final int value);

  void toggleBottomPanel(final boolean visible);

  void setEditProfileLink(final Component link);

  void setEditAvatarLink(final Component link, final boolean visible);

  void setEditCoverLink(final Component link, final boolean visible);

  void setBlurbAndEditLink(final Component link, final String blurb);

  void addActions(final List<IsWidget> actions);
}
