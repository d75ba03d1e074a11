package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.IsView;
import com.google.gwt.safehtml.shared.SafeHtml;

/**
 * Smaller record entry contract: the avatar takes only a link, and the presenter handles only
 * title clicks.
 */
public interface RecordEntryViewArchetype extends IsView, EntryWithValidation {

  /**
   * Bind the view to one or more events.
   */
  public void setPresenter(Presenter presenter);

  /**
   * Set the message of the entry.
   */
  @Override
  public void setMessage(SafeHtml message);

  /**
   * Set the title of the entry.
   */
  public void setEntryTitle(String title);

  public void setIcon(Link iconLink);

  public void setAvatar(Link avatarLink);

  public interface Presenter {
    void onTitleClick();
  }
}
