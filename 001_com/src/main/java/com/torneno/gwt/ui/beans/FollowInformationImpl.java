package com.torneno.gwt.ui.beans;

import com.torneno.common.types.FollowInformation;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsonUtils;

/**
 * Allows lightweight native creation of a FollowInformation object from a json
 * string. The fastest way to create a new one is to create a new file and inject
 * it into the global namespace similar to the Image.create in Gwt.
 */
public final class FollowInformationImpl extends JavaScriptObject implements FollowInformation {

  protected FollowInformationImpl() { };

  /**
   * safeEval rejects malformed JSON and throws; the cast does no checking, so missing properties
   * are read as undefined.
   */
  public static FollowInformation create(String json) {
    return JsonUtils.safeEval(json).<FollowInformationImpl> cast();
  }

  /**
   * If followerCount is absent, int conversion of undefined gives unreliable results, so the JSON
   * should always have it.
   */
  public native int getFollowerCount() /*-{
                                       return this.followerCount;
                                       }-*/;

  @Override
  public native boolean isFollowing() /*-{
                                      return this.following;
                                      }-*/;
}
