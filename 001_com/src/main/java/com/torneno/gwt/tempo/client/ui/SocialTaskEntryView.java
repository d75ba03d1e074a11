package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.google.inject.ImplementedBy;

/**
 * View interface for social task feed entries
 */
@ImplementedBy(SocialTaskEntryViewImpl.class)
public interface SocialTaskEntryView extends ReplyableFeedEntryView, SecuredFeedEntryView, DeleteableEntryView {

    public void setPresenter(Presenter presenter);

    /**
     * True shows the closed label and hides the close anchor in the metadata.
     */
    public void setClosed(boolean isClosed);

    /**
     * Recipients are appended in call order and separated by commas.
     */
    public void addTargetedRecipient(TempoAuthor author, boolean isLinked);
    
    public void setCloseSocialTaskEnabled(boolean enabled);

    /**
     * Sets the mode of this social task feed entry.
     * @param mode
     */
    public void setMode(Mode mode);
    
    public interface Presenter extends ReplyableFeedEntryView.Presenter {
		void onCloseTask(String message);
	}

    /**
     * SENT_BY_ME switches the author to a plain label; NORMAL leaves the display as set during
     * init.
     */
    public enum Mode {
        SENT_BY_ME,
        NORMAL;
    }
}
