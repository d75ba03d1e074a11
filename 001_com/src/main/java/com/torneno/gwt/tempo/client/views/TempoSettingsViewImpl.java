/*
 * Shows a catalog of feed views grouped into collapsible sections, one per application name,
 * beside two information panels of which toggleInfoPanelVisibility leaves at most one visible.
 * addFeed creates a section the first time an application name appears, appends it to the catalog
 * panel and records it in a map, so later feeds with that name go into the same section.
 * clearFeedsCatalog empties the map and the panel together so the two stay in step.
 */
package com.torneno.gwt.tempo.client.views;

import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.ui.components.CollapsibleSection;
import com.torneno.gwt.ui.components.InformationPanel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Widget;

import java.util.HashMap;
import java.util.Map;

public class TempoSettingsViewImpl extends Composite implements TempoSettingsView {

	interface TempoSettingsViewImplUiBinder extends UiBinder<Widget, TempoSettingsViewImpl> { }

	private static TempoSettingsViewImplUiBinder uiBinder = GWT.create(TempoSettingsViewImplUiBinder.class);

	private static final TempoText TEMPO_TEXT = GWT.create(TempoText.class);

	@UiField FlowPanel feedsCatalog;
	@UiField InformationPanel noFeedsAvailableInCatalog;
	@UiField InformationPanel feedsAvailableInCatalog;

	/**
	 * Stores the catalog of feeds grouped by application.
	 */
	private final Map<String, CollapsibleSection> catalog = new HashMap<String, CollapsibleSection>();

	public TempoSettingsViewImpl() {
		initWidget(uiBinder.createAndBindUi(this));
	}

	@Override
	public void setPresenter(final Presenter presenter) {
	}
	
	@Override
	public void toggleInfoPanelVisibility(final TabInfoPanels tabInfoPanels) {
		// A null argument matches none of the branches, so both panels keep whatever visibility
		// they already had.
		if (TabInfoPanels.NONE.equals(tabInfoPanels)) {
			noFeedsAvailableInCatalog.setVisible(false);
			feedsAvailableInCatalog.setVisible(false);
		}
		else if (TabInfoPanels.NO_ITEMS_AVAILABLE.equals(tabInfoPanels)) {
			noFeedsAvailableInCatalog.setVisible(true);
			feedsAvailableInCatalog.setVisible(false);
		}
		else if (TabInfoPanels.ITEMS_AVAILABLE.equals(tabInfoPanels)) {
			noFeedsAvailableInCatalog.setVisible(false);
			feedsAvailableInCatalog.setVisible(true);
		}
	}

	@Override
	public void clearFeedsCatalog() {
		// The map and the panel are cleared together; clearing only the panel would leave addFeed
		// putting feeds into sections that are no longer on the page.
		catalog.clear();
		feedsCatalog.clear();
	}

	@Override
	public void addFeed(final String application, final FeedView feedView) {
		
		CollapsibleSection section = catalog.get(application);
		// First feed for this application: its section is built with expand and collapse tooltips
		// and attached once, so sections appear in first-seen order, e.g. feeds for A, B, A give
		// two sections, A then B, with two feeds under A.
		if (section == null) {
			section = new CollapsibleSection(application);
			section.setExpandedTooltip(TEMPO_TEXT.hideFeedsForThisApplication());
			section.setCollapsedTooltip(TEMPO_TEXT.expandToSeeApplicationFeeds());
			feedsCatalog.add(section);
			
			catalog.put(application, section);
		}
		section.add(feedView.asWidget());
	}
}
