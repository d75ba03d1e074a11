/*
 * Renders a report entry as a titled anchor with an icon and an HTML details message, built from a
 * UiBinder template. The setters push values straight into the bound widgets. The click handler
 * calls the presenter directly, so setPresenter must run before the user can click the title.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.tempo.client.component.TempoMessage;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.components.ReportIcon;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * View for a report entry: a titled link with an icon and details message.
 */
public class ReportEntryViewImpl extends Composite implements ReportEntryView {
	
	/**
	 * Debug id the constructor applies to every title anchor.
	 */
	public static String DEBUG_ID = "DetailsLink";

	@UiField Anchor titleAnchor;
	@UiField TempoMessage details;
	@UiField ReportIcon icon;

    protected Presenter presenter;

    @Override
    public void setPresenter(Presenter presenter) {
    	this.presenter = presenter;
    }

	interface ReportEntryViewUiBinder extends UiBinder<Widget, ReportEntryViewImpl> {}

	private static ReportEntryViewUiBinder uiBinder = GWT.create(ReportEntryViewUiBinder.class);

	@Inject
	public ReportEntryViewImpl() {
		initWidget(uiBinder.createAndBindUi(this));
		// Comes after createAndBindUi, because titleAnchor stays null until the template binds it.
		titleAnchor.ensureDebugId(DEBUG_ID);
	}

	@UiHandler("titleAnchor")
	void onTitleClick(ClickEvent e) {
		presenter.onTitleClick();
	}

	@Override
	public void setMessage(SafeHtml message) {
		details.setHTML(message);
	}

	@Override
	public void setIcon(Link iconLink) {
		// A null link leaves the current icon as it is instead of clearing it.
		if(iconLink != null) {
			icon.setSrc(UriUtils.fromString(iconLink.getHref()));
		}
	}

	@Override
	public void setEntryTitle(String title) {
		titleAnchor.setText(title);
	}

	@Override
	public void setHref(SafeUri href) {
		// The href must not be null, since asString is called on it directly.
		titleAnchor.setHref(href.asString());
	}
}
