/*
 * Wraps a UserCard data-type value and reads its fields by name. Names, address lines and phone
 * numbers come through string, the avatar and email as models, actions and scoreboards as lists,
 * and the active flag through bool.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class UserCard extends AbstractCdt implements Component, HasSecondaryActions {
  public UserCard(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public UserCard(ExtendedDataTypeProvider provider) {
    super(provider, "UserCard");
  }

  public List<Object> getActions() {
    return this.<Object>list("actions");
  }

  public String getAddress1() {
    return string("address1");
  }

  public String getAddress2() {
    return string("address2");
  }

  public String getAddress3() {
    return string("address3");
  }

  /**
   * The generic model helper is inferred from the return type, so the avatar comes back typed as
   * DocumentImage.
   */
  public DocumentImage getAvatar() {
    return model("avatar");
  }

  public String getCity() {
    return string("city");
  }

  public String getCountry() {
    return string("country");
  }

  public String getDisplayName() {
    return string("displayName");
  }

  public SafeLink getEmail() {
    return model("email");
  }

  public String getPhoneMobile() {
    return string("phoneMobile");
  }

  public String getPhoneOffice() {
    return string("phoneOffice");
  }

  /**
   * The explicit type argument fixes Scoreboard as the element type the inherited list helper
   * returns.
   */
  public List<Scoreboard> getScoreBoards() {
    return this.<Scoreboard>list("scoreBoards");
  }

  public String getState() {
    return string("state");
  }

  public String getTitle() {
    return string("title");
  }

  public String getUserDisplayName() {
    return string("userDisplayName");
  }

  public String getZipCode() {
    return string("zipCode");
  }

  public boolean isActive() {
    return bool("active");
  }
}
