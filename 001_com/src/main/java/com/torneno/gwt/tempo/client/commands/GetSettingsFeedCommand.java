/*
 * Requests a settings feed, answered with a GetFeedResponse of SettingsAtomFeed. A ready-made
 * DEFAULT_SETTINGS_COMMAND points at the subscription settings path under the application root.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.SettingsAtomFeed;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.tempo.common.TempoUris;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

public class GetSettingsFeedCommand  extends GetFeedCommandSupport<GetSettingsFeedCommand, GetFeedResponse<SettingsAtomFeed>> {

  public static final GwtEvent.Type<CommandEventHandler<GetSettingsFeedCommand>> TYPE                    = newType();

  /**
   * Built when the class is initialized, so GWTSystem must already hold its root context by then.
   * The URI is the root context, a slash, then TempoUris.subscriptionSettings(); for example, a
   * root of /app gives /app/ followed by that path.
   */
  public static final GetSettingsFeedCommand                            DEFAULT_SETTINGS_COMMAND = new GetSettingsFeedCommand(
                                                                                                     UriUtils.fromString(GWTSystem.get().getRootContext() +
                                                                                                     "/" + TempoUris.subscriptionSettings()));

  private final SafeUri uri;

  public GetSettingsFeedCommand(SafeUri uri) {
    super(GetFeedResponse.class, uri);
    this.uri = uri;
  }

  @Override
  public String toString() {
    // Concatenation relies on the SafeUri's toString, not asString.
    return "GetSettingsFeedCommand uri: " + uri;
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetSettingsFeedCommand>> getAssociatedType() {
    return TYPE;
  }
}
