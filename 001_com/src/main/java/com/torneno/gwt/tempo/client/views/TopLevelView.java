package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.presenters.TopLevelPresenter;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.ui.components.Recyclable;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

/**
 * Contract for the top-level page container, which is recyclable and reset between uses.
 */
public interface TopLevelView<A extends TopLevelPresenter> extends IsView, Recyclable {

	/**
	 * In case legacy content is supported, this method must be used to inform the container that the content being
	 * displayed is from a legacy page.
	 * 
	 * @param isLegacyContent <code>true</code> if the current content is from the legacy framework,
	 *            <code>false</code> otherwise
	 */
	void setWrappingLegacyContent(final boolean isLegacyContent);

	/**
	 * Shared identifier for the main content area.
	 */
	String MAIN_CONTENT = "main-content";

	AcceptsOneWidget getFacetsContainer();

	AcceptsOneWidget getBroadcastContainer();

	AcceptsOneWidget getSortHeaderContainer();

	AcceptsOneWidget getContentContainer();

	/**
	 * Starts the given presenter in the sort header container and may change the broadcast layout.
	 */
	void setSortHeader(Presenter sort, EventBus eventBus);

	void removeSortHeader();

	void setBroadcastContainerVisibility(boolean visibility);

	void setContentContainerVisibility(boolean visibility);

	void setHeaderContainerVisibility(boolean visibility);

	/**
	 * Shows the error panel, and clearError hides it again.
	 */
	void setError(String title, String message);

	void clearError();

	void setPresenter(A presenter);
	
	void setContentMode(final ContentMode mode);
	
	void setLeftNavVisible(boolean visible);
		
	boolean isLeftNavVisible();
	
	void addClassName(final String className);
	
	void removeClassName(final String className);
}
