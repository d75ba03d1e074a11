/*
 * Declares the settings view contract: a presenter hook, a choice of one information panel or
 * neither, and a feeds catalog that is cleared and filled per application; Guice binds it to
 * TempoSettingsViewImpl.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.ui.IsView;
import com.google.inject.ImplementedBy;

@ImplementedBy(TempoSettingsViewImpl.class)
public interface TempoSettingsView extends IsView {

	public interface Presenter {
	}

	public enum TabInfoPanels {
		NO_ITEMS_AVAILABLE, ITEMS_AVAILABLE, NONE;
	}

	void setPresenter(Presenter presenter);

	void toggleInfoPanelVisibility(final TabInfoPanels tabInfoPanels);

	void clearFeedsCatalog();

	void addFeed(final String application, final FeedView view);
}
