package com.torneno.gwt.utils;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.i18n.shared.TimeZone;

/**
 * Client-side application configuration.
 */
public class AppConfig extends JavaScriptObject {
  public static final String USER_DISPLAY_NAME = "userDisplayName";
  public static final String IS_USER_SYSADMIN = "isSystemAdmin";
  public static final String DESIGNER = "isDesigner";
  public static final String QUICK_APP_CREATOR = "isQuickAppCreator";
  public static final String DATABASE_ADMIN = "isDatabaseAdmin";
  public static final String APPLICATION_NAME = "applicationName";
  
  /**
   * Reads the global "ac" object from the host window; it is null or undefined until the page
   * defines it, and every getter then reads from that object.
   */
  public static native AppConfig create() /*-{ return $wnd.ac; }-*/;
  
  protected AppConfig() {}
  
  public final native boolean isWithinFrame() /*-{ return this.isWithinFrame; }-*/;
  
  /**
   * Returns the analytics sleep interval.
   */
  public final native int getAnalyticsSleepInterval() /*-{ return this.pageNavigationProfileInterval; }-*/;
  
  /**
   * Returns the level of client-side logging.
   */
  public final native String clientSideLoggingLevel() /*-{ return this.clientSideLoggingLevel; }-*/;
  
  /**
   * Returns the session timeout warning setting.
   */
  public final native int getSessionTimeoutWarn() /*-{ return this.sessionTimeoutWarn; }-*/;
  
  public final native boolean isReactLegacyFormComponent() /*-{ return this.isReactLegacyFormComponent; }-*/;
  
  public final native boolean isGwtBridge() /*-{ return this.isGwtBridge; }-*/;
  
  /**
   * Returns the required resources.
   */
  public final native String getRequiredResources() /*-{ return this.requiredResources; }-*/;
  
  /**
   * Returns true if the current user's username is "Administrator".
   */
  public final boolean isAdministrator() {
    // Exact, case-sensitive match on the username; "administrator" does not count.
    return "Administrator".equals(getUsername());
  }

  public final native String getUsername() /*-{ return this.username; }-*/;
  
  public final String getUserDisplayName() {
    // Missing names become empty strings, so a null first or last name never appears as "null".
    final String firstName = Strings.nullToEmpty(getFirstName()).trim();
    final String lastName = Strings.nullToEmpty(getLastName()).trim();
    // The outer trim removes the joining space when one part is empty, so "Ann" with no last name
    // gives "Ann", not "Ann ".
    return Joiner.on(' ').join(firstName, lastName).trim();
  }
  
  /**
   * Gets the user's first name.
   */
  public final native String getFirstName() /*-{ return this.firstName; }-*/;
  
  /**
   * Gets the user's last name.
   */
  public final native String getLastName() /*-{ return this.lastName; }-*/;
  
  public final native String getRootContext() /*-{ return this.rootContext; }-*/;
  
  /**
   * Returns whether the Tempo logo is enabled.
   */
  public final native boolean isTempoLogoEnabled() /*-{ return this.isTempoLogoEnabled; }-*/;
  
  /**
   * Gets the time zone.
   */
  public final TimeZone getTimeZone() {
    // The config's timeZone string is handed straight to GWT's time zone parser, so it must be in
    // the form that parser accepts.
    return com.google.gwt.i18n.client.TimeZone.createTimeZone(getTimeZoneInfo());
  }
  
  private final native String getTimeZoneInfo() /*-{ return this.timeZone; }-*/;
  
  /**
   * Returns true if the user is a system administrator.
   */
  public final boolean isSystemAdmin() {
    // The flag is stored as a string; only a case-insensitive "true" gives true, and a missing
    // value or any other text gives false.
    return Boolean.parseBoolean(isSystemAdminNative());
  }
  
  /**
   * Indexes by the constant's value, so renaming IS_USER_SYSADMIN changes which JavaScript
   * property is read.
   */
  private final native String isSystemAdminNative() /*-{ return this[@com.torneno.gwt.utils.AppConfig::IS_USER_SYSADMIN]; }-*/;
  
