/*
 * Builds a selectable link list from its stored configuration and keeps the selection in step with
 * navigation. Each rebuild replaces the links and the initial selection. It then swaps the
 * place-change registration for a fresh one on the event bus. On each place change, the handler
 * reads the new place's view URL stub and selects the index of the configured stub that matches
 * it. Once the view is detached, the handler unregisters itself instead.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.torneno.gwt.ui.HasViews;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceChangeEvent;
import com.google.web.bindery.event.shared.HandlerRegistration;

import java.util.List;

public class SelectableLinkListFieldCreator extends
		ComponentCreator<SelectableLinkListFieldArchetype, com.torneno.type.cdt.SelectableLinkListField> {

	/**
	 * Created once per creator and reused by every rebuild, so getComponent always returns the
	 * same view instance.
	 */
	private final SelectableLinkListFieldArchetype selectableLinkField = new SelectableLinkListField();
	/**
	 * Current place-change registration; null until the first rebuild.
	 */
	private HandlerRegistration placeChangeHandler;

	public SelectableLinkListFieldCreator(ComponentStore store, UIManagerEventBus eventBus,
			ComponentModel<SelectableLinkListFieldArchetype, com.torneno.type.cdt.SelectableLinkListField> model) {
		super(store, eventBus, model);
	}

	private Component buildComponent(com.torneno.uidesigner.conf.Component component) {
		return store.buildComponent(component, com.torneno.type.cdt.SelectableLinkListField.class);
	}

	/**
	 * All building happens in rebuild0, so nothing is done here.
	 */
	@Override
	public void build0() {

	}

	@Override
	public void rebuild0(boolean preserveExistingValues) {
		final com.torneno.type.cdt.SelectableLinkListField config = model.getConfiguration();
		// The configured link components are built into widgets through the store, keeping their
		// list order.
		selectableLinkField.setLinks(JsonComponents.widgets(config.getLinks().toArray(
				new com.torneno.uidesigner.conf.Component[] {}), com.torneno.type.cdt.SelectableLinkListField.class, store));
		selectableLinkField.setSelection(config.getSelected());
		// Removing the old registration first keeps repeated rebuilds from stacking place-change
		// handlers.
		removePlaceChangeHandler();
		placeChangeHandler = eventBus.addHandler(PlaceChangeEvent.TYPE, new PlaceChangeEventHandler(this));
	}

	protected void removePlaceChangeHandler() {
		// Clear our registered handler
		if (placeChangeHandler != null) {
			placeChangeHandler.removeHandler();
		}
	}

	@Override
	public SelectableLinkListFieldArchetype getComponent() {
		return selectableLinkField;
	}

	private static class PlaceChangeEventHandler implements PlaceChangeEvent.Handler {
		private final SelectableLinkListFieldCreator creator;

		public PlaceChangeEventHandler(SelectableLinkListFieldCreator creator) {
			this.creator = creator;
		}

		@Override
		public void onPlaceChange(PlaceChangeEvent event) {
			SelectableLinkListFieldArchetype view = creator.getComponent();

			// If the component is detached, remove handler + break early
			if (!view.asWidget().isAttached()) {
				creator.removePlaceChangeHandler();
				return;
			}

			Place newPlace = event.getNewPlace();
			if (newPlace instanceof HasViews) {
				String newViewUrlStub = ((HasViews) newPlace).getViewUrlStub();
				List<String> urlStubs = creator.getConfiguration().getUrlStubs();

				// If there are URL stubs, select the current view
				if (newViewUrlStub != null && urlStubs != null) {
					// Every match is applied in order, so with duplicate stubs the last one wins;
					// for stubs [a, b, a] and new stub a, index 2 is selected.
					for (int i = 0; i < urlStubs.size(); i++) {
						if (newViewUrlStub.equals(urlStubs.get(i))) {
							view.setSelection(i);
						}
					}
				}
			}
		}
	}
}
