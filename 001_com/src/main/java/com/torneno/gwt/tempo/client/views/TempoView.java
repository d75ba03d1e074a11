/*
 * Lays out the top-level Tempo page and hands its error, facets, broadcast, sort-header, content
 * and menu slots to callers as AcceptsOneWidget containers. The UiBinder layout is built in init
 * rather than in the constructor, so no UI field exists until init runs. Visibility and style
 * toggles switch regions on or off, and reset returns the page to its default: scrolled to the
 * top, panels emptied, sort, broadcast and content regions shown, errors hidden. Logo clicks are
 * forwarded to the presenter given to setPresenter.
 */
package com.torneno.gwt.tempo.client.views;

import com.talsatra.css.sail.LayoutStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.tempo.client.presenters.TempoPresenter;
import com.torneno.gwt.ui.Presenter;
import com.torneno.gwt.ui.aui.components.MultiColumn;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;
import com.google.web.bindery.event.shared.EventBus;

import java.sql.Timestamp;
import java.util.Date;

public class TempoView extends TopLevelViewImpl<TempoPresenter> {

	interface TempoViewUiBinder extends UiBinder<Widget, TempoView> {
	}

	private static TempoViewUiBinder uiBinder = GWT.create(TempoViewUiBinder.class);
	
	private static final TempoViewText TEXT_BUNDLE = GWT.create(TempoViewText.class);
	
	@UiField SimplePanel errorPanel;
	
	@UiField SimplePanel facetsPanel;
	@UiField SimplePanel broadcastPanel;
	@UiField SimplePanel sortPanel;
	/**
	 * Built here instead of by UiBinder because its constructor needs the localized
	 * jump-to-content link text.
	 */
	@UiField(provided = true) SkipLinkPanel feedPanel = new SkipLinkPanel(TEXT_BUNDLE.jumpToContent());
	@UiField SimplePanel menuPanel;
	
	@UiField Image logo;
	@UiField FlowPanel contentContainer;
	@UiField SimplePanel contentMainContainer;
	@UiField FlowPanel leftNavPanel;
	/**
	 * Supplied to UiBinder so the template and the code below use the same layout style instance
	 * for class names.
	 */
	@UiField(provided = true) final LayoutStyle layoutStyle = SailResources.SAIL_USER_CSS.layoutStyle();
	
	private TempoPresenter presenter;

	public TempoView() {
		super();
	}

	@Override
	public void init() {
		// Must run before any method that touches a UI field, since every @UiField is null until
		// createAndBindUi binds it.
		initWidget(uiBinder.createAndBindUi(this));
		// The debug id comes from the current time, so each init produces a different id; the
		// width and height attributes are then removed so the image element no longer carries
		// those fixed dimensions.
		logo.ensureDebugId(new Timestamp(new Date().getTime()).toString());
		logo.getElement().removeAttribute("width");
		logo.getElement().removeAttribute("height");
	}

	@Override
	public void reset() {
		// reset scroll position
		Window.scrollTo(0, 0);
		// clear all panels
		errorPanel.clear();
		facetsPanel.clear();
		broadcastPanel.clear();
		feedPanel.clear();
		// turn everything back on
		setHeaderContainerVisibility(true);
		setBroadcastContainerVisibility(true);
		setContentContainerVisibility(true);
		// turn errors off
		errorPanel.setVisible(false);
	}

	@UiHandler("logo")
	void onLogoClick(final ClickEvent event) {
		// Needs setPresenter to have been called first, since the presenter field starts out null.
		presenter.onLogoClick();
	}

	@Override
	public void setPresenter(final TempoPresenter presenter) {
		this.presenter = presenter;
	}

	public AcceptsOneWidget getMenuContainer() {
		return menuPanel;
	}
	
	@Override
	public void setWrappingLegacyContent(final boolean isLegacyContent) {
		// The two-argument setStyleName adds the contentMain class when the flag is true and
		// removes it when false.
		contentMainContainer.setStyleName(layoutStyle.contentMain(), isLegacyContent);
	}
	
	@Override
	public AcceptsOneWidget getFacetsContainer() {
		return facetsPanel;
	}

	@Override
	public AcceptsOneWidget getBroadcastContainer() {
		return broadcastPanel;
	}

	@Override
	public AcceptsOneWidget getSortHeaderContainer() {
		return sortPanel;
	}

	@Override
	public AcceptsOneWidget getContentContainer() {
		return feedPanel;
	}

	/**
	 * Starts the sort presenter in the sort panel and drops the fixed width from the broadcast
	 * panel; removeSortHeader empties the sort panel and restores the fixed width, so the pair
	 * leaves the broadcast panel as it was.
	 */
	@Override
	public void setSortHeader(final Presenter sort, final EventBus eventBus) {
		// set sort header
		sort.start(getSortHeaderContainer(), eventBus);
		// the broadcast area is no longer fixed width
		broadcastPanel.removeStyleName(layoutStyle.fixedWidth());
	}

	@Override
	public void removeSortHeader() {
		// remove sort header
		getSortHeaderContainer().setWidget(null);
		// the broadcast area goes back to fixed width
		broadcastPanel.addStyleName(layoutStyle.fixedWidth());
	}

	@Override
	public void setError(final String title, final String message) {
		// clear error panel just to be safe & be sure it's visible
		errorPanel.clear();
		errorPanel.setVisible(true);
		// The panel is cleared and made visible before displayMessage renders the title and
		// message into it with the error style.
		displayMessage(title, message, MultiColumn.InfoSectionStyle.ERROR, errorPanel);
	}

	@Override
	public void clearError() {
		// make sure error panel is cleared and hidden
		errorPanel.clear();
		errorPanel.setVisible(false);
	}

	@Override
	public void setBroadcastContainerVisibility(final boolean visibility) {
		broadcastPanel.setVisible(visibility);
	}

	@Override
	public void setHeaderContainerVisibility(final boolean visibility) {
		// The header region is the sort panel, so hiding the header hides any sort header in it.
		sortPanel.setVisible(visibility);
	}

	@Override
	public void setContentContainerVisibility(final boolean visibility) {
		feedPanel.setVisible(visibility);
	}

	@Override
	public void setContentMode(final ContentMode mode) {
		final String listContentStyle = layoutStyle.listContent();

		// The two checks are independent: list mode puts the list-content class on the outer
		// container, and modes needing no padding put the flush class on the main container, e.g.
		// a list mode without padding gets both.
		if (mode.isList()) {
			this.contentContainer.addStyleName(listContentStyle);
		}else {
			this.contentContainer.removeStyleName(listContentStyle);
		}
		
		if (mode.requiresContentPadding()) {
			this.contentMainContainer.removeStyleName(layoutStyle.flush()); 
		}
		else {
			// add styling that makes the content fill up the panel
			this.contentMainContainer.addStyleName(layoutStyle.flush()); 
		}
	}

	@Override
	public void setLeftNavVisible(final boolean visible) {
		leftNavPanel.setVisible(visible);
	}

	@Override
	public boolean isLeftNavVisible() {
		return leftNavPanel.isVisible();
	}

	/**
	 * Classes go on the main content container, the same element whose flush and contentMain
	 * classes are set by setContentMode and setWrappingLegacyContent.
	 */
	@Override
	public void addClassName(final String className) {
		this.contentMainContainer.addStyleName(className);
	}

	@Override
	public void removeClassName(final String className) {
		this.contentMainContainer.removeStyleName(className);
	}
}
