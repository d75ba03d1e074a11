/*
 * Builds and wires a grid field from its configuration. build0 connects validation to the
 * component model, applies label and instructions, and creates columns through the store. If no
 * column is created, setup stops there. Otherwise it enables sorting if configured, attaches the
 * data provider and, when the grid is selectable or holds a value, sets up selection. Values then
 * flow both ways: grid changes are converted to TypedValues and written to the model, and the
 * model's initial value is loaded into the grid.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.gwt.ui.aui.Validator;
import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.TalsatraTypeLong;
import com.torneno.type.cdt.GridColumn;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.cellview.client.Column;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Creator for legacy grid fields.
 */
public class LegacyGridFieldCreator extends
		ComponentCreator<LegacyGridFieldArchetype, com.torneno.uidesigner.conf.LegacyGridField> {
	interface Text extends Messages {
		@DefaultMessage("At least one item must be selected")
		@Meaning("Validation message shown when the requiredness validation fails.")
		String failedRequiredValidation();
	}

	private static final Text TEXT = GWT.create(Text.class);
	private final LegacyGridFieldArchetype grid;

	protected final ComponentModel<LegacyGridFieldArchetype, com.torneno.uidesigner.conf.LegacyGridField> model;

	public LegacyGridFieldCreator(ComponentStore store, UIManagerEventBus eventBus,
			ComponentModel<LegacyGridFieldArchetype, com.torneno.uidesigner.conf.LegacyGridField> model) {
		super(store, eventBus, model);
		// The configured page size goes straight to the grid, where -1 shows all rows on one page.
		int pageSize = model.getConfiguration().getPageSize();

		this.grid = new LegacyGridField(pageSize);
		this.model = model;
	}

	@Override
	public void build0() {
		model.registerValidator(new ComponentModel.Validator() {

			@Override
			public boolean validate() {
				return grid.validate();
			}
		});

		model.registerValidityChangeHandler(new ComponentModel.ValidityChangeHandler() {

			@Override
			public void onInvalid(GwtValidationMessage message) {
				grid.setInvalid(message);
			}

			@Override
			public void onClearInvalid() {
				grid.clearInvalid();
			}
		});

		if (model.getConfiguration().isRequired()) {
			grid.setRequired(true);
			// Installed only for required grids; for example an empty identifier set produces the
			// "At least one item must be selected" message.
			grid.setValidator(new Validator<Set<Object>>() {
				@Override
				public GwtValidationMessage validate(Set<Object> value) {
			        // a required grid needs at least one selected row
			        if (value.size() == 0) {
			            return new GwtValidationMessage(TEXT.failedRequiredValidation());
			        }

			        return null;
				}
			});
		}

		grid.setLabel(model.getConfiguration().getLabel());
		grid.setInstructions(model.getConfiguration().getInstructions());

		List<BaseFlexDataGridField.DataColumn> columns = Lists.newArrayList();

		for (GridColumn columnConf : model.getConfiguration().getColumns()) {
			// Columns the store cannot produce come back null and are skipped.
			Column<FlexibleDataObject, ?> c = (Column<FlexibleDataObject, ?>) store.createColumn(columnConf,
					columnConf.getField()).asColumn();

			if (c != null) {
				columns.add(new BaseFlexDataGridField.DataColumn(c, columnConf.getLabel()));
			}
		}

		grid.setUpColumns(columns);

		// With no usable columns the grid is left without sorting, data or selection.
		if (columns.size() == 0) {
			return;
		}

		if (model.getConfiguration().isSortingEnabled()) {
			grid.enableSorting();
		}

		grid.setUpDataProvider(eventBus, UriUtils.fromString(model.getConfiguration().getDataSource()), model
				.getConfiguration().isIdentifierNumeric());

		boolean hasValue = false;

		// A multiple-value configuration counts as having a value only if its array holds at least
		// one element; a single value only needs to be non-null.
		if (model.getConfiguration().isMultiple()) {
			hasValue = model.getConfiguration().getValue() != null
					&& model.getConfiguration().getValue().getValue() != null
					&& ((Object[]) model.getConfiguration().getValue().getValue()).length > 0;
		} else {
			hasValue = model.getConfiguration().getValue() != null
					&& model.getConfiguration().getValue().getValue() != null;
		}

		// only if the grid is selectable or has a selected value, add a selection handler
		if (hasValue || model.getConfiguration().isSelectionEnabled()) {
			// Multiple selection is used unless only one row may be selected.
			grid.setUpSelection(
					!model.getConfiguration().isOnlyOneRowSelectable(), model.getConfiguration().isSelectionEnabled());

			grid.addValueChangeHandler(new ValueChangeHandler<Set<Object>>() {
				@Override
				public void onValueChange(ValueChangeEvent<Set<Object>> event) {
					// Each selection change is converted to a TypedValue and pushed into the
					// model.
					model.getValueSetter().set(getParameterValue(event.getValue()), true);
				}
			});

			model.getValue(new ComponentModel.ValueCallback() {
				@Override
				public void onValueReady(Object value) {
					// A null model value, a null array or a null single value all clear the grid's
					// selection.
					if (value == null) {
						grid.setValue(Collections.emptySet());
					} else {
						TypedValue tv = (TypedValue) value;

						if (model.getConfiguration().isMultiple()) {
							Object[] items = (Object[]) tv.getValue();

							grid.setValue(items == null ? Collections.<Object> emptySet() : Sets.newHashSet(items));
						} else {
							grid.setValue(tv.getValue() == null ? Collections.<Object> emptySet()
									: Sets.newHashSet((Object) tv.getValue()));
						}
					}
				}
			});
		}
	}

	/**
	 * Maps the identifier set to the configured type. Multiple values become an integer or string
	 * list. A single value becomes its first element, or null when the set is empty.
	 */
	private TypedValue getParameterValue(Set<Object> suggestValue) {
		if (model.getConfiguration().isMultiple()) {
			if (model.getConfiguration().isIdentifierNumeric()) {
				return new TypedValue(TalsatraTypeLong.LIST_OF_INTEGER, suggestValue.<Long> toArray(new Long[0]));
			} else {
				return new TypedValue(TalsatraTypeLong.LIST_OF_STRING, suggestValue.<String> toArray(new String[0]));
			}
		} else {
			Long type = model.getConfiguration().isIdentifierNumeric() ? TalsatraTypeLong.INTEGER
					: TalsatraTypeLong.STRING;

			return suggestValue.size() > 0 ? new TypedValue(type, suggestValue.toArray()[0]) : null;
		}
	}

	@Override
	public LegacyGridFieldArchetype getComponent() {
		return grid;
	}
}
