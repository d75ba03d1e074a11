/*
 * Lets a feed entry be told whether it targets a group.
 */
package com.torneno.gwt.tempo.client.ui;

public interface SecuredFeedEntryView {
    void setIsTargetedToGroup(boolean isTargetedToGroup);
}
