/*
 * Validation message whose text is the error code's message, formatted on the client.
 */
package com.torneno.gwt.ui;

import com.talsatra.gwt.components.framework.GwtValidationMessage;
import com.torneno.exceptions.TalsatraErrorCode;
import com.torneno.gwt.modules.client.ClientErrorCodeFormatter;

public class TalsatraValidationMessage extends GwtValidationMessage {

    public TalsatraValidationMessage(TalsatraErrorCode error, String... args) {
        // The cast to Object[] passes each string as one message argument.
        super(error.getMessage(new ClientErrorCodeFormatter(), (Object[])args));
    }

}
