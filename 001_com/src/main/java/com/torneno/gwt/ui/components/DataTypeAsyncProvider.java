/*
 * Looks up a data type by id and hands it, with a provider, to a callback; clearCache empties any
 * cached lookups.
 */
package com.torneno.gwt.ui.components;

import com.torneno.type.DataType;
import com.torneno.type.DataTypeProvider;

public interface DataTypeAsyncProvider {

    void getType(Long dataTypeId, Callback callback);

    void clearCache();

    interface Callback {
        void onDataType(DataType dataType, DataTypeProvider provider);
    }
}
