/*
 * Turns a single-filter configuration into a facet group that a presenter drives. Building adds
 * one option per choice, keyed by its 1-based position as a string. It applies the stored value as
 * the initial selection. Each later selection change is written back through the model's value
 * setter, as an integer long or a null long. The view is taken from the presenter only at the end
 * of build0, so getComponent returns null before build0 runs.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.LeftNavStyle;
import com.talsatra.css.sail.SailResources;
import com.torneno.gwt.ui.components.SingleSelectFacetGroup;
import com.torneno.gwt.ui.components.SingleSelectFacetGroupPresenter;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.SingleFilterField;
import com.torneno.type.cdt.SingleFilterFieldChoice;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.xml.namespace.QName;

/**
 * Creates a {@link SingleSelectFacetGroup.SingleFilterFieldArchetype} out of a {@link SingleFilterField}
 */
public class SingleFilterFieldCreator
		extends ComponentCreator<SingleSelectFacetGroup.SingleFilterFieldArchetype, SingleFilterField> {

	private SingleSelectFacetGroup.SingleFilterFieldArchetype widget;
	private final SingleSelectFacetGroupPresenter presenter;
	private final LeftNavStyle leftNav;

	private static final QName STYLE_QNAME = new QName("style");

	public SingleFilterFieldCreator(
			ComponentStore store,
			UIManagerEventBus eventBus,
			ComponentModel<SingleSelectFacetGroup.SingleFilterFieldArchetype, SingleFilterField> model) {

		// Default wiring with the shared left-nav styles and a new presenter; the longer
		// constructor lets both be supplied.
		this(SailResources.SAIL_USER_CSS.leftNavStyle(), new SingleSelectFacetGroupPresenter(true), store, eventBus,
				model);
	}

	public SingleFilterFieldCreator(
			LeftNavStyle leftNav,
			SingleSelectFacetGroupPresenter presenter,
			ComponentStore store,
			UIManagerEventBus eventBus,
			ComponentModel<SingleSelectFacetGroup.SingleFilterFieldArchetype, SingleFilterField> model) {

		super(store, eventBus, model);
		this.presenter = presenter;
		this.leftNav = leftNav;
	}

	@Override
	public void build0() {
		int i = 1;
		SingleFilterField filterField = model.getConfiguration();
		// Only a style foreign attribute equal to recordsfacetgroup adds the records facet style;
		// any other or missing value leaves styleName null.
		boolean isRecordsFacetGroup = "recordsfacetgroup".equals(filterField.getForeignAttributes().get(
				STYLE_QNAME));
		String styleName = isRecordsFacetGroup ? leftNav.recordsfacet() : null;
		for (SingleFilterFieldChoice choice : filterField.getChoices()) {
			// Option keys run 1, 2, 3 and so on, so the third choice gets key "3"; every option
			// uses "#" as its link.
			presenter.addFacetOption(choice.getLabel(), String.valueOf(i++), "#", choice.getCount(), styleName);
		}

		Long value = filterField.getValue();
		if (value != null) {
			// The stored value becomes a one-element key set; for example, 2 selects the second
			// choice.
			presenter.setValue(new HashSet<String>(Arrays.asList(String.valueOf(value))));
		}

		presenter.addValueChangeHandler(new ValueChangeHandler<Set<String>>() {
			@Override
			public void onValueChange(ValueChangeEvent<Set<String>> event) {
				Set<String> set = event.getValue();
				// An empty set clears the value; otherwise only the first key is read and parsed
				// back into a long.
				if (set.isEmpty()) {
					model.getValueSetter().set(new TypedValue(TalsatraTypeLong.NULL), true);
				} else {
					Long index = Long.valueOf(set.iterator().next());
					model.getValueSetter().set(new TypedValue(TalsatraTypeLong.INTEGER, index), true);
				}
			}
		});
		widget = presenter.getView();
	}

	@Override
	public SingleSelectFacetGroup.SingleFilterFieldArchetype getComponent() {
		return widget;
	}
}
