/*
 * Exposes an avatar URL, a description and a display name, all as strings.
 */
package com.torneno.type.cdt;

public interface PeopleSuggestFieldValueDetailsLike {

  String getAvatarUrl();

  String getDescription();

  String getDisplayName();
}
