/*
 * Declares the broadcast composer view that the presenter drives: collapsing, message text, the
 * length limit, suggestion links, enabled post types and tab switching. The nested Tab enum maps
 * tab indexes and feed entry categories to tabs.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.ui.IsView;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.HasEnabled;

import java.util.List;

public interface SocialBroadcastView extends IsView, SocialBoxView<BroadcastPostRequestBuilder>, HasEnabled {
  enum Tab {
    POST(FeedEntryCategory.POST), MESSAGE(FeedEntryCategory.MESSAGE), TASK(FeedEntryCategory.SOCIAL_TASK), KUDOS(FeedEntryCategory.KUDOS);

    /**
     * Maps a tab position to a Tab. Any index outside 0 to 3 returns null, so toTab(4) is null.
     */
    public static Tab toTab(int tab) {
      Tab result = null;
      switch (tab) {
      case 0 : result = POST; break;
      case 1 : result = MESSAGE; break;
      case 2 : result = TASK; break;
      case 3 : result = KUDOS; break;
      default : break;
      }
      return result;
    }

    /**
     * SOCIAL_TASK maps to TASK. A category not listed returns null, and a null category throws a
     * NullPointerException from the switch.
     */
    public static Tab toTab(FeedEntryCategory category) {
      Tab result = null;
      switch (category) {
      case POST : result = POST; break;
      case MESSAGE : result = MESSAGE; break;
      case SOCIAL_TASK : result = TASK; break;
      case KUDOS : result = KUDOS; break;
      default : break;
      }
      return result;
    }

    private final FeedEntryCategory category;
    public FeedEntryCategory getCategory() {
      return category;
    }
    Tab (FeedEntryCategory category) {
      this.category = category;
    }
  }

  void collapse(boolean collapsed);
  String getMessage();
  void setMaxLength(int max);
  void setKudosSuggestLink(SafeUri link);
  void setTasksSuggestLink(SafeUri link);
  void setMessagesAndParticipantsSuggestLink(SafeUri link);
  void setPresenter(SocialBoxPresenter socialBoxPresenter);
  void setEnabledPostTypes(List<FeedEntryCategory> enabledPostTypes);
  void onTabSwitch(Tab tab);
  void setCollapsedText(String message);
  void setCollapsedIconVisible(boolean visible);
  void lockAndHideMessageRecipientsToggle();
}
