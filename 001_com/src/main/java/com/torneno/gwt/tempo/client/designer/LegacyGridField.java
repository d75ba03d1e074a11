/*
 * Presents a data grid as a field whose value is the set of identifiers of the selected rows.
 * Callers configure it in steps after construction: columns, sorting, data provider, then
 * selection. On a change of visible range, the inner provider builds a request URI from the range
 * start and sort state and fires a GetFlexDataCommand on the event bus. The response fills the
 * rows, resizes paging and turns off selection if any row lacks an identifier. Selection changes
 * are re-fired as value change events carrying identifiers, and setValue maps identifiers back
 * into the selection model.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.talsatra.gwt.components.ui.FieldLayout;
import com.torneno.core.expr.portable.cdt.LabelPositions;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.OneTimeCommandResponseHandler;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallback;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.DataPage;
import com.torneno.gwt.tempo.client.designer.commands.GetFlexDataCommand;
import com.torneno.gwt.tempo.client.designer.commands.GetFlexDataResponse;
import com.torneno.gwt.ui.aui.components.BaseValidatableComposite;
import com.google.common.collect.Sets;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.ValueChangeEvent;
import com.google.gwt.event.logical.shared.ValueChangeHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.ColumnSortList;
import com.google.gwt.user.cellview.client.SimplePager;
import com.google.gwt.view.client.AsyncDataProvider;
import com.google.gwt.view.client.HasData;
import com.google.gwt.view.client.MultiSelectionModel;
import com.google.gwt.view.client.Range;
import com.google.gwt.view.client.SelectionChangeEvent;
import com.google.gwt.view.client.SingleSelectionModel;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Grid used by Design Mode. Represents a basic grid that pagination, sorting, and selection.
 */
public class LegacyGridField extends BaseValidatableComposite<Set<Object>> implements LegacyGridFieldArchetype {
	/**
	 * Localized text for the configuration error shown when rows arrive without identifiers while
	 * selection is enabled.
	 */
	interface Text extends Messages {
		@DefaultMessage("One or more row identifiers are missing, and every row must have an identifier for row selection to work correctly. Verify that you have defined a primary key mapping for your entity, or contact your system administrator.")
		@Meaning("Configuration error message.")
		String missingIdentifierError();
	}

	private static final Text TEXT = GWT.create(Text.class);
	private final BaseFlexDataGridField grid;
	private final GridModelProxy<FlexibleDataObject> modelProxy;
	/**
	 * Raw configured page size; -1 makes each response expand the visible range to the whole row
	 * count, while the inner grid receives 0 for any non-positive value.
	 */
	private final int pageSize;
	/**
	 * Set once setUpSelection runs; the provider then subtracts one from the sorted column index
	 * to skip the selection column.
	 */
	private boolean isSelectionSetUp;
	private boolean enableSelection;
	/**
	 * Remembers that selection was switched off because of missing identifiers, so a later page
	 * with all identifiers present can switch it back on.
	 */
	private boolean selectionDisabledForError;

	private static final FieldLayout.ClientLabelPosition LABEL_POSITION = FieldLayout.ClientLabelPosition.valueOf(LabelPositions.GRID_FIELD
			.name());

	public LegacyGridField(int pageSize) {
		// Values of zero or below are passed as 0 (for example -1 becomes 0), but the raw value is
		// kept in the pageSize field.
		grid = new BaseFlexDataGridField((pageSize > 0 ? pageSize : 0), false, LABEL_POSITION);
		modelProxy = new NoOpGridModelProxy();
		this.pageSize = pageSize;
		initWidget(grid);
	}

	@Override
	public void setUpColumns(List<BaseFlexDataGridField.DataColumn> columns) {
		grid.setUpColumns(columns);
	}

	@Override
	public void enableSorting() {
		grid.enableSorting();

		// A sort returns the grid to the first row, keeping the current page length, so the sorted
		// results are shown from the start.
		grid.addColumnSortHandler(new ColumnSortEvent.Handler() {
			@Override
			public void onColumnSort(ColumnSortEvent event) {
				grid.setVisibleRange(0,
						grid.getVisibleRange().getLength());
			}
		});
	}

