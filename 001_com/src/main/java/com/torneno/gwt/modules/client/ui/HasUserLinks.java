/*
 * Accessors for two SafeUri links: a user stats link and a user record API link.
 */
package com.torneno.gwt.modules.client.ui;

import com.google.gwt.safehtml.shared.SafeUri;

public interface HasUserLinks {
    public void setUserStatsLink(final SafeUri link);
    public SafeUri getUserStatsLink();
    public void setUserRecordApiLink(final SafeUri link);
    public SafeUri getUserRecordApiLink();
}
