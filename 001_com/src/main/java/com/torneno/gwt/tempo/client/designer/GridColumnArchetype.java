package com.torneno.gwt.tempo.client.designer;

import com.torneno.gwt.ui.aui.components.ColumnArchetype;

/**
 * Top-level archetype for all grid columns. This interface provides the
 * generic type parameters for the ColumnArchetype we always want to use in grids.
 *
 * @param <C> the column's value type
 */
public interface GridColumnArchetype<C>
    extends ColumnArchetype<FlexibleDataObject, C> {
}