  /**
   * Gets designer (true if the user is a designer).
   */
  public final boolean isDesigner() {
    return Boolean.parseBoolean(isDesignerNative());
  }
  
  private final native String isDesignerNative() /*-{ return this[@com.torneno.gwt.utils.AppConfig::DESIGNER]; }-*/;
  
  /**
   * Gets quickAppCreator (true if the user is a QuickAppCreator).
   */
  public final boolean isQuickAppCreator() {
    return Boolean.parseBoolean(isQuickAppCreatorNative());
  }
  
  private final native String isQuickAppCreatorNative() /*-{ return this[@com.torneno.gwt.utils.AppConfig::QUICK_APP_CREATOR]; }-*/;
  
  /**
   * Gets the application name.
   */
  public final native String getAppName() /*-{ return this[@com.torneno.gwt.utils.AppConfig::APPLICATION_NAME]; }-*/;
  
  /**
   * Returns whether the config has the given key.
   */
  public final native boolean exists(final String key) /*-{ return this.hasOwnProperty(key); }-*/;
  
  /**
   * Gets the environment identifier of the deployment.
   */
  public final native String getEnvironment() /*-{ return this.environment; }-*/;
  
  /**
   * Return true if collaboration is open in the background.
   */
  public final native boolean isCollaborationOpen() /*-{ return this.isCollaborationOpen; }-*/;
  
  /**
   * Gets the themes.
   */
  public final native JavaScriptObject getThemes() /*-{ return this.themes; }-*/;
  
  /**
   * Gets the sites branding.
   */
  public final native JavaScriptObject getSitesBranding() /*-{ return this.sitesBranding; }-*/;
  
  /**
   * Gets the URI templates.
   */
  public final native JavaScriptObject getUriTemplates() /*-{ return this.uriTemplates; }-*/;
  
  /**
   * Gets the host name.
   */
  public final native String getHost() /*-{ return this.host; }-*/;
  
  /**
   * Gets the primary host domain.
   */
  public final native String getPrimaryHostDomain() /*-{ return this.primaryHostDomain; }-*/;
  
  /**
   * Gets the visible sites for the current user.
   */
  public final native String getVisibleSites() /*-{ return this.visibleSites; }-*/;
  
  /**
   * Is the cloud site turned on?
   */
  public final boolean isCloudSiteEnabled() {
    // Same string-to-boolean rule as the role flags: anything but "true" reads as disabled.
    return Boolean.parseBoolean(isCloudSiteEnabledNative());
  }
  private final native String isCloudSiteEnabledNative() /*-{ return this.isCloudSiteEnabled; }-*/;
  
  /**
   * Is the engineering site turned on?
   */
  public final boolean isEngineeringSiteEnabled() {
    return Boolean.parseBoolean(isEngineeringSiteEnabledNative());
  }
  private final native String isEngineeringSiteEnabledNative() /*-{ return this.isEngineeringSiteEnabled; }-*/;

  /**
   * Gets databaseAdmin (true if the user is a databaseAdmin).
   */
  public final boolean isDatabaseAdmin() {
    return Boolean.parseBoolean(isDatabaseAdminNative());
  }
  
  private final native String isDatabaseAdminNative() /*-{ return this[@com.torneno.gwt.utils.AppConfig::DATABASE_ADMIN]; }-*/;
  
  public final boolean isModernRecordTypeListEnabled() {
    return Boolean.parseBoolean(isModernRecordTypeListEnabledNative());
  }
  private final native String isModernRecordTypeListEnabledNative() /*-{ return this.isModernRecordTypeListEnabled; }-*/;
  
  /**
   * Returns whether push notifications are enabled.
   */
  public final boolean isPushEnabled() {
    return Boolean.parseBoolean(isPushEnabledNative());
  }
  
  private final native String isPushEnabledNative() /*-{ return this.isPushEnabled; }-*/;
  
  /**
   * Whether email is enabled or not.
   */
  public final boolean isEmailEnabled() {
    return Boolean.parseBoolean(isEmailEnabledNative());
  }
  
  private final native String isEmailEnabledNative() /*-{ return this.isEmailEnabled; }-*/;
}