	/**
	 * @param pageSize The number of viewable records per page.
	 */
	@Override
	public void enablePaging(int pageSize) {
		SimplePager.Resources pagerResources = GWT.create(SimplePager.Resources.class);
		// A new pager is built on each call and handed to the grid, so paging is rebuilt whenever
		// the provider calls this after a response.
		LegacyGridPager pager = new LegacyGridPager(SimplePager.TextLocation.CENTER, pagerResources, false, 0, true, this.pageSize);

		grid.enablePaging(pager);

		// The pager starts with the constructor's page size; a positive argument then resizes the
		// visible range to it.
		if (pageSize > 0) {
			pager.setPageSize(pageSize);
		}
	}

	private void disablePaging() {
		grid.disablePaging();
	}

	@Override
	public void setUpDataProvider(EventBus eventBus, SafeUri dataSource, boolean isIdentifierNumeric) {
		grid.associateDataProvider(new FlexDataProvider(eventBus, dataSource, isIdentifierNumeric));
	}

	@Override
	public void setUpSelection(boolean multipleSelection, boolean enableSelection) {
		// Both branches key the model with the grid's key provider and fire a ValueChangeEvent
		// carrying the current identifier set on each selection change.
		if (multipleSelection) {
			MultiSelectionModel<FlexibleDataObject> selectionModel = new MultiSelectionModel<FlexibleDataObject>(
					grid.getKeyProvider());
			selectionModel.addSelectionChangeHandler(new SelectionChangeEvent.Handler() {

				@Override
				public void onSelectionChange(SelectionChangeEvent event) {
					ValueChangeEvent.fire(LegacyGridField.this, getValue());
				}
			});
			grid.setSelectionModel(selectionModel);
		} else {
			SingleSelectionModel<FlexibleDataObject> selectionModel = new SingleSelectionModel<FlexibleDataObject>(
					grid.getKeyProvider());
			selectionModel.addSelectionChangeHandler(new SelectionChangeEvent.Handler() {

				@Override
				public void onSelectionChange(SelectionChangeEvent event) {
					ValueChangeEvent.fire(LegacyGridField.this, getValue());
				}
			});
			grid.setSelectionModel(selectionModel);
		}

		// The selection column is added after the model is installed; enableSelection controls
		// whether the user can change the selection.
		grid.addSelectionColumn(multipleSelection, enableSelection);

		this.isSelectionSetUp = true;
		this.enableSelection = enableSelection;
	}

	/**
	 * Loads one page at a time from the server and pushes it into the grid, sharing the outer
	 * class's grid, pageSize and selection flags.
	 */
	private class FlexDataProvider extends AsyncDataProvider<FlexibleDataObject> {
		private final EventBus eventBus;
		private final SafeUri dataSource;
		private final boolean isIdentifierNumeric;

		private FlexDataProvider(EventBus eventBus, SafeUri dataSource, boolean isIdentifierNumeric) {
			this.eventBus = eventBus;
			this.dataSource = dataSource;
			this.isIdentifierNumeric = isIdentifierNumeric;
		}

