/*
 * Shows an error given by an error code and string arguments.
 */
package com.torneno.gwt.ui;

import com.torneno.suiteapi.common.exceptions.ErrorCode;

public interface HasErrors
{
    void setError(ErrorCode errorCode, String... objs);

}
