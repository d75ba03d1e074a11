package com.torneno.type;

import com.torneno.suiteapi.common.ResultPage;
import com.torneno.suiteapi.type.TypeService;

/*
 * Stand-in for the platform's extended type service (backend API): pages of data types, whose
 * results are a Datatype[].
 */
public interface ExtendedTypeService extends TypeService {

    /** The record (custom) types. */
    ResultPage getTypesFilteredPaging(int typeFilter, int flags, int startIndex, int batchSize, int sortBy,
        int sortOrder);

    /** The system types. */
    ResultPage getAllSystemTypesFilteredPaging(int typeFilter, int flags, boolean includeLists,
        boolean includeHidden, int startIndex, int batchSize, int sortBy, int sortOrder);
}
