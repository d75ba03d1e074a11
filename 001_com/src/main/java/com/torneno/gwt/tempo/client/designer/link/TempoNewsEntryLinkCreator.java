/*
 * Builds a clickable link to a news feed entry. The constructor styles the widget. build0 then
 * expands a URI template for the entry, stores the result in uri, and gives the widget its label,
 * href and a click handler. On a click, the handler moves to the entry detail place inside the app
 * when the click is not a new-window click and the current place is a TempoPlace; otherwise it
 * opens the stored uri in a new window. build0 must run before any click, because the handler
 * reads uri when the click happens.
 */
package com.torneno.gwt.tempo.client.designer.link;

import com.talsatra.css.sail.LinkStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.ui.event.Events;
import com.talsatra.gwt.components.ui.window.WindowOpener;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.torneno.core.expr.portable.cdt.TempoNewsEntryLinkConstants;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.places.EntryDetailPlace;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.type.cdt.TempoNewsEntryLink;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.place.shared.PlaceController;

import java.util.Map;

public class TempoNewsEntryLinkCreator extends ComponentCreator<TempoNewsEntryLinkArchetype, TempoNewsEntryLink> {

	/**
	 * Key for the template that build0 expands with the single "entry" parameter.
	 */
	private static final UriTemplateKey TEMPLATE_KEY = UriTemplateKey.builder(TempoNewsEntryLinkConstants.QNAME)
																											.setRel("x-tempo-rel")
																											.build();
	private TempoNewsEntryLinkArchetype widget;
	/**
	 * Set by build0 and read by the click handler when it opens a window; null until build0 has
	 * run.
	 */
	private String uri;
	private final LinkStyle linkStyle = SailResources.SAIL_USER_CSS.link();

	public TempoNewsEntryLinkCreator(PlaceController placeController, ComponentStore store, UIManagerEventBus eventBus, ComponentModel<TempoNewsEntryLinkArchetype, TempoNewsEntryLink> model) {
		// The public path creates the default anchor widget; the package-private constructor
		// accepts any widget instead.
		this(placeController, store, eventBus, model, new TempoNewsEntryLinkImpl());
	}

	@VisibleForTesting
	TempoNewsEntryLinkCreator(PlaceController placeController,
			ComponentStore store, UIManagerEventBus eventBus,
			ComponentModel<TempoNewsEntryLinkArchetype, TempoNewsEntryLink> model,
			TempoNewsEntryLinkArchetype widget) {

		super(store, eventBus, model, placeController);

		this.widget = widget;
		// The link style is applied at construction, so the widget has it even if build0 never
		// builds.
		this.widget.asWidget().addStyleName(linkStyle.sailLinkType());
	}

	private ClickHandler tempoNewsEntryNavigationClickHandler(ComponentModel<TempoNewsEntryLinkArchetype, TempoNewsEntryLink> model) {
		Preconditions.checkNotNull(model, "model is null");
		final TempoNewsEntryLink feedEntry = model.getConfiguration();
		// The destination is fixed when the handler is created, so later changes to the model do
		// not change where a click navigates.
		final EntryDetailPlace destination = new EntryDetailPlace(model.getConfiguration().getEntry());

		return new ClickHandler() {

			@Override
			public void onClick(ClickEvent event) {
				if (feedEntry != null) {
					// New-window clicks and clicks made outside a Tempo place both open the URI in
					// a "_blank" window with an empty features string.
					if (!Events.isOpenNewWindowClick(event) && placeController.getWhere() instanceof TempoPlace) {
						placeController.goTo(destination);
					} else {
						windowOpen(uri, "_blank", "");
					}
				}
			}
		};
	}

	@Override
	public void build0() {
		// Does nothing without both a widget and a model; getComponent then returns the widget
		// without a label or href.
		if (widget != null && model != null) {
			TempoNewsEntryLink feedEntry = model.getConfiguration();

			UriTemplate template = GWTSystem.get()
															.getUriTemplateProvider()
															.getUriTemplate(TEMPLATE_KEY);
			Map<String, Object> parameters = ImmutableMap.<String, Object>builder().put("entry", feedEntry.getEntry())
																																						 .build();
			this.uri = template.expand(parameters);

			// Each call adds one more click handler to the widget.
			widget.addClickHandler(tempoNewsEntryNavigationClickHandler(model));
			widget.setLabel(feedEntry.getLabel());
			widget.setHref(this.uri);
		}
	}

	@Override
	public TempoNewsEntryLinkArchetype getComponent() {
		return widget;
	}

	@Override
	public String toString() {
		return (widget != null) ? widget.toString() : null;
	}

	/**
	 * A package-visible wrapper around WindowOpener that tests can override to observe window
	 * opening.
	 */
	@VisibleForTesting
	void windowOpen(String uri, String name, String features) {
		WindowOpener.open(uri, name, features);
	}

	@VisibleForTesting
	String getModuleName() {
		return GWT.getModuleName();
	}
}
