/*
 * List view contract for UserAtomFeedEntry models, each shown by a UserEntryView; Guice's
 * @ImplementedBy binds it to UserEntriesViewImpl, and setPresenter takes a UsersPresenter rather
 * than the nested Presenter type.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.model.UserAtomFeedEntry;
import com.torneno.gwt.tempo.client.presenters.UsersPresenter;
import com.torneno.gwt.tempo.client.ui.UserEntriesViewImpl;
import com.torneno.gwt.tempo.client.ui.UserEntryView;
import com.google.inject.ImplementedBy;
import com.google.inject.Singleton;

@ImplementedBy(UserEntriesViewImpl.class)
@Singleton
public interface UserEntriesView extends ListView<UserAtomFeedEntry, UserEntryView> {
	interface Presenter extends ListView.Presenter {
	}

	void setPresenter(final UsersPresenter presenter);
}