		@Override
		protected void onRangeChanged(HasData<FlexibleDataObject> display) {
			Statistics.checkpoint("uidesigner", "rendering", "start_FlexDataProvider",
					grid.hashCode());
			grid.hideMessage();

			final Range range = display.getVisibleRange();

			// -1 with ascending order is sent when no column is sorted.
			int columnIdx = -1;
			boolean ascending = true;

			// the selection column, if present, does not count towards the sorted column index
			if (grid.getColumnSortList().size() > 0) {
				ColumnSortList.ColumnSortInfo sortInfo = grid.getColumnSortList().get(0);

				@SuppressWarnings("unchecked")
				int idx = grid.getColumnIndex((com.google.gwt.user.cellview.client.Column<FlexibleDataObject, ?>) sortInfo.getColumn());

				// For example, a sorted column at grid index 3 is sent as 2 when the selection
				// column occupies index 0.
				columnIdx = (isSelectionSetUp ? idx - 1 : idx);

				ascending = sortInfo.isAscending();
			}

			// Values are appended directly to the data source text, so any separator before the
			// start index must already end dataSource; for example start 20, column 1, descending
			// appends "20/1/false".
			SafeUri dataSourceUri = UriUtils.fromTrustedString(dataSource.asString() + range.getStart() + "/"
					+ columnIdx + "/" + ascending);

			GetFlexDataCommand cmd = new GetFlexDataCommand(dataSourceUri, isIdentifierNumeric);

			// The response handler is registered before the command is fired, so it is already
			// listening when the ResponseEvent is posted.
			eventBus.addHandler(ResponseEvent.TYPE,
					new OneTimeFlexDataResponseHandler(eventBus, cmd, new CommandCallbackAdapter<GetFlexDataResponse>() {

						@Override
						public void onSuccess(GetFlexDataResponse result) {
							// The identifier check runs only when user selection is enabled; a
							// single null identifier on the page is enough to show the error and
							// block selection.
							if (enableSelection) {
								// if any rows do not have identifiers and selection is enabled, then warn the user and disable selection
								// to prevent users from thinking they can manipulate selection
								boolean allIdsPresent = true;

								for (FlexibleDataObject obj : result.getFlexDataPage().getFlexData()) {
									if (obj.getIdentifier() == null) {
										grid.showMessage(TEXT.missingIdentifierError());
										grid.enableUserSelection(false);

										selectionDisabledForError = true;
										allIdsPresent = false;
										break;
									}
								}

								// Selection is restored only if an earlier page disabled it for
								// this reason.
								if (allIdsPresent && selectionDisabledForError) {
									grid.enableUserSelection(true);
									selectionDisabledForError = false;
								}
							}

							DataPage<FlexibleDataObject> flexDataPage = result.getFlexDataPage();

							// With -1 the whole result is shown as one page: the visible range
							// grows to the total count and paging is sized to that count.
							if (pageSize == -1) {
								grid.setVisibleRange(0,
										flexDataPage.getTotalCount());
								updatePaging(flexDataPage.getTotalCount(), flexDataPage.getTotalCount(), flexDataPage.getRange()
										.getStart());
							} else {
								updatePaging(flexDataPage.getTotalCount(), pageSize, flexDataPage.getRange().getStart());
							}

							// The count is marked exact, so the pager shows "of" rather than "of
							// over".
							updateRowCount(flexDataPage.getTotalCount(), true);
							updateRowData(flexDataPage.getRange().getStart(), flexDataPage.getFlexData());

							Statistics.checkpoint("uidesigner", "rendering", "stop_FlexDataProvider",
									grid.hashCode());
						}

						// On an error the grid is emptied, the message shown and paging removed;
						// the end checkpoint is still recorded.
						@Override
						public void onCatch(Class<GetFlexDataResponse> responseClass, ErrorCodeException e) {
							grid.showMessage(e.getMessageWithCode());
							updateRowCount(0, false);
							updateRowData(0, Collections.<FlexibleDataObject> emptyList());
							disablePaging();
							Statistics.checkpoint("uidesigner", "rendering", "stop_FlexDataProvider",
									grid.hashCode());
						}
					}));

			eventBus.fireEvent(cmd);
		}

		/**
		 * Chooses between a resized pager and no pager, using GridHelper to decide.
		 */
		private void updatePaging(int totalCount, int pageSize, int startIndex) {
			if (GridHelper.shouldShowPager(pageSize, totalCount, startIndex)) {
				// The page size shrinks to the rows left; for example total 25, page size 10,
				// start 20 gives enablePaging(5).
				enablePaging(totalCount - startIndex < pageSize ? totalCount - startIndex : pageSize);
			} else {
				disablePaging();
			}
		}

