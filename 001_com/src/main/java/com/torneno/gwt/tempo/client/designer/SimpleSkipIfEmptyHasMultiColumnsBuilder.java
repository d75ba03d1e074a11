/*
 * Adds the built content of a multi-column component to a container, and does nothing when there
 * is no content or the store builds nothing.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.ui.gridlayout.IsValidatableChild;
import com.torneno.type.cdt.ColumnArrayLayoutLike;
import com.torneno.type.cdt.HasMultiColumns;
import com.google.gwt.user.client.ui.HasWidgets;

/**
 * Used to build the content node of a {@link HasMultiColumns} component. Will skip the inner content if empty.
 */
class SimpleSkipIfEmptyHasMultiColumnsBuilder implements HasMultiColumnsBuilder {

	@Override
	public void build(HasWidgets hasWidgets, HasMultiColumns<?, ?> multiColumns, Class<?> clazz, ComponentStore store,
			/* can be null */ColumnRenderingContext columnRenderingContext,
			IsValidatableChild.ParentValidationListener parentValidationListener) {

		ColumnArrayLayoutLike<?> content = multiColumns.getContent();
		if (content != null) {
			// The rendering context is passed on as is, even when it is null.
			Component component = store.buildComponent(content, clazz, columnRenderingContext);
			if (component != null) {
				hasWidgets.add(component.asWidget());
				// A validatable child gets the parent listener only when one was supplied;
				// otherwise the child is added without it.
				if (parentValidationListener != null && component instanceof IsValidatableChild) {
					IsValidatableChild child = (IsValidatableChild) component;
					child.setParentCellListener(parentValidationListener);
				}
			}
		}
	}
}
