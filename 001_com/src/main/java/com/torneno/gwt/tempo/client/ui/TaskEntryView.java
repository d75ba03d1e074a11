/*
 * Declares the task entry view, covering approve link, recipients, deadline display and favorite
 * support, with a presenter that handles approval. Guice binds it to TaskEntryViewImpl.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.google.inject.ImplementedBy;

import java.util.List;

/**
 * Provides the limited view for individual entries.
 */
@ImplementedBy(TaskEntryViewImpl.class)
public interface TaskEntryView extends EventEntryView, FavoriteFeedEntryView {
    /**
     * A null link hides the approve control in TaskEntryViewImpl.
     */
    public void setApprove(Link approve);
    
    public void setPresenter(Presenter presenter);

	void addRecipients(List<TempoActor> recipients);

	void setDeadline(boolean isOverdue, String abs, String rel);

    public interface Presenter extends EventEntryView.Presenter, FavoriteFeedEntryView.Presenter {

		public void onApprove();		
	}
}
