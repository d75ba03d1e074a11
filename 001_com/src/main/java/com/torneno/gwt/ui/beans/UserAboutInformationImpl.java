package com.torneno.gwt.ui.beans;

import com.torneno.common.types.UserAboutInformation;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsonUtils;

/**
 * Allows lightweight native creation of a UserAboutInformation object from a
 * json string. The fastest way to create a new one is to create a new file
 * and inject it into the global namespace similar to the Image.create in Gwt.
 * 
 * TODO a test must be created somewhere (Suite presumably) to
 * assure that all properties in the UserAboutInformation interface are
 * implemented in the getters below. If the test fails "jso" will
 * return null for the missing getters, which is difficult to debug.
 * 
 * TODO make this a general purpose solution for arbitrary
 * classes, perhaps a dev mode "verify" method.
 */
public final class UserAboutInformationImpl extends JavaScriptObject implements UserAboutInformation {
  
  /**
   * safeEval throws on malformed JSON; missing properties later come back as null or undefined
   * from the getters.
   */
  public static UserAboutInformation create(String json) {
    return JsonUtils.safeEval(json).<UserAboutInformationImpl> cast();
  }
  
  protected UserAboutInformationImpl() {}
  
  /**
   * Nested objects are cast overlays too, and are null when absent in the JSON.
   */
  public native FollowInformationImpl getFollowInformation() /*-{ return this.followInformation; }-*/;
  
  public native String getFollowerLink() /*-{ return this.followerLink; }-*/;
  
  public native String getOpaqueCoverId() /*-{ return this.opaqueCoverId; }-*/;
  
  public native String getAvatarLink() /*-{ return this.avatarLink; }-*/;
  
  public native String getFirstName() /*-{ return this.firstName; }-*/;
  
  public native String getMiddleName() /*-{ return this.middleName; }-*/;
  
  public native String getLastName() /*-{ return this.lastName; }-*/;
  
  public native String getNickname() /*-{ return this.nickname; }-*/;
  
  public native boolean isUserVisible() /*-{ return this.userVisible; }-*/;
  
  public native boolean isActive() /*-{ return this.active; }-*/;
  
  public native int getKudosCount() /*-{ return this.kudosCount; }-*/;
  
  public native String getTitle() /*-{ return this.title; }-*/;
  
  public native String getEmail() /*-{ return this.email; }-*/;
  
  public native LocationImpl getLocation() /*-{ return this.location; }-*/;
  
  public native PhoneImpl getPhone() /*-{ return this.phone; }-*/;
  
  /**
   * A supervisor is the same shape, so the chain can be followed until null.
   */
  public native UserAboutInformationImpl getSupervisor() /*-{ return this.supervisor; }-*/;
  
  public native String getUsername() /*-{ return this.username; }-*/;
  
  protected static final class LocationImpl extends JavaScriptObject implements
      UserAboutInformation.Location {
    
    public native String getCity() /*-{ return this.city; }-*/;
    
    public native String getState() /*-{ return this.state; }-*/;
    
    public native String getCountry() /*-{ return this.country; }-*/;
    
  }
  
  protected static final class PhoneImpl extends JavaScriptObject implements
      UserAboutInformation.Phone {
    
    public native String getOffice() /*-{ return this.office; }-*/;
    
    public native String getMobile() /*-{ return this.mobile; }-*/;
    
    public native String getHome() /*-{ return this.home; }-*/;
    
  }
}
