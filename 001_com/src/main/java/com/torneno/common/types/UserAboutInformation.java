/*
 * A read-only view of a user's profile: names, contact details, follower data and status flags.
 * Location and Phone group their parts, and getSupervisor returns another profile of the same
 * type, so profiles can chain.
 */
package com.torneno.common.types;

/**
 * What a user's profile tells about the user.
 */
public interface UserAboutInformation {

  FollowInformation getFollowInformation();

  String getFollowerLink();

  String getOpaqueCoverId();

  String getAvatarLink();

  String getFirstName();

  String getMiddleName();

  String getLastName();

  String getNickname();

  boolean isUserVisible();

  boolean isActive();

  int getKudosCount();

  String getTitle();

  String getEmail();

  Location getLocation();

  Phone getPhone();

  UserAboutInformation getSupervisor();

  String getUsername();

  interface Location {
    String getCity();

    String getState();

    String getCountry();
  }

  interface Phone {
    String getOffice();

    String getMobile();

    String getHome();
  }
}
