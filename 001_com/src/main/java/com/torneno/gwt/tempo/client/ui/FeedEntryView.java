/*
 * Sets the base contract shared by feed entry views: a widget whose visibility can be controlled
 * and that shows an HTML message, optionally expanded, plus the author's name, avatar and profile
 * link. The nested Presenter declares no methods.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;

public interface FeedEntryView extends IsView, HasVisibility {

  public interface Presenter {

  }

  void setMessage(SafeHtml html);

  void setExpandedMessageView(boolean expandContent);

  void setAuthor(String authorName, SafeUri avatarUri, SafeUri uri);

  void setAvatar(Link avatarLink, SafeUri avatarUri, SafeUri profileLinkUri);
}
