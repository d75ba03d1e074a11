package com.torneno.gwt.ui.components;

import com.torneno.type.DataTypeProvider;

/**
 * @deprecated Use {@link DataTypeProvider} instead
 */
@Deprecated
public interface DataTypeUtils extends DataTypeProvider {
}
