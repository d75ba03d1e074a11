package com.torneno.gwt.tempo.client.ui;

import com.google.inject.ImplementedBy;

/**
 * A view to display a comment feed entry.
 */
@ImplementedBy(CommentFeedEntryViewImpl.class)
public interface CommentFeedEntryView extends EventEntryView {

    interface Presenter extends EventEntryView.Presenter {

    }

    /**
     * Narrows the presenter to the comment presenter type.
     */
    void setPresenter(Presenter presenter);

    /**
     * true shows the author as the author type, false as the recipient type.
     */
    void setBoldAuthor(boolean boldAuthor);
}
