package com.torneno.gwt.ui.beans;

import com.torneno.common.types.RecordFollowInformation;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsonUtils;

/**
 * Allows lightweight native creation of a FollowInformation object from a json
 * string. The fastest way to create a new one is to create a new file and
 * inject it into the global namespace similar to the Image.create in Gwt.
 */
public final class RecordFollowInformationImpl extends JavaScriptObject implements RecordFollowInformation {
  
  protected RecordFollowInformationImpl() {}

  public static RecordFollowInformation create(String json) {
    // Same cast rule as FollowInformationImpl: no schema check, absent properties read as
    // undefined.
    return JsonUtils.safeEval(json).<RecordFollowInformationImpl> cast();
  }

  @Override
  public native boolean isFollowing() /*-{
                                      return this.following;
                                      }-*/;
}
