package com.torneno.gwt.ui.components;

import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.Command;

/**
 * Shared interface for pull down components, so that different implementations can be used
 * interchangeably.
 */
public interface PullDownArchetype {
    void setText(String text);
    void setTitle(String title);
    void addItem(String itemTitle, SafeUri linkUrl, Command command);
    void addItem(String itemTitle, Command command);
    void setRightAligned();
}
