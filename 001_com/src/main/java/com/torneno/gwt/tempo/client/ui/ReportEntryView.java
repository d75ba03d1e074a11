/*
 * Declares the view contract for one report entry: title text, icon, link target and the
 * EntryWithValidation members, with a presenter told of title clicks. Guice binds it to
 * ReportEntryViewImpl by default.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.IsView;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.ImplementedBy;

/**
 * Provides the limited view for individual entries.
 */
@ImplementedBy(ReportEntryViewImpl.class)
public interface ReportEntryView extends IsView, EntryWithValidation {
	public void setPresenter(Presenter presenter);

	void setEntryTitle(String entryTitle);

	void setIcon(Link uiFeedTypeIcon);

	void setHref(SafeUri safeUri);

	public interface Presenter extends EntryWithValidation.Presenter<ReportEntryView> {

		void onTitleClick();
	}
}
