package com.torneno.gwt.tempo.client.views;

import com.talsatra.css.util.GwtHelper;
import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.CssResource;

/**
 * Bundle of resources that pertain to the views of the Tempo module.
 */
public interface ViewResources extends ClientBundle {
	/** CSS classes used by the record detail views. */
	interface RecordDetailCss extends CssResource {
		String list_content();

		String header();

		String record_news_feed();

		String recent_news();
	}

	/**
	 * The bundle's CSS is injected once while this constant is initialized, so styles exist before
	 * any view uses the class names.
	 */
	ViewResources RESOURCES = GwtHelper.initialize((ViewResources) GWT.create(ViewResources.class),
			new GwtHelper.Initializer<ViewResources>() {
				@Override
				public void initialize(final ViewResources theResources) {
					theResources.recordDetailCss().ensureInjected();
				}
			});

	@Source("record_detail.css")
	RecordDetailCss recordDetailCss();
}