		private class OneTimeFlexDataResponseHandler extends
				OneTimeCommandResponseHandler<GetFlexDataCommand, GetFlexDataResponse> {
			public OneTimeFlexDataResponseHandler(EventBus eventBus, GetFlexDataCommand oneTimeCommand,
					CommandCallback<GetFlexDataResponse> callback) {
				super(eventBus, oneTimeCommand, GetFlexDataResponse.class, callback);
			}
		}
	}

	////////////////////
	// Implementation of HasValue/Validatable
	////////////////////

	@Override
	public Set<Object> getValue() {
		// Selected rows are reduced to their identifiers, so the value never holds row objects; a
		// null identifier would be added as null.
		if (grid.getSelectionModel() instanceof MultiSelectionModel) {
			Set<FlexibleDataObject> selectedItems = ((MultiSelectionModel<FlexibleDataObject>) grid.getSelectionModel())
					.getSelectedSet();
			Set<Object> identifiers = Sets.newHashSetWithExpectedSize(selectedItems.size());
			for (FlexibleDataObject obj : selectedItems) {
				identifiers.add(obj.getIdentifier());
			}
			return identifiers;
		} else {
			FlexibleDataObject selectedItem = ((SingleSelectionModel<FlexibleDataObject>) grid.getSelectionModel())
					.getSelectedObject();
			if (selectedItem != null) {
				// Single selection yields a one-element set, or falls through to the empty set
				// when nothing is selected.
				return Sets.newHashSet(selectedItem.getIdentifier());
			}
		}

		return Collections.emptySet();
	}

	@Override
	public void setValue(Set<Object> value) {
		// Null is treated as an empty set, which clears the selection.
		if (value == null) {
			value = Collections.emptySet();
		}

		// Any existing selection is cleared first, so an empty value leaves no row selected.
		if (grid.getSelectionModel() instanceof MultiSelectionModel) {
			((MultiSelectionModel<FlexibleDataObject>) grid.getSelectionModel()).clear();
		} else {
			FlexibleDataObject selectedItem = ((SingleSelectionModel<FlexibleDataObject>) grid.getSelectionModel())
					.getSelectedObject();
			if (selectedItem != null) {
				grid.getSelectionModel().setSelected(selectedItem, false);
			}
		}

		// Each identifier is wrapped in a new FlexibleDataObject holding only that identifier and
		// selected through the model, which is keyed by the grid's key provider.
		for (Object identifier : value) {
			grid.getSelectionModel().setSelected(new FlexibleDataObject(identifier), true);
		}
	}

	@Override
	public void setValue(Set<Object> value, boolean fireEvents) {
		// The old value is captured before the change so an event is fired only when the
		// identifier set actually differs.
		Set<Object> oldValue = getValue();
		setValue(value);

		if (fireEvents) {
			ValueChangeEvent.fireIfNotEqual(this, oldValue, getValue());
		}
	}

	@Override
	public HandlerRegistration addValueChangeHandler(ValueChangeHandler<Set<Object>> handler) {
		return addHandler(handler, ValueChangeEvent.getType());
	}

	///////////////////////////
	// LegacyGridFieldArchetype implementation
	///////////////////////////

	@Override
	public GridModelProxy<FlexibleDataObject> getGridModelProxy() {
		return modelProxy;
	}

	/**
	 * Supplied as the grid's model proxy; commit and error do nothing because rows are never
	 * edited here.
	 */
	private static class NoOpGridModelProxy implements GridModelProxy<FlexibleDataObject> {
		@Override
		public void commit(FlexibleDataObject obj) {
			/*
			 * No implementation - read only grid
			 */
		}

		@Override
		public void error(FlexibleDataObject obj) {
			/*
			 * No implementation - read only grid
			 */
		}
	}

	@Override
	protected void clearValidationMessage() {
		grid.clearValidationStyle();
	}

	@Override
	public void setInstructions(String instructions) {
		grid.setInstructions(instructions);
	}

	@Override
	public void setLabel(String label) {
		grid.setLabel(label);
	}

	@Override
	public void setRequired(boolean required) {
		grid.setRequired(required);
	}

	@Override
	protected void displayValidationMessage(List<GwtValidationMessage> messages) {
		grid.setValidationStyle(messages);
	}
}
