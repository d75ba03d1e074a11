/*
 * Contract for a grid field configured in stages: columns, optional sorting and paging, the data
 * provider, then selection. Its value is the set of row identifiers.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasInstructions;
import com.talsatra.gwt.components.framework.HasLabel;
import com.talsatra.gwt.components.framework.HasRequired;
import com.torneno.gwt.ui.aui.components.Validatable;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.user.client.ui.HasValue;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Set;

public interface LegacyGridFieldArchetype extends Component, HasValue<Set<Object>>, Validatable<Set<Object>>, HasInstructions,
		HasLabel, HasRequired {
	void setUpColumns(List<BaseFlexDataGridField.DataColumn> columns);

	void enableSorting();

	void enablePaging(int pageSize);

	/**
	 * The data source URI is extended with the range start and sort parameters on each data
	 * request.
	 */
	void setUpDataProvider(EventBus eventBus, SafeUri dataSource, boolean isIdentifierNumeric);

	void setUpSelection(boolean multipleSelection, boolean enableSelection);

	GridModelProxy<FlexibleDataObject> getGridModelProxy();
}
